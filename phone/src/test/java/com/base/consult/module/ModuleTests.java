package com.base.consult.module;

import android.content.Context;

import com.base.consult.ModuleConfig;
import com.base.consult.app.ApplicationController;
import com.base.consult.module.util.BudgetAlertPreferences;

import org.robolectric.RuntimeEnvironment;

/**
 * The app's module of a class, and a brand config that activates a module the brand leaves off.
 */
public class ModuleTests {

    public static <T extends AbstractModule> T module(Class<T> type) {
        ApplicationController app = (ApplicationController) RuntimeEnvironment.getApplication();
        for (AbstractModule module : app.get(ModuleManager.class).getModules()) {
            if (type.isInstance(module)) {
                return type.cast(module);
            }
        }
        throw new AssertionError("no module " + type);
    }

    public static <T extends AbstractModule> T activate(Class<T> type) {
        T module = module(type);
        ModuleConfig config = new ModuleConfig(type.getSimpleName());
        config.set(ModuleConfig.KEY_ACTIVE, true);
        module.setConfig(config);
        return module;
    }

    /** The budget alert's first load is past, so that its card does not join the feed. */
    public static void noBudgetAlertCard() {
        RuntimeEnvironment.getApplication().getSharedPreferences(BudgetAlertPreferences.class.getName(), Context.MODE_PRIVATE)
                .edit().putBoolean(BudgetAlertPreferences.KEY_BUDGET_ALERT_FIRSTLOAD, false).commit();
    }
}
