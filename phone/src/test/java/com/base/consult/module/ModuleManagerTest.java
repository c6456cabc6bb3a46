package com.base.consult.module;

import com.base.consult.ModuleConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ModuleManagerTest {

    /**
     * The core modules are there and active; a config name without module class adds nothing;
     * a brand module takes its config's active flag; the list runs by priority, highest first.
     */
    @Test
    public void modulesFromConfig() {
        ModuleConfig invoices = new ModuleConfig("Invoices");
        invoices.set(ModuleConfig.KEY_ACTIVE, true);
        ModuleConfig topup = new ModuleConfig("Topup");

        ModuleManager manager = new ModuleManager(RuntimeEnvironment.getApplication(), new ModuleConfig[]{invoices, topup});

        int priority = Integer.MAX_VALUE;
        boolean feed = false;
        for (AbstractModule module : manager.getModules()) {
            String name = module.getClass().getName();
            boolean core = Arrays.asList(ModuleManager.CORE_MODULES).contains(name);
            assertTrue(name, core || name.equals(ModuleManager.CONFIG_MODULES.get("Topup")));
            assertEquals(name, core, module.isActive());
            assertTrue(module.getPriority() <= priority);
            priority = module.getPriority();
            feed |= module instanceof FeedModule;
        }
        assertTrue(feed);
    }
}
