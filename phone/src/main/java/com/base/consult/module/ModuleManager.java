package com.base.consult.module;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.obravia.android.services.ServiceProvider;
import com.obravia.android.services.logging.LoggingService;
import com.base.consult.ModuleConfig;
import com.base.consult.data.api.user.UserLoginModel;
import com.base.consult.data.user.User;
import com.base.consult.utils.retrofit.RetroFitQueue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The modules of the app: the core modules that own the core routes, and the brand's modules
 * (BuildConfig.MODULES_brand) whose class is in the build, ordered by priority, highest first.
 */
public class ModuleManager {

    private static final String TAG = "base_modules";

    /**
     * The core modules, always active.
     */
    static final String[] CORE_MODULES = {
            "com.base.consult.module.FeedModule",
            "com.base.consult.module.LoginModule",
            "com.base.consult.module.LogoutModule",
            "com.base.consult.module.SettingsModule",
            "com.base.consult.module.SearchModule",
    };

    /**
     * The module class of each config name; a name not here (Invoices, FeelGood, Sms) has none.
     */
    static final Map<String, String> CONFIG_MODULES = new HashMap<>();

    static {
        CONFIG_MODULES.put("Topup", "com.base.consult.module.TopUpModule");
        CONFIG_MODULES.put("BudgetAlert", "com.base.consult.module.BudgetAlertModule");
        CONFIG_MODULES.put("ShopLocator", "com.base.consult.module.ShopLocatorModule");
        CONFIG_MODULES.put("Messages", "com.base.consult.module.MyMessagesModule");
        CONFIG_MODULES.put("ServicesAndMigration", "com.base.consult.module.ServicesAndMigrationModule");
        CONFIG_MODULES.put("VVM", "com.base.consult.module.VVMModule");
        CONFIG_MODULES.put("Push", "com.base.consult.push.PushModule");
        CONFIG_MODULES.put("CreditExpiration", "com.base.consult.module.CreditCardExpirationModule");
    }

    private final List<AbstractModule> mModules = new ArrayList<>();

    public ModuleManager(@NonNull Context appContext, @NonNull ModuleConfig[] configs) {
        for (String className : CORE_MODULES) {
            ModuleConfig core = new ModuleConfig(className);
            core.set(ModuleConfig.KEY_ACTIVE, true);
            addModule(appContext, className, core);
        }
        for (ModuleConfig config : configs) {
            String className = CONFIG_MODULES.get(config.getName());
            if (className != null) {
                addModule(appContext, className, config);
            }
        }
        Collections.sort(mModules, new Comparator<AbstractModule>() {
            @Override
            public int compare(AbstractModule a, AbstractModule b) {
                return b.getPriority() - a.getPriority();
            }
        });
    }

    /**
     * Builds the module if its class is in the build; skips it otherwise.
     */
    private void addModule(Context appContext, String className, ModuleConfig config) {
        AbstractModule module;
        try {
            module = (AbstractModule) Class.forName(className).getConstructor(Context.class).newInstance(appContext);
        } catch (ClassNotFoundException e) {
            ServiceProvider.get(LoggingService.class).log(TAG, "Module not in this build: " + className);
            return;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Can't create module " + className, e);
        }
        module.setConfig(config);
        mModules.add(module);
    }

    public List<AbstractModule> getModules() {
        return mModules;
    }

    /**
     * The Dagger modules of every module, to add onto the root graph.
     */
    public Object[] getDaggerProviders(Context appContext) {
        List<Object> providers = new ArrayList<>();
        for (AbstractModule module : mModules) {
            Object[] moduleProviders = module.getDaggerProviders(appContext);
            if (moduleProviders != null) {
                providers.addAll(Arrays.asList(moduleProviders));
            }
        }
        return providers.toArray();
    }

    /**
     * Runs once the object graph with every module's providers is built.
     */
    public void init() {
        for (AbstractModule module : mModules) {
            module.init();
        }
    }

    /**
     * The active modules add their calls to the refresh queue.
     */
    public void triggerSync(RetroFitQueue queue) {
        for (AbstractModule module : mModules) {
            if (module.isActive()) {
                module.updateSync(queue);
            }
        }
    }

    public void clearData() {
        for (AbstractModule module : mModules) {
            module.clearData();
        }
    }

    public void onUserLoggedIn(@Nullable User user, @NonNull UserLoginModel login) {
        for (AbstractModule module : mModules) {
            if (module.isActive()) {
                module.onUserLoggedIn(user, login);
            }
        }
    }
}
