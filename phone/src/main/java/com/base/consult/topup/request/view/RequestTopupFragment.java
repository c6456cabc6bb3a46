/*
 * Screen for requesting a top-up: the user picks an amount in AmountPickerView, may type a
 * message, and presses send. The fragment is the TopupView side of RequestTopupPresenter. onCreate
 * creates the presenter. onCreateView binds the views, installs the picker listener and attaches
 * itself. onDestroyView detaches it. The presenter calls back through showOptions, showLoading and
 * onUnknownError, and onSend logs the request and hands the amount and message to the presenter.
 */
package com.base.consult.topup.request.view;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.obravia.android.services.ServiceProvider;
import com.obravia.android.services.analytics.AnalyticsService;
import com.base.consult.R;
import com.base.consult.activity.ConsultActivity;
import com.base.consult.app.ApplicationController;
import com.base.consult.fragment.ConsultFragment;
import com.base.consult.module.AbstractModule;
import com.base.consult.module.TopUpModule;
import com.base.consult.module.data.TopupOther;
import com.base.consult.navigation.RouteManager;
import com.base.consult.topup.request.presenter.RequestTopupPresenter;
import com.base.consult.user.UserTopupAmount;

import javax.inject.Inject;

public class RequestTopupFragment extends ConsultFragment implements RequestTopupPresenter.TopupView {

    @Inject
    protected RouteManager mRouteManager;

    @InjectView(R.id.topup_view_amountpicker)
    AmountPickerView mTopupOtherHeaderView;

    @InjectView(R.id.txt_message)
    EditText txtMessage;

    @InjectView(R.id.progress_bar)
    View progressBar;

    private RequestTopupPresenter mPresenter;

    /**
     * Stores the Uri through setUri on a new instance; no arguments Bundle is built here.
     */
    public static RequestTopupFragment getInstance(Uri uri) {
        RequestTopupFragment output = new RequestTopupFragment();
        output.setUri(uri);
        return output;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new presenter is created on every onCreate, so a re-created fragment does not reuse
        // the earlier presenter.
        mPresenter = new RequestTopupPresenter();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injecting in onAttach fills mRouteManager before onCreate and onCreateView run.
        ApplicationController.from(context).inject(this);
    }

    @Override
    public void showLoading(boolean loading) {
        // INVISIBLE rather than GONE keeps the progress view's space in the layout, so toggling it
        // does not shift the other views.
        progressBar.setVisibility(loading ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_topup_request, container, false);
        // View binding must come first: setListeners and any presenter callback made on attachView
        // use the bound fields.
        ButterKnife.inject(this, v);
        setListeners();
        mPresenter.attachView(this);
        return v;
    }

    private void setListeners() {
        // Both callbacks do nothing; the chosen amount is read later in onSend through
        // getSelectedValue.
        mTopupOtherHeaderView.setAmountSelectedListener(new AmountPickerView.AmountSelectedListener() {
            @Override
            public void onAmountSelected(float amount) {

            }

            @Override
            public void onAmountSelected(UserTopupAmount amount) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        // Detaching before super.onDestroyView stops the presenter from holding this view once its
        // views are torn down.
        mPresenter.detachView();
        super.onDestroyView();
    }

    @Override
    @NonNull
    public Context getContext() {
        // Returns the hosting activity as the context, so its value depends on the fragment being
        // attached.
        return this.getActivity();
    }

    @Override
    public Class<? extends AbstractModule> getModuleType() {
        return TopUpModule.class;
    }

    @Override
    public boolean onBackPressed() {
        // The picker gets the back press first; because || short-circuits, the default handling
        // runs only when the picker returns false.
        return mTopupOtherHeaderView.onBackPressed() || super.onBackPressed();
    }

    @Override
    public void onStart() {
        super.onStart();
        ServiceProvider.get(AnalyticsService.class).trackScreen("topup/request");
    }

    @Nullable
    @Override
    public String getTitle(@NonNull Activity act) {
        return act.getString(R.string.topup_request_title);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Hides the progress view on pause so that a request still in flight does not leave it
        // showing.
        showLoading(false);
    }

    @Override
    public void onUnknownError() {
        ConsultActivity act = getConsultActivity();
        // Acts only when attached to a ConsultActivity and visible: it shows the error, pops this
        // screen and clears the activity's loading state.
        if (act != null && isVisible()) {
            act.showError(R.string.api_error_unknown);
            act.popBackStack();
            act.showLoading(false);
        }
    }

    @Override
    public void showOptions(@NonNull TopupOther options) {
        mTopupOtherHeaderView.bind(options);
    }

    @Override
    public boolean canGoBack() {
        return true;
    }

    @OnClick(R.id.btn_send)
    public void onSend() {
        String message = txtMessage.getText().toString();
        UserTopupAmount amount = mTopupOtherHeaderView.getSelectedValue();

        // With no amount selected, pressing send does nothing: no event is tracked and the
        // presenter is not called.
        if (amount != null) {
            // Fixed amounts are labelled with their value, for example an amount of 10 is labelled
            // as 10 followed by " euro"; any other type is labelled "custom value". Both pass the
            // amount as the event value.
            if (amount.getType() == UserTopupAmount.Type.FIXED) {
                ServiceProvider.get(AnalyticsService.class).trackEvent("topup", "requested", amount.getAmount() + " euro", amount.getAmount());
            } else {
                ServiceProvider.get(AnalyticsService.class).trackEvent("topup", "requested", "custom value", amount.getAmount());
            }
            mPresenter.onSend(amount, message);
        }
    }

}
