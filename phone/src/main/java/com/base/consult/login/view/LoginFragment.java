/*
 * Builds the login screen and attaches a LoginPresenter that can push prefill suggestions to it.
 * The continue button checks that both fields have text before handing them to
 * UserViewModel.login. The callback ends the loading state and shows a message for each failed
 * outcome, while success routes to the feed root through RouteManager. The dashboard drawer is
 * locked while the fragment is resumed and unlocked on pause. The presenter is detached and the
 * view fields reset when the view is destroyed.
 */
package com.base.consult.login.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.base.consult.R;
import com.base.consult.activity.ConsultActivity;
import com.base.consult.activity.DashboardActivity;
import com.base.consult.app.ApplicationController;
import com.base.consult.data.api.error.ErrorResponse;
import com.base.consult.data.api.user.UserCallback;
import com.base.consult.fragment.ConsultFragment;
import com.base.consult.login.model.LoginSuggestion;
import com.base.consult.login.presenter.LoginPresenter;
import com.base.consult.module.AbstractModule;
import com.base.consult.module.LoginModule;
import com.base.consult.navigation.RouteManager;
import com.base.consult.navigation.UriBuilder;
import com.base.consult.navigation.UriConstants;
import com.base.consult.user.UserViewModel;
import com.obravia.android.widget.ObraviaButton;
import com.obravia.android.widget.ObraviaEditText;
import com.obravia.android.widget.ObraviaTextView;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

/**
 * Login screen: number and password go to the API through UserViewModel; on success the feed
 * opens as root. The drawer is locked while it shows. LoginPresenter gives the prefill
 * suggestions, shown as buttons that fill both fields.
 */
public class LoginFragment extends ConsultFragment implements LoginView {

    @InjectView(R.id.txt_login_phone_number)
    ObraviaEditText mTxtLoginPhoneNumber;
    @InjectView(R.id.txt_login_pass)
    ObraviaEditText mTxtLoginPass;
    @InjectView(R.id.btn_continue)
    ObraviaButton mBtnContinue;
    @InjectView(R.id.txt_implicit)
    ObraviaTextView mTxtImplicit;
    @InjectView(R.id.txt_forgot_pass)
    ObraviaTextView mTxtForgotPass;
    @InjectView(R.id.txt_register_new_user)
    ObraviaTextView mTxtRegisterNewUser;
    @InjectView(R.id.lin_prefill)
    LinearLayout mLinPrefill;

    @Inject
    UserViewModel mUserViewModel;
    @Inject
    RouteManager mRouteManager;

    /**
     * One presenter for the fragment's life; it is attached in onCreateView and detached in
     * onDestroyView, so each new view gets it again.
     */
    private final LoginPresenter mPresenter = new LoginPresenter();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects mUserViewModel and mRouteManager, both needed by login().
        ApplicationController.from(getActivity()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        ButterKnife.inject(this, view);
        mBtnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        // Attached only after the fields are bound, because the presenter may call
        // showLoginSuggestions, which uses mLinPrefill.
        mPresenter.attachView(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Locking in onResume and unlocking in onPause keeps the two paired even when another
        // screen replaces this one.
        enableDrawer(false);
    }

    @Override
    public void onPause() {
        enableDrawer(true);
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        mPresenter.detachView();
        ButterKnife.reset(this);
        super.onDestroyView();
    }

    private void enableDrawer(boolean enable) {
        // Hosts other than DashboardActivity have no drawer to lock, so the call is skipped for
        // them.
        if (getActivity() instanceof DashboardActivity) {
            ((DashboardActivity) getActivity()).enableDrawer(enable);
        }
    }

    private void login() {
        // The number is trimmed and the password is not, so a number made only of spaces counts as
        // empty while spaces in a password are kept.
        String number = mTxtLoginPhoneNumber.getText().toString().trim();
        String password = mTxtLoginPass.getText().toString();
        if (TextUtils.isEmpty(number) || TextUtils.isEmpty(password)) {
            showError(R.string.login_error_empty);
            return;
        }
        hideKeyboard();
        showLoading(true);
        mUserViewModel.login(number, password, new UserCallback() {
            @Override
            public void onLoginSuccess() {
                showLoading(false);
                ConsultActivity act = getConsultActivity();
                if (act != null) {
                    // The activity may be gone by the time the API answers, and then nothing is
                    // routed. The root path asks for the feed as root, so FeedModule first pops
                    // the dashboard back stack to home.
                    mRouteManager.navigate(act, UriBuilder.Builder(act).setPaths(UriConstants.FEED_INDEX_ROOT).build());
                }
            }

            @Override
            public void onLoginForbidden() {
                fail(R.string.login_error_forbidden);
            }

            @Override
            public void onLoginPasswordIncorrect() {
                fail(R.string.login_error_password);
            }

            @Override
            public void onLoginFailedUnknown() {
                fail(R.string.login_error_unknown);
            }

            // Invalid data, timeouts and API error bodies all share the unknown-error message.
            @Override
            public void onInvalid() {
                fail(R.string.login_error_unknown);
            }

            @Override
            public void onTimeOut() {
                fail(R.string.login_error_unknown);
            }

            @Override
            public void on410() {
                // HTTP 410 means this app version is no longer served, so the message points to an
                // update rather than a retry.
                fail(R.string.error_api_deprecated);
            }

            @Override
            public void onJsonError(@NotNull ErrorResponse errorResponse) {
                fail(R.string.login_error_unknown);
            }
        });
    }

    private void fail(int resId) {
        // Every failed outcome ends the loading state before showing its message.
        showLoading(false);
        showError(resId);
    }

    @Override
    public void showLoginSuggestions(@Nullable List<LoginSuggestion> suggestions) {
        // Old buttons are removed first, so each call replaces the list rather than adding to it.
        mLinPrefill.removeAllViews();
        if (suggestions == null) {
            mLinPrefill.setVisibility(View.GONE);
            return;
        }
        for (final LoginSuggestion suggestion : suggestions) {
            ObraviaButton button = new ObraviaButton(getActivity());
            // A suggestion with an empty or null label shows its number as the button text.
            button.setText(TextUtils.isEmpty(suggestion.label) ? suggestion.number : suggestion.label);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Fills both fields but does not log in; the user still presses continue.
                    mTxtLoginPhoneNumber.setText(suggestion.number);
                    mTxtLoginPass.setText(suggestion.password);
                }
            });
            mLinPrefill.addView(button);
        }
        // An empty list still makes the area visible, just with no buttons.
        mLinPrefill.setVisibility(View.VISIBLE);
    }

    @Nullable
    @Override
    public String getTitle(@NonNull Activity activity) {
        return activity.getString(R.string.login_title);
    }

    @Override
    public Class<? extends AbstractModule> getModuleType() {
        // LoginModule has no drawer items, so no drawer item is highlighted for this screen.
        return LoginModule.class;
    }
}
