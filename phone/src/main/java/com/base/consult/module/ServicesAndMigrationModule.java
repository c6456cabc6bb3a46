/*
 * Plugs the services and tariff-migration screens into the app's module framework. It supplies two
 * drawer entries with the paths servicesmigration/services and servicesmigration/migration, and
 * onUriHit routes those paths to the matching overview or change-plan fragment. It also maps two
 * confirmation card constants to their card classes and registers ServiceMigrationDataProvider for
 * Dagger. init must run before the Lazy view models are used, because injection through the
 * application controller is what fills those fields; clearData depends on that too.
 */
package com.base.consult.module;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.base.consult.R;
import com.base.consult.activity.ConsultActivity;
import com.base.consult.app.ApplicationController;
import com.base.consult.data.card.DbCard;
import com.base.consult.module.common.data.ServiceMigrationDataProvider;
import com.base.consult.module.migration.cards.MigrationConfirmationCard;
import com.base.consult.module.migration.fragment.MigrationChangePlanFragment;
import com.base.consult.module.migration.fragment.MigrationOverViewFragment;
import com.base.consult.module.services.cards.ServicesConfirmationCard;
import com.base.consult.module.services.fragment.ServicesOverViewFragment;
import com.base.consult.module.services.vm.ServicesViewModel;
import com.base.consult.navigation.INavigationObservable;
import com.base.consult.navigation.UriBuilder;
import com.base.consult.user.UserViewModel;
import com.base.consult.view.ViewConstants;
import com.base.consult.view.drawer.listitem.DrawerListItem;

import dagger.Lazy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class ServicesAndMigrationModule extends AbstractModule {

    @Inject protected Lazy<UserViewModel> userViewModel;
    @Inject protected Lazy<ServicesViewModel> mServicesViewModel;

    /**
     * Section indices; SECTION_MIGRATIONS is passed as the trailing argument of the migration
     * drawer item, while the services item leaves that argument out.
     */
    public static final int SECTION_SERVICES = 0;
    public static final int SECTION_MIGRATIONS = 1;

    public ServicesAndMigrationModule(@NonNull Context context) {
        super(context);
    }

    @Override
    public void init() {
        // Parent setup runs first, then injection; the cast assumes the application context is an
        // ApplicationController and throws ClassCastException otherwise.
        super.init();
        ((ApplicationController) getContext().getApplicationContext()).inject(this);
    }

    @Nullable
    @Override
    public DrawerListItem[] getMenuItems() {
        // A new array with freshly built URIs is returned on every call.
        return new DrawerListItem[]{
                new DrawerListItem(this, false, R.drawable.ic_services_selector, getContext().getString(R.string.menu_item_services),
                        UriBuilder.Builder(getContext())
                                .setPaths("servicesmigration/services")
                                .build()),
                new DrawerListItem(this, false, R.drawable.ic_tariffs_selector, getContext().getString(R.string.menu_item_migrations),
                        UriBuilder.Builder(getContext())
                                .setPaths("servicesmigration/migration")
                                .build(), SECTION_MIGRATIONS)
        };
    }

    @Override
    public String getModuleName() {
        // Matches the leading segment of the drawer URIs; onUriHit compares paths.get(0) with the
        // segment that follows it.
        return "servicesmigration";
    }

    @Override
    public int getPriority() { return 4; }

    @Override
    public boolean onUriHit(@Nullable ConsultActivity act, String moduleName, boolean root, boolean newTask, List<String> paths, Map<String, String> arguments, Uri uri, @Nullable INavigationObservable observable, boolean isExternal) {
        // Without an activity nothing can be shown, so the URI falls through to false and counts
        // as unhandled.
        if(act != null) {
            if(!paths.isEmpty()) {
                if("migration".equals(paths.get(0))){
                    // Exactly one segment, e.g. [migration], opens the overview; any longer path,
                    // e.g. [migration, x], opens the change-plan fragment whatever the extra
                    // segments are.
                    if (paths.size() == 1){

                        MigrationOverViewFragment fragment = new MigrationOverViewFragment();
                        act.navigateTo(fragment, true);
                    } else{
                        MigrationChangePlanFragment fragment = new MigrationChangePlanFragment();
                        act.navigateTo(fragment, true);
                    }


                    return true;
                } else if("services".equals(paths.get(0))){

                    // Further segments and the arguments map are ignored for services.
                    ServicesOverViewFragment fragment = new ServicesOverViewFragment();
                    act.navigateTo(fragment, true);

                    return true;
                }
            }
        }
        // Reached for a null activity, empty paths, or an unknown first segment such as [foo].
        return false;
    }

    @Nullable
    @Override
    public HashMap<Integer, Class<? extends DbCard>> getSupportedCardTypes() {
        // Double-brace initialisation builds an anonymous HashMap subclass, and a new map is
        // created on each call.
        return new HashMap<Integer, Class<? extends DbCard>>(){
            {
                put(ViewConstants.CARD_SERVICES_CARD_CONFIRMATION, ServicesConfirmationCard.class);
                put(ViewConstants.CARD_MIGRATIONS_CARD_CONFIRMATION, MigrationConfirmationCard.class);
            }
        };
    }

    @Override
    public Object[] getDaggerProviders(Context appContext) {
        return new Object[] {new ServiceMigrationDataProvider()};
    }

    @Override
    public void clearData() {
        super.clearData();
        // Forces the Lazy to build the services view model if it does not exist yet, so its data
        // can be cleared; this throws if init never ran, because the field is still null.
        mServicesViewModel.get().clearData();
    }
}
