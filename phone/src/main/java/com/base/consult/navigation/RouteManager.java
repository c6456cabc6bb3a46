package com.base.consult.navigation;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;

import com.obravia.android.services.ServiceProvider;
import com.obravia.android.services.analytics.AnalyticsService;
import com.obravia.android.services.logging.LoggingService;
import com.obravia.android.viewmodel.BaseViewModel;
import com.base.consult.activity.ConsultActivity;
import com.base.consult.module.AbstractModule;
import com.base.consult.module.FeedModule;
import com.base.consult.module.ModuleManager;
import com.base.consult.navigation.model.PushModel;
import com.base.consult.utils.UriUtils;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * ViewModel that routes app URIs to registered modules by host name and remembers the last module
 * navigated to. Observers listen for KEY_MODULE_NAVIGATED.
 */
public class RouteManager extends BaseViewModel{
    public static final String KEY_MODULE_NAVIGATED = "moduleNavigated";
    private static final String TAG = "base_navigation";
    private ModuleManager mModuleManager = null;


    private Context mContext;
    private Class<? extends AbstractModule> mCurrentNavigatedModuleType;
    private int mCurrentNavigationModuleSection = 0;

    public RouteManager(Context context, ModuleManager moduleManager) {
        super();
        mContext = context;
        mModuleManager = moduleManager;
    }

    private final static String ANALYTICS_UTM_SOURCE = "utm_source";
    private final static String ANALYTICS_UTM_CAMPAIGN = "utm_campaign";
    private final static String ANALYTICS_UTM_MEDIUM = "utm_medium";

    /**
     * Try to route the given uri through all registered modules.
     * @param act The currently active activity
     * @param uri The uri which will be send through the system
     * @param observable An optional observer to listen for component initialization
     * @param isExternal Defines if a uri is coming from an external application
     * @return True if a module responded to the given uri or false if no module was able to handle this uri
     */
    public boolean navigate(@Nullable ConsultActivity act, @NotNull Uri uri, @Nullable INavigationObservable observable, boolean isExternal) {
        // Only the host picks the module. The scheme is not checked here.
        String moduleName = uri.getHost();

        Map<String, String> parameterMap = UriUtils.getParameters(uri);
        // Flags are read before trackUri, so parameterMap still holds any utm_* entries. The uri
        // and path segments handed to the module come from the stripped URI. Only "1" or "true"
        // turn a flag on, e.g. ?root=1.
        boolean showAsRoot = getParameterBool(parameterMap, "root");
        boolean newTask = getParameterBool(parameterMap, "newTask");
        boolean routeResult = false;

        // Analytics tracking -> Check parameter and trigger event if this was a campaign url
        uri = trackUri(uri);

        // Modules are tried in manager order and the first onUriHit returning true wins. A
        // matching module that returns false lets the search continue.
        for (AbstractModule module : mModuleManager.getModules()) {
            String selectedModuleName = module.getModuleName();
            // Modules without a name are skipped rather than compared.
            if(selectedModuleName != null) {
                if (module.getModuleName().equals(moduleName)) {
                    if (module.onUriHit(act, moduleName, showAsRoot, newTask, uri.getPathSegments(), parameterMap, uri, observable, isExternal)) {
                        routeResult = true;
                        // The winner's class is stored before the event fires, so observers
                        // reading getCurrentNavigatedModuleType see the new module.
                        mCurrentNavigatedModuleType = module.getClass();
                        firePropertyChanged(RouteManager.KEY_MODULE_NAVIGATED, module);
                        break;
                    }
                }
            }
        }

        // An unrouted URI is only logged. The caller handles the false result.
        if (!routeResult) {
            ServiceProvider.get(LoggingService.class).log(TAG, "No one responded to uri: " + uri.toString());
        }

        return routeResult;
    }

    /**
     * Track all uri parameters used for analytics. If all spezific analytic parameters were found, track them
     * with the AnalyticsService.
     *
     * @param uri Current uri which will be processed
     * @return Input uri but without the utm_* parameters used for analytics
     */
    @NotNull
    private Uri trackUri(@NotNull Uri uri) {
        Map<String, String> arguments = UriUtils.getParameters(uri);

        // All three utm keys are needed. With only one or two present, nothing is tracked and the
        // URI comes back unchanged with those params still in it. Each hit is tracked with the
        // value 1.
        if(arguments.containsKey(ANALYTICS_UTM_SOURCE) && arguments.containsKey(ANALYTICS_UTM_CAMPAIGN) && arguments.containsKey(ANALYTICS_UTM_MEDIUM)) {
            // Delete utm_* parameter and build the new uri
            UriBuilder builder = UriBuilder.Builder(mContext);
            builder.setUri(uri);

            // Track
            ServiceProvider.get(AnalyticsService.class).trackEvent(arguments.get(ANALYTICS_UTM_SOURCE), // utm_source
                    arguments.get(ANALYTICS_UTM_CAMPAIGN), // utm_campaign
                    arguments.get(ANALYTICS_UTM_MEDIUM), // utm_medium
                    1L); // value
            ServiceProvider.get(LoggingService.class).log(TAG, "Routing logged an analytics events: utm_source -> "
                    + arguments.get(ANALYTICS_UTM_SOURCE)
                    + " utm_campaign -> " + arguments.get(ANALYTICS_UTM_CAMPAIGN) + " utm_medium -> " + arguments.get(ANALYTICS_UTM_MEDIUM));

            // Only the utm_* params are stripped, after tracking. Other query params stay in the
            // rebuilt URI.
            builder.removeArgument(ANALYTICS_UTM_CAMPAIGN);
            builder.removeArgument(ANALYTICS_UTM_SOURCE);
            builder.removeArgument(ANALYTICS_UTM_MEDIUM);

            uri = builder.build();
        }
        return uri;
    }

    /**
     * Try to route the given uri through all registered modules.
     * @param act The currently active activity
     * @param uri The uri which will be send through the system
     * @return True if a module responded to the given uri or false if no module was able to handle this uri
     */
    public boolean navigate(@Nullable ConsultActivity act, @NotNull Uri uri) {
        // Defaults to no observer and an internal (non-external) URI.
        return navigate(act, uri, null);
    }

    /**
     * Try to route the given uri through all registered modules.
     * @param act The currently active activity
     * @param uri The uri which will be send through the system
     * @param observable An optional observer to listen for component initialization
     * @return True if a module responded to the given uri or false if no module was able to handle this uri
     */
    public boolean navigate(@Nullable ConsultActivity act, @NotNull Uri uri, @Nullable INavigationObservable observable) {
        return navigate(act, uri, observable, false);

    }

    /**
     * Offers the push to every module in order until one claims it. Unlike navigate, there is no
     * name match and the navigated module is not updated.
     */
    public boolean routePushMessage(@NonNull Context context, @NonNull PushModel pushModel){
        for(AbstractModule module : mModuleManager.getModules()){
            if(module.onPushReceived(context, pushModel)){
                return true;
            }
        }
        return false;
    }

    /**
     * An absent key or any other value gives false. The match is case-sensitive, so "True" is
     * false.
     */
    private boolean getParameterBool(Map<String, String> map, String key) {
        boolean result = false;
        if(map.containsKey(key)) {
            String value = map.get(key);
            if(value.equals("1") || value.equals("true")) {
                return true;
            }
        }

        return result;
    }

    /**
     * Null stores FeedModule as the current type, but observers still receive the null that was
     * passed in.
     */
    public void updateNavigatedModule(Class<? extends AbstractModule> module) {
        if (module != null) {
            mCurrentNavigatedModuleType = module;
        } else
            mCurrentNavigatedModuleType = FeedModule.class;

        firePropertyChanged(KEY_MODULE_NAVIGATED, module);
    }

    /**
     * Only stored. No change event fires for the section.
     */
    public void updateNavigationModuleSection(int moduleSection) {
        mCurrentNavigationModuleSection = moduleSection;
    }

    @Nullable
    public Class<? extends AbstractModule> getCurrentNavigatedModuleType() {
        return mCurrentNavigatedModuleType;
    }

    public int getCurrentNavigationModuleSection() {
        return mCurrentNavigationModuleSection;
    }

}
