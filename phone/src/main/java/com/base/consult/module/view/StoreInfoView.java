/*
 * Shows the selected shop in a panel that slides up from below its parent, first as a collapsed
 * head and then as a full view with contact details and opening hours. The view model's
 * shopSelected event fills the name, address and distance and raises the head. Its shopUpdated
 * event fills the full record through bind. Heights measured at first layout and in updateHeight
 * set how far showHead, toggleFull and hideFull slide the panel, and mInfoShow, mFullShow and
 * mIsAnimating track its position and motion. Listeners are added on attach and removed on detach,
 * and taps start the toggle or open other activities.
 */
package com.base.consult.module.view;

import android.animation.Animator;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.obravia.android.core.util.IntentUtil;
import com.obravia.android.services.ServiceProvider;
import com.obravia.android.services.analytics.AnalyticsService;
import com.obravia.android.text.SpannableStringBuilder;
import com.obravia.android.widget.ContextWrapperEdgeEffect;
import com.base.consult.R;
import com.base.consult.activity.ConsultActivity;
import com.base.consult.app.ApplicationController;
import com.base.consult.location.LocationViewModel;
import com.base.consult.module.model.Shop;
import com.base.consult.module.viewmodel.ShopLocatorViewmodel;
import com.google.common.base.Strings;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class StoreInfoView extends LinearLayout {

    @InjectView(R.id.view_head)
    FrameLayout viewHead;
    @InjectView(R.id.view_bottom)
    FrameLayout viewBottom;

    @InjectView(R.id.txt_email)
    TextView txtEmail;
    @InjectView(R.id.txt_phonenumber)
    TextView txtPhoneNumber;
    @InjectView(R.id.txt_store_name)
    TextView txtStoreName;
    @InjectView(R.id.btn_navigation)
    FrameLayout btnNavigation;
    @InjectView(R.id.holder_email)
    LinearLayout holderEmail;
    @InjectView(R.id.holder_phone)
    LinearLayout holderPhone;
    @InjectView(R.id.txt_distance)
    TextView txtDistance;
    @InjectView(R.id.txt_store_address)
    TextView txtStoreAddress;


    @InjectView(R.id.img_selfpay)
    ImageView imgSelfPay;
    @InjectView(R.id.img_fix2go)
    ImageView imgFix2go;

    /**
     * Slot 0 is Monday and slot 6 is Sunday. fillDateArray fills both arrays, which are used in
     * parallel, so they stay null until inflation finishes.
     */
    TextView[] mDayNames = new TextView[7];
    TextView[] mOpeningHours = new TextView[7];

    private Context mContext;
    /**
     * Heights in pixels of the full panel, the head strip and the bottom part; the slide distances
     * come from the last two.
     */
    private int mFullHeight;
    private int mHeadHeight;
    private int mBottomHeight;
    /**
     * Matches digits on both sides of a colon, so "9:00" and "13:30" are one match each.
     */
    private static final Pattern mTimePattern = Pattern.compile("([0-9]+:[0-9]+)");
    /**
     * mInfoShow becomes true once the head is raised, and mFullShow is true while the bottom part
     * is also up. The first layout clears both.
     */
    private boolean mInfoShow = false;
    private boolean mFullShow = false;
    @Inject
    ShopLocatorViewmodel mShopLocatorViewmodel;
    @Inject
    LocationViewModel mLocationViewModel;
    /**
     * popAnimationListener sets this for the span of each slide; only head taps check it.
     */
    private boolean mIsAnimating = false;


    public StoreInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;


        // The view models are injected in the constructor, so they are already set when
        // onAttachedToWindow registers listeners on them.
        init();
    }

    /**
     * Measures with an unspecified size so that mFullHeight is the height the content wants, not
     * what the parent allows. The head and bottom heights come from the last layout pass, because
     * getHeight does not reflect the measure just taken.
     */
    private void updateHeight() {
        requestLayout();
        measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mFullHeight = getMeasuredHeight();
        mHeadHeight = viewHead.getHeight();
        mBottomHeight = viewBottom.getHeight();
    }

    /**
     * Fills every field from the full shop record, then re-reads the heights because new text can
     * change the panel's size.
     */
    private void bind(@NonNull Shop shop) {
        txtStoreAddress.setText(shop.getFullAddress());
        txtStoreName.setText(shop.getName());

        // The slots are cleared first, so no day of the previous shop stays shown.
        for (int i = 0; i < mOpeningHours.length; i++) {
            mOpeningHours[i].setText("");
            mDayNames[i].setText("");
        }
        if (!Strings.isNullOrEmpty(shop.getOpeninghours())) {
            setOpeningHours(shop.getOpeninghours());
        }
        bindPhoneNumer(shop);
        bindEmail(shop);
        imgFix2go.setVisibility(shop.hasFix2Go() ? VISIBLE : GONE);
        // The self-pay icon shows when the shop does not take cash, the inverse of the flag tested
        // on the line above.
        imgSelfPay.setVisibility(shop.hasPayCash() ? GONE : VISIBLE);
        // Loading stays shown while the address is null or empty and is hidden once it has text.
        showLoading(Strings.isNullOrEmpty(shop.getFullAddress()));
        updateHeight();
    }

    private void bindPhoneNumer(@NonNull Shop shop) {
        if (TextUtils.isEmpty(shop.getPhoneNumber())) {
            // INVISIBLE, not GONE, keeps the row's space, so the panel height does not change
            // between shops with and without a phone.
            holderPhone.setVisibility(INVISIBLE);
            txtPhoneNumber.setText("");
        } else {
            holderPhone.setVisibility(VISIBLE);
            // onCallShop reads this text back to build the dial URI, so the shown text must stay
            // dialable once slashes and spaces are removed.
            txtPhoneNumber.setText(new SpannableStringBuilder(getContext(), shop.getPhoneNumber()).underline().build());
        }
    }

    private void bindEmail(@NonNull Shop shop) {
        if (TextUtils.isEmpty(shop.getEmail())) {
            holderEmail.setVisibility(INVISIBLE);
            txtEmail.setText("");
        } else {
            holderEmail.setVisibility(VISIBLE);
            // onMailShop reads the address back from this text, so the address shown is the one
            // that gets mailed.
            txtEmail.setText(new SpannableStringBuilder(getContext(), shop.getEmail()).underline().build());
        }
    }

    /**
     * Fills the slots in order from the lines of the hours string, one line per weekday starting
     * with Monday. At most seven lines fit the arrays, and slots past the last line keep whatever
     * text they had.
     */
    public void setOpeningHours(String phpHours) {
        // The pattern matches the two characters backslash and n, not a newline character, so
        // lines must be separated by that escaped sequence.
        String[] openingHours = phpHours.split("\\\\n");
        for (int i = 0; i < openingHours.length; i++) {
            String openHour = openingHours[i];
            TextView dayOpeningTV = mOpeningHours[i];
            TextView dayNameTV = mDayNames[i];

            Matcher m = mTimePattern.matcher(openHour);

            Vector<String> times = new Vector<>();
            while (m.find()) {
                times.add(m.group());
            }

            // The day label is the first non-blank character of the line, so "M 9:00 - 18:00"
            // shows "M"; every line needs at least one non-blank character.
            dayNameTV.setText(String.valueOf(openHour.trim().charAt(0)));
            // Two times give one span, "9:00 - 18:00". Four times give a split day: 9:00, 12:00,
            // 13:00 and 18:00 become "9:00 - 12:00 / 13:00 - 18:00". Any other count falls back to
            // the raw text after the first space, which requires the line to contain a space.
            if (times.size() == 2) {
                dayOpeningTV.setText(String.format("%s - %s", times.get(0), times.get(1)));
            } else if (times.size() == 4) {
                dayOpeningTV.setText(String.format("%s - %s / %s - %s", times.get(0), times.get(1), times.get(2), times.get(3)));
            } else {
                dayOpeningTV.setText(openHour.substring(openHour.indexOf(' ')).trim());
            }
        }
    }

    /**
     * @see android.view.View#onFinishInflate()
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.inject(this);
        fillDateArray();
        loadListeners();
    }

    private void fillDateArray() {
        mOpeningHours[0] = (TextView) findViewById(R.id.txt_monday_opening);
        mOpeningHours[1] = (TextView) findViewById(R.id.txt_tuesday_opening);
        mOpeningHours[2] = (TextView) findViewById(R.id.txt_wednesday_opening);
        mOpeningHours[3] = (TextView) findViewById(R.id.txt_thursday_opening);
        mOpeningHours[4] = (TextView) findViewById(R.id.txt_friday_opening);
        mOpeningHours[5] = (TextView) findViewById(R.id.txt_saturday_opening);
        mOpeningHours[6] = (TextView) findViewById(R.id.txt_sunday_opening);

        mDayNames[0] = (TextView) findViewById(R.id.txt_monday);
        mDayNames[1] = (TextView) findViewById(R.id.txt_tuesday);
        mDayNames[2] = (TextView) findViewById(R.id.txt_wednesday);
        mDayNames[3] = (TextView) findViewById(R.id.txt_thursday);
        mDayNames[4] = (TextView) findViewById(R.id.txt_friday);
        mDayNames[5] = (TextView) findViewById(R.id.txt_saturday);
        mDayNames[6] = (TextView) findViewById(R.id.txt_sunday);
    }

    private void loadListeners() {
        // Runs on the first layout pass only. It records the laid-out heights, moves the panel out
        // of view and then unregisters itself, so later layouts do not undo the animated offsets.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mHeadHeight = viewHead.getHeight();
                mBottomHeight = viewBottom.getHeight();
                mFullHeight = getHeight();

                // start hidden just below the parent's bottom edge
                int parentHeight = ((View) getParent()).getHeight();
                setY(parentHeight);

                getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // The flags are reset to match the off-screen position, so the next showHead
                // slides the head in.
                mInfoShow = false;
                mFullShow = false;
            }
        });

        viewHead.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps during a slide are dropped, so a toggle never starts from a half-moved
                // position.
                if (mIsAnimating) {
                    return;
                }
                toggleFull();
            }
        });
        btnNavigation.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Shop shop = mShopLocatorViewmodel.getSelectedShop();
                String mapsUrl = "http://maps.google.com/maps?daddr=" + shop.getLatitude() + "," + shop.getLongitude();

                Intent navIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(mapsUrl));
                ServiceProvider.get(AnalyticsService.class).trackEvent("shop-locator", "navigate shop");
                mContext.startActivity(navIntent);
            }
        });
    }

    private void init() {

        ((ApplicationController) getContext().getApplicationContext()).inject(this);
    }

    /**
     * Shared by every slide, so mIsAnimating is true from the start to the end of each one.
     */
    Animator.AnimatorListener popAnimationListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            mIsAnimating = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            mIsAnimating = false;
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };

    public void showHead() {
        // The head rises by its own height only when it is not already shown. translationYBy is
        // relative, so raising it twice would move the panel too far.
        if (!mInfoShow)
            animate()
                    .setListener(popAnimationListener)
                    .setDuration(250)
                    .translationYBy(-mHeadHeight);
        mInfoShow = true;

    }

    /**
     * Opening slides the panel up by the bottom part's height and, when a shop is selected, logs
     * the detail screen and event for it. Closing slides the panel back down by the same amount.
     */
    public void toggleFull() {
        if (!mFullShow) {
            if (mShopLocatorViewmodel.getSelectedShop() != null) {
                ServiceProvider.get(AnalyticsService.class).trackScreen("shop-locator/detail");
                ServiceProvider.get(AnalyticsService.class).trackEvent("shop-locator", "detail", mShopLocatorViewmodel.getSelectedShop().getShopId());
            }
            // The flag flips before the animation starts, so during the slide it already reads as
            // the target position.
            mFullShow = true;
            animate()
                    .setListener(popAnimationListener)
                    .setDuration(250)
                    .translationYBy(-mBottomHeight);
        } else {
            mFullShow = false;
            animate()
                    .setListener(popAnimationListener)
                    .setDuration(250)
                    .translationYBy(mBottomHeight);
        }
    }

    /**
     * Unlike toggleFull, this does nothing when the bottom part is already down, so it can be
     * called at any time.
     */
    public void hideFull() {
        if (mFullShow) {
            mFullShow = false;
            animate()
                    .setListener(popAnimationListener)
                    .setDuration(250)
                    .translationYBy(mBottomHeight);
        }
    }

    /**
     * Unwraps the edge-effect context wrapper to reach the activity, then passes the loading flag
     * on only if the context is a ConsultActivity.
     */
    private void showLoading(boolean isLoading) {
        Context context = getContext();
        if (context != null) {
            if (context instanceof ContextWrapperEdgeEffect) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context instanceof ConsultActivity) {
                ((ConsultActivity) context).showLoading(isLoading);
            }
        }
    }

    /**
     * Uses the same unwrapping as showLoading and returns null when the context is not an
     * activity; the mail and call handlers then do nothing.
     */
    @Nullable
    protected Activity getActivity() {
        Context context = getContext();
        if (context != null) {
            if (context instanceof ContextWrapperEdgeEffect) {
                context = ((ContextWrapper) context).getBaseContext();
            }
            if (context instanceof Activity) {
                return (Activity) context;
            }
        }
        return null;
    }

    private PropertyChangeListener shopUpdatedListener = new PropertyChangeListener() {
        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            // A null new value is ignored, so the previous shop stays on screen.
            Shop shop = (Shop) evt.getNewValue();
            if (shop != null) {
                bind(shop);
            }
        }
    };

    private PropertyChangeListener shopSelectedListener = new PropertyChangeListener() {
        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            // Raises the head and fills only the name, address and distance; the other fields wait
            // for shopUpdated.
            showHead();
            Shop shop = (Shop) evt.getNewValue();
            txtStoreName.setText(shop.getName());
            txtStoreAddress.setText(shop.getFullAddress());

            if (mLocationViewModel.getLastKnownLocation() != null) {
                Location selectedShopLocation = new Location("");
                Location lastKnownLocation = mLocationViewModel.getLastKnownLocation();
                selectedShopLocation.setLongitude(shop.getLongitude().floatValue());
                selectedShopLocation.setLatitude(shop.getLatitude().floatValue());

                // Metres are rounded and then divided by 1000: 1234.6 m becomes 1235 and then
                // 1.235, shown as "1.2 km" with the default locale's decimal separator.
                float distance = Math.round(lastKnownLocation.distanceTo(selectedShopLocation)) / 1000f;
                txtDistance.setText(String.format("%.1f", distance) + " km");
                txtDistance.setVisibility(VISIBLE);
            } else {
                txtDistance.setText("");
                txtDistance.setVisibility(GONE);
            }
            showLoading(Strings.isNullOrEmpty(shop.getFullAddress()));
            updateHeight();
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Because the listeners follow window attachment, a detached view gets no shop events, and
        // removing the listeners on detach drops the view model's hold on this view.
        mShopLocatorViewmodel.addPropertyChangeListener("shopSelected", shopSelectedListener);
        mShopLocatorViewmodel.addPropertyChangeListener("shopUpdated", shopUpdatedListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mShopLocatorViewmodel.removePropertyChangeListener("shopSelected", shopSelectedListener);
        mShopLocatorViewmodel.removePropertyChangeListener("shopUpdated", shopUpdatedListener);
    }

    @OnClick(R.id.txt_email)
    void onMailShop() {
        Activity activity = getActivity();
        if (activity != null) {
            Intent emailIntent = IntentUtil.createMailIntent(txtEmail.getText().toString(), "");
            // Analytics is recorded only if an app accepted the intent; when no app can handle it,
            // the exception is swallowed.
            try {
                activity.startActivity(emailIntent);
                ServiceProvider.get(AnalyticsService.class).trackEvent("shop-locator", "mail shop");
            } catch (ActivityNotFoundException e) {
                // no app available to send mail; ignored
            }
        }
    }

    @OnClick(R.id.txt_phonenumber)
    void onCallShop () {
        Activity activity = getActivity();
        if (activity != null) {
            // Slashes and spaces are removed, so "012 / 34 56" dials 0123456.
            String phone = txtPhoneNumber.getText().toString().replace("/", "").replace(" ", "");
            Intent callIntent = new Intent(Intent.ACTION_DIAL);
            callIntent.setData(Uri.parse("tel:" + phone));
            callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                activity.startActivity(callIntent);
                ServiceProvider.get(AnalyticsService.class).trackEvent("shop-locator", "call shop");
            } catch (ActivityNotFoundException e) {
                // no app available to dial; ignored
            }
        }
    }
}
