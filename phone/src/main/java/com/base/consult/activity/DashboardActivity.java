/*
 * Hosts the main screen: a navigation drawer around a single content slot, R.id.feed_fragment,
 * whose fragment replaceFragment swaps. onCreate binds views, injects dependencies, starts module
 * updates, refreshes user info, builds the drawer toggle and shows a FeedFragment when the slot is
 * empty, then routes any incoming Uri. A Uri goes either to a WebPaymentFragment on screen or to
 * the RouteManager. After each back-stack change or root replace, the route manager is told the
 * current module, and the toolbar title and drawer or back indicator are recomputed from the
 * content fragment.
 */
package com.base.consult.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.obravia.android.services.ServiceProvider;
import com.obravia.android.services.analytics.AnalyticsService;
import com.obravia.android.services.logging.LoggingService;
import com.obravia.android.text.SpannableStringBuilder;
import com.obravia.android.text.StringUtil;
import com.base.consult.R;
import com.base.consult.app.ApplicationController;
import com.base.consult.data.api.error.ErrorResponse;
import com.base.consult.data.api.user.UserCallback;
import com.base.consult.data.updater.CoreUpdater;
import com.base.consult.event.GlobalBus;
import com.base.consult.event.InvalidDataEvent;
import com.base.consult.fragment.ConsultFragment;
import com.base.consult.fragment.FeedFragment;
import com.base.consult.module.FeedModule;
import com.base.consult.navigation.RouteManager;
import com.base.consult.navigation.UriBuilder;
import com.base.consult.navigation.UriConstants;
import com.base.consult.payment.WebPaymentFragment;
import com.base.consult.user.UserViewModel;
import com.base.consult.view.drawer.BaseConsultDrawerMenu;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class DashboardActivity extends ConsultActivity {

    /**
     * Log tag used when replaceFragment receives a null fragment.
     */
    private static final String TAG = "base_dasboard";

    @Inject
    protected UserViewModel mUserViewmodel;

    /**
     * Bound by ButterKnife.inject in onCreate, which must happen before init because loadDrawer
     * wires listeners onto this layout.
     */
    @InjectView(R.id.drawer)
    protected DrawerLayout mDrawer;
    @InjectView(R.id.lst_navigationdrawer)
    BaseConsultDrawerMenu mLstNavigationdrawer;
    @Inject
    protected CoreUpdater mCoreUpdater;
    @Inject
    protected RouteManager mRouteManager;
    /**
     * Created in loadDrawer. onPostCreate, onConfigurationChanged, onOptionsItemSelected and
     * requestNavigationUpdate all assume init has already run.
     */
    private ActionBarDrawerToggle mDrawertoggle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_dashboard);

        ButterKnife.inject(this);

        // init comes before the Uri handling below because handleUri needs the injected route
        // manager and reads the content fragment that init restores.
        init();
        loadListeners();

        if (getIntent() != null && getIntent().getData() != null) {
            handleUri(getIntent().getData());
        }
    }

    @NonNull
    public static Intent createIntent(@NonNull  Context context, @NonNull Uri targetUri) {
        Intent intent = new Intent(context, DashboardActivity.class);
        intent.setData(targetUri);
        return intent;
    }

    private void handleUri(@NotNull Uri uri) {

        ServiceProvider.get(LoggingService.class).log(this, "Handling new Uri: " + uri.toString());

        // While a payment fragment is on screen it receives the Uri itself instead of the route
        // manager navigating away from it.
        ConsultFragment currentfragment = getContentFragment();
        if (currentfragment != null && currentfragment instanceof WebPaymentFragment) {
            ((WebPaymentFragment) currentfragment).onNewIntent(uri, this);
        } else {
            mRouteManager.navigate(this, uri, null, true);
        }

        // Clears the data on the activity's current intent so the same Uri is not routed again
        // when onCreate reads this intent.
        getIntent().setData(null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if(null != intent && null != intent.getData()){
          handleUri(intent.getData());
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        // Matches the toggle's indicator to the drawer state restored after
        // onRestoreInstanceState.
        mDrawertoggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        mDrawertoggle.onConfigurationChanged(newConfig);
    }

    /**
     * Order matters: injection fills the fields used by every later step, and loadDrawer must
     * create the toggle before restoreFragments, whose replaceFragment closes the drawer and posts
     * a toolbar update that uses the toggle.
     */
    private void init() {
        ((ApplicationController) getApplicationContext()).inject(this);

        /* Start updating all modules */
        mCoreUpdater.startUpdatingAllModules();

        // Refresh the local user info; send the user to login when access is refused
        mUserViewmodel.updateUserInfo(new UserCallback() {
            @Override
            public void onLoginSuccess() {
            }

            // Forbidden and wrong-password results both send the user to the login root; the other
            // failure callbacks leave the dashboard as it is.
            @Override
            public void onLoginForbidden() {
                mRouteManager.navigate(DashboardActivity.this, UriBuilder.Builder(DashboardActivity.this).setPaths(UriConstants.LOGIN_INDEX_ROOT).build());
            }

            @Override
            public void onLoginPasswordIncorrect() {
                mRouteManager.navigate(DashboardActivity.this, UriBuilder.Builder(DashboardActivity.this).setPaths(UriConstants.LOGIN_INDEX_ROOT).build());
            }

            @Override
            public void onLoginFailedUnknown() {
            }

            @Override
            public void onInvalid() {
                // Invalid data is announced on the global bus for other listeners; this activity
                // does nothing more with it.
                GlobalBus.getInstance().post(new InvalidDataEvent());
            }

            @Override
            public void onTimeOut() {
            }

            @Override
            public void on410() {

            }

            @Override
            public void onJsonError(@NotNull ErrorResponse errorResponse) {

            }
        },
         null);
        loadDrawer();
        restoreFragments();
    }

    /**
     * Fills the slot only when it is empty, so a fragment the fragment manager restored after
     * recreation is kept. The feed is added without a back-stack entry, making it the root, and
     * the route manager records the feed module as current.
     */
    private void restoreFragments() {
        Fragment currentFragment = getContentFragment();
        if (currentFragment == null) {
            replaceFragment(new FeedFragment(), false);
            mRouteManager.updateNavigatedModule(FeedModule.class);
        }
    }

    private void loadListeners() {
        FragmentManager fm = getSupportFragmentManager();
        fm.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // Runs after every push or pop, syncing the route manager's module and section
                // with the fragment now in the slot before refreshing the toolbar.
                mRouteManager.updateNavigationModuleSection(getContentFragment().getModuleSectionIndex());
                mRouteManager.updateNavigatedModule(getContentFragment().getModuleType());
                invalidateToolbar();
            }
        });
    }

    /**
     * Reads the fragment in the single content slot; fragments placed there by replaceFragment are
     * ConsultFragments, so the cast holds for them.
     */
    public @Nullable ConsultFragment getContentFragment() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.feed_fragment);

        if (fragment != null) {
            return (ConsultFragment) fragment;
        }

        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes title and indicator each time the screen returns to the foreground.
        invalidateToolbar();
    }

    @Override
    public void onBackPressed() {

        // Back first closes an open drawer. Otherwise the content fragment may consume it by
        // returning true, and only if it does not does the default handling pop the stack or
        // finish.
        if( isDrawerOpen() ) {
            closeDrawer();
        } else {
            // NB: we can request back press based on current fragment
            ConsultFragment currentFragment = getContentFragment();
            if(currentFragment == null || !currentFragment.onBackPressed()) {
                super.onBackPressed();
            }
        }
    }


    private void loadDrawer() {
        // The toggle acts both as a drawer listener and as the home-button handler, switching the
        // indicator between drawer and back-arrow states.
        mDrawertoggle = new ActionBarDrawerToggle(this,
                mDrawer,
                R.string.open_drawer,
                R.string.close_drawer);

        mDrawer.addDrawerListener(mDrawertoggle);
		mDrawer.addDrawerListener(new DrawerLayout.DrawerListener() {
			@Override
			public void onDrawerSlide(View drawerView, float slideOffset) {

			}

			@Override
			public void onDrawerOpened(View drawerView) {
                // Each opening of the drawer is reported as a screen view named menu.
                ServiceProvider.get(AnalyticsService.class).trackScreen("menu");
			}

			@Override
			public void onDrawerClosed(View drawerView) {

			}

			@Override
			public void onDrawerStateChanged(int newState) {

			}
		});

        mDrawer.setDrawerShadow(R.drawable.drawer_shadow, Gravity.START);

        // Enabling the home button lets its taps reach onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;

        // The toggle consumes the home tap only while its drawer indicator is enabled. When
        // requestNavigationUpdate has switched to the back arrow, the tap falls through and acts
        // as back if the fragment can go back.
        if (!mDrawertoggle.onOptionsItemSelected(item)) {

            if (item.getItemId() == android.R.id.home) {
                ConsultFragment currentFragment = getContentFragment();
                if (currentFragment != null && currentFragment.canGoBack()) {
                    onBackPressed();
                } else {
                    result = super.onOptionsItemSelected(item);
                }
            } else {
                result = super.onOptionsItemSelected(item);
            }

        }

        return result;
    }

    /**
     * Returns false when nothing was replaced, because the fragment is null or the slot already
     * holds an instance of its class. Fragments are tagged, and back-stack entries named, by
     * simple class name.
     */
    public boolean replaceFragment(ConsultFragment fragment, Boolean addToBackStack) {
        ConsultFragment currentFragment = getContentFragment();

        boolean result = true;

        // isInstance also matches a subclass of the requested class already on screen, so choosing
        // the feed while the feed is shown only closes the drawer.
        if (fragment != null && currentFragment != null && fragment.getClass().isInstance(currentFragment)) {
            // When we navigate to same type we just close the drawer
            closeDrawer();

            result = false;
        } else if (fragment != null) {
            FragmentManager fm = getSupportFragmentManager();

            FragmentTransaction ft = fm.beginTransaction();

            ft.replace(R.id.feed_fragment, fragment, fragment.getClass().getSimpleName());

            // A pushed entry triggers the back-stack listener, which refreshes the toolbar.
            if (addToBackStack) {
                ft.addToBackStack(fragment.getClass().getSimpleName());
            }

            // commit runs asynchronously, so right after this line the slot still holds the old
            // fragment.
            ft.commit();
            if (!addToBackStack) {
                // No back-stack change follows a replace at the root: the toolbar is updated once
                // the commit has run.
                getWindow().getDecorView().post(new Runnable() {
                    @Override
                    public void run() {
                        invalidateToolbar();
                    }
                });
            }

            // Closes the drawer after navigating, since navigation is often started from it.
            closeDrawer();
        } else {
            ServiceProvider.get(LoggingService.class).log(TAG, "Can't replace fragment if fragment is null");
            closeDrawer(); // To be sure it closes in all situations

            result = false;
        }

        return result;
    }

    /**
     * Lowercases the fragment's title, passes it through StringUtil.ucfirst and sets it in the
     * title font; a null title keeps the previous one.
     */
    private void requestTitleUpdate() {
        ConsultFragment currentFragment = getContentFragment();

        if (currentFragment != null) {
            String title = currentFragment.getTitle(this);
            if (title != null) {
                SpannableStringBuilder builder = new SpannableStringBuilder(this, StringUtil.ucfirst(title.toLowerCase()));
                builder.setTypeface(R.string.title_font);
                setTitle(builder.build());
            }
        }
    }

    private void requestNavigationUpdate() {
        boolean showBackArrow = false;
        // With no content fragment the drawer indicator stays enabled.
        ConsultFragment currentFragment = getContentFragment();

        if (currentFragment != null) {
            showBackArrow = currentFragment.canGoBack();
        }

        // We need to make sure that we have true when back arrow needs to be visible.
        // Otherwise the drawer icon takes all of the functionality
        mDrawertoggle.setDrawerIndicatorEnabled(!showBackArrow);
    }

    private void invalidateToolbar() {
        requestTitleUpdate();
        requestNavigationUpdate();
    }

    private boolean isDrawerOpen() {
        // Checks the menu view specifically, because DrawerLayout tracks open state per drawer
        // view.
        return mDrawer.isDrawerOpen(mLstNavigationdrawer);
    }

    private void closeDrawer() {
        if (mDrawer.isDrawerOpen(mLstNavigationdrawer)) {
            mDrawer.closeDrawer(mLstNavigationdrawer);
        }
    }

    public void popBackstackToHome() {
        try {
            FragmentManager fm = getSupportFragmentManager();
            // Runs queued commits first so entries that were just queued are counted and popped
            // too.
            fm.executePendingTransactions();

            if (fm.getBackStackEntryCount() > 0) {
                // Popping with a null name and INCLUSIVE removes every entry, which leaves the
                // root fragment that was added without a back-stack entry.
                fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        } catch (IllegalStateException ise) {
            // ignored
        }
        // The IllegalStateException, which the fragment manager throws for example once state has
        // been saved, is swallowed, and the drawer still closes.
        closeDrawer();
    }

    /**
     * Locked closed stops the user from opening the drawer by swipe; unlocked restores normal
     * swiping.
     */
    public void enableDrawer(Boolean enable) {
        if (enable) {
            mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        } else {
            mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    @Override
    public void navigateTo(ConsultFragment fragment, boolean addToBackstack) {
        // Skipped while finishing, so no transaction starts on an activity that is going away.
        if (!isFinishing()) {
            replaceFragment(fragment, addToBackstack);
        }
    }

    @Override
    public void popBackStack() {
        // Same guard as navigateTo, for pops.
        if (!isFinishing()) {
            getSupportFragmentManager().popBackStack();
        }
    }

}
