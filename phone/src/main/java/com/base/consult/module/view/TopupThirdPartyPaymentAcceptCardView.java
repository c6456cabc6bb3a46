/*
 * A flippable feed card that reports an accepted third-party top-up and lets the user repeat the
 * payment. Its views are injected on inflation, and then the repeat button's listener is attached.
 * bind fills the message from the card's metadata, choosing the own-number or other-number wording
 * and resolving another number to a contact name, and shows the back face when the card's state is
 * 1. A click on the repeat button passes the metadata's payment URI to the RouteManager for
 * navigation. The injected managers come from the ApplicationController in init.
 */
package com.base.consult.module.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.obravia.android.bindable.view.IBindableView;
import com.obravia.android.contacts.lookup.ContactManager;
import com.obravia.android.contacts.lookup.model.LookupResult;
import com.obravia.android.services.ServiceProvider;
import com.obravia.android.services.analytics.AnalyticsService;
import com.obravia.android.text.SpannableStringBuilder;
import com.obravia.android.widget.ObraviaTextView;
import com.base.consult.R;
import com.base.consult.activity.ConsultActivity;
import com.base.consult.app.ApplicationController;
import com.base.consult.module.cards.TopupThirdPartyPaymentAcceptedCard;
import com.base.consult.navigation.RouteManager;
import com.base.consult.payment.PaymentManager;
import com.base.consult.user.UserViewModel;
import com.base.consult.utils.CurrencyUtils;
import com.base.consult.utils.PhoneNumberFormatter;
import com.base.consult.view.cards.general.FlipableCard;
import com.base.consult.view.feed.FeedViewModel;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class TopupThirdPartyPaymentAcceptCardView extends FlipableCard implements IBindableView<TopupThirdPartyPaymentAcceptedCard> {
    private TopupThirdPartyPaymentAcceptedCard mModel;
    @InjectView(R.id.txt_card_title)
    ObraviaTextView            mTxtCardTitle;
    @InjectView(R.id.txt_card_content)
    ObraviaTextView            mTxtCardContent;
    @InjectView(R.id.card_front)
    LinearLayout                 mCardFront;
    @InjectView(R.id.card_back)
    FrameLayout                  mCardBack;
    @InjectView(R.id.btn_accept_card_repeat)
    LinearLayout                 mBtnAcceptCardRepeat;
    @Inject
    protected FeedViewModel      mFeedViewmodel;
    @Inject
    protected RouteManager       mRouteManager;
    @Inject
    protected UserViewModel      mUserViewmodel;
    @Inject
    protected PaymentManager     mPaymentManager;


    public TopupThirdPartyPaymentAcceptCardView(Context context) {
        super(context);
    }

    public TopupThirdPartyPaymentAcceptCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public TopupThirdPartyPaymentAcceptCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        ((ApplicationController) getContext().getApplicationContext()).inject(this);
    }

    @Override
    public View getFront() {
        return mCardFront;
    }

    @Override
    public View getBack() {
        return mCardBack;
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Injection must come before loadListeners, because loadListeners dereferences
        // mBtnAcceptCardRepeat straight away.
        ButterKnife.inject(this);
        loadListeners();
        // One analytics event is sent each time a card view finishes inflating.
        ServiceProvider.get(AnalyticsService.class).trackEvent("feed", "topup/payaccept", "visible");
    }

    private void loadListeners() {
        mBtnAcceptCardRepeat.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ConsultActivity act = getConsultActivity();
                // mModel is read without a null check, so bind must have run before the button is
                // clicked. With no activity, no metadata or no payment URI, the click does
                // nothing.
                if(act != null && mModel.getmMetaData() != null && mModel.getmMetaData().mPaymentUri != null){
                    mRouteManager.navigate(act,Uri.parse(mModel.getmMetaData().mPaymentUri));
                }
            }
        });
    }

    @Override
    public void bind(TopupThirdPartyPaymentAcceptedCard model) {
        mModel = model;
        // Without metadata, the text and the visibility of the two faces are left as they were.
        if (model.getmMetaData() != null) {
            // A case-insensitive match picks the own-number template, which has only {{amount}}.
            // Otherwise the other-number template is used, which fills {{amount}} and {{msisdn}},
            // the latter with a contact name.
            if (model.getmMetaData().msisdn.equalsIgnoreCase(mUserViewmodel.getUser().getPhoneNumber())) {
                // The amount shows as the euro sign, a space and the formatted value, set in bold
                // Open Sans. This styled text replaces the {{amount}} placeholder in the template
                // string.
                Spannable amount = new SpannableStringBuilder(getContext(), "\u20ac " + CurrencyUtils.formatCurrency(model.getmMetaData().amount)).setTypeface(R.string.font_opensans_bold).build();
                mTxtCardContent.setText(TextUtils.replace(getContext().getString(R.string.topup_accept_card_message),new String[]{"{{amount}}"},new CharSequence[]{amount}));
            } else {
                Spannable amount = new SpannableStringBuilder(getContext(), "\u20ac " + CurrencyUtils.formatCurrency(model.getmMetaData().amount)).setTypeface(R.string.font_opensans_bold).build();
                Spannable name = new SpannableStringBuilder(getContext(), getNameForMsisdn(model.getmMetaData().msisdn)).setTypeface(R.string.font_opensans_bold).build();
                mTxtCardContent.setText(TextUtils.replace(getContext().getString(R.string.topup_other_accepted_content),new String[]{"{{amount}}","{{msisdn}}"},new CharSequence[]{amount,name}));
            }
            // State 1 hides the front and shows the back; any other state leaves the faces as they
            // were.
            if (model.getState() == 1) {
                mCardFront.setVisibility(GONE);
                mCardBack.setVisibility(VISIBLE);
            }
        }
    }
    /**
     * Returns the matching contact's user name, looked up by the national form of the number. If
     * no contact matches, or the lookup throws a SecurityException, it returns the number
     * unchanged; other exceptions are not caught here.
     */
    private String getNameForMsisdn(@NotNull String msisdn){
        String retVal = msisdn;
        try {
            LookupResult res = ContactManager.getInstance(getContext()).getContactForPhoneNumber(PhoneNumberFormatter.getInstance().getNationalNumber(msisdn));
            if (res != null)
                return res.getUserName();
        } catch (SecurityException e) {
            return msisdn;
        }
        return retVal;
    }
}
