package com.base.consult.activity;

import android.support.annotation.StringRes;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import butterknife.InjectView;

import com.base.consult.R;
import com.base.consult.event.ApiDepricatedEvent;
import com.base.consult.event.GlobalBus;
import com.base.consult.event.InvalidDataEvent;
import com.base.consult.event.UnAuthorizedEvent;
import com.base.consult.fragment.ConsultFragment;
import com.base.consult.navigation.RouteManager;
import com.base.consult.navigation.UriBuilder;
import com.base.consult.navigation.UriConstants;
import com.squareup.otto.Subscribe;

import javax.inject.Inject;

/**
 * Base activity of the screens that host ConsultFragments: a loading overlay, error messages,
 * and, while in front, the answers to the API events of the GlobalBus (refused session: login;
 * deprecated API: update notice; invalid data: error). The subclass sets the content view and
 * injects the views and fields.
 */
public abstract class ConsultActivity extends AppCompatActivity {

    @InjectView(R.id.view_loading)
    View mViewLoading;

    @Inject
    RouteManager mNavigationManager;

    public abstract void navigateTo(ConsultFragment fragment, boolean addToBackStack);

    public abstract void popBackStack();

    // Otto finds the @Subscribe methods of the registered object's own class only
    private final Object mBusListener = new Object() {
        @Subscribe
        public void onUnAuthorized(UnAuthorizedEvent event) {
            mNavigationManager.navigate(ConsultActivity.this, UriBuilder.Builder(ConsultActivity.this).setPaths(UriConstants.LOGIN_INDEX_ROOT).build());
        }

        @Subscribe
        public void onApiDeprecated(ApiDepricatedEvent event) {
            new AlertDialog.Builder(ConsultActivity.this)
                    .setMessage(R.string.error_api_deprecated)
                    .setPositiveButton(android.R.string.ok, null)
                    .show();
        }

        @Subscribe
        public void onInvalidData(InvalidDataEvent event) {
            showError(R.string.error_invalid_data);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        GlobalBus.getInstance().register(mBusListener);
    }

    @Override
    protected void onPause() {
        GlobalBus.getInstance().unregister(mBusListener);
        super.onPause();
    }

    public void showLoading(Boolean loading) {
        mViewLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    public void showError(@StringRes int resId) {
        showError(getString(resId));
    }

    public void showError(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
}
