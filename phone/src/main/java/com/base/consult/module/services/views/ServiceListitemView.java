/*
 * Shows one product as a selectable row: name, featured label, price, and a single selection
 * control. The control is a switch, a checkbox or a radio button, chosen by the user's contract
 * type and by whether the group allows several options. After inflation the views and the
 * UserViewModel are injected, and one shared checked-change listener is attached to all three
 * controls. A user toggle updates the parent group's selection and sends an analytics event. The
 * product's "isSelected" property listener pushes model changes back into the visible control, and
 * it is registered only while the row is both bound and attached to a window.
 */
package com.base.consult.module.services.views;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.obravia.android.services.ServiceProvider;
import com.obravia.android.services.analytics.AnalyticsService;
import com.obravia.android.widget.ObraviaTextView;
import com.base.consult.R;
import com.base.consult.app.ApplicationController;
import com.base.consult.data.user.User;
import com.base.consult.module.common.api.model.Product;
import com.base.consult.module.common.api.model.ServiceGroup;
import com.base.consult.module.common.vm.ProductItemViewModel;
import com.base.consult.module.common.vm.ServiceGroupItemViewModel;
import com.base.consult.user.UserViewModel;
import com.base.consult.utils.CurrencyUtils;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.text.ParseException;

import javax.inject.Inject;

public class ServiceListitemView extends LinearLayout {

    /**
     * Filled by the application's Dagger graph in onFinishInflate. It supplies the user whose
     * contract type and business status shape the row.
     */
    @Inject protected UserViewModel userViewModel;

    @InjectView(R.id.txt_name)
    ObraviaTextView mTxtName;

    @InjectView(R.id.txt_featured)
    ObraviaTextView mTxtFeatured;

    @InjectView(R.id.txt_cost)
    ObraviaTextView mTxtCost;

    @InjectView(R.id.switch_enabled)
    SwitchCompat enableSwitch;

    @InjectView(R.id.chk_enabled)
    CheckBox mChkEnabled;

    @InjectView(R.id.radio_enabled)
    RadioButton mRadioEnabled;

    /**
     * The product currently shown. It is null until the first bind, and the property listener is
     * registered on this object.
     */
    private ProductItemViewModel mModel;

    /**
     * The group view model that owns the selection and decides whether the row is read-only.
     */
    private ServiceGroupItemViewModel mParent;

    /**
     * Read once at inflation, so a later rebind keeps the business status the user had when the
     * row was created.
     */
    private boolean isBusiness;

    public ServiceListitemView(Context context) {
        super(context);
    }

    public ServiceListitemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ServiceListitemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ServiceListitemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The order matters: views are injected first, then the Dagger fields, and only then can
     * userViewModel be read and the listeners be attached to the views.
     */
    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.inject(this);
        ((ApplicationController)this.getContext().getApplicationContext()).inject(this);
        this.isBusiness = this.userViewModel.getUser().isBusinessCustomer();

        this.enableSwitch.setOnCheckedChangeListener(mOnCheckedChangeListener);
        this.mChkEnabled.setOnCheckedChangeListener(mOnCheckedChangeListener);
        this.mRadioEnabled.setOnCheckedChangeListener(mOnCheckedChangeListener);
    }

    private CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Skips echoes where the control already matches the model, for example when bind or
            // the property listener calls setChecked. It also skips every toggle while the parent
            // group is read-only.
            if (isChecked != mModel.isSelected() && !mParent.isReadOnly()) {
                boolean prepaid = false;
                try {
                    User user = userViewModel.getUser();
                    // If the contract type cannot be parsed, prepaid stays false and the event is
                    // tracked under "services".
                    prepaid = user.getContractType() == User.ContractType.PREPAID;
                } catch (ParseException ex) {}

                // Not yet selected means this toggle is an activation. The event value is the
                // monthly price incl. VAT cut to an int: 4.99 becomes 4; 0 without a monthly price.
                Product product = mModel.getProduct();
                String code = product.info != null ? product.info.code : null;
                int monthlyPrice = product.cost != null && product.cost.monthlyAmount != null ? (int) product.cost.monthlyAmount.amountInclVAT : 0;
                if (!mModel.isSelected()) {
                    ServiceProvider.get(AnalyticsService.class).trackEvent(
                            prepaid ? "services-prepaid" : "services",
                            "activated",
                            code,
                            monthlyPrice
                    );
                    // The parent group decides how the selection changes. With the property
                    // listener registered, that change flows back into the visible control.
                    mParent.selectProduct(mModel);
                } else {
                    ServiceProvider.get(AnalyticsService.class).trackEvent(
                            prepaid ? "services-prepaid" : "services",
                            "deactivated",
                            code,
                            monthlyPrice
                    );
                    mParent.unselectProduct(mModel);
                }
            }
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registers only if bind has already set mModel. A row bound while attached is moved to
        // its new model by bind.
        addPropertyChangeListeners();
    }

    /**
     * Does nothing before the first bind, so attaching an unbound row registers nothing.
     */
    private void addPropertyChangeListeners() {
        if (mModel != null) {
            mModel.addPropertyChangeListener("isSelected", mIsSelectedPropertyChangedListener);
        }
    }

    private void removePropertyChangeListeners() {
        if (mModel != null) {
            mModel.removePropertyChangeListener("isSelected", mIsSelectedPropertyChangedListener);
        }
    }

    /**
     * Unregisters from the model so that a detached row is no longer reached by selection changes.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.removePropertyChangeListeners();
    }

    /**
     * Only the visible control is updated, and only when it differs from the model. The resulting
     * onCheckedChanged then finds isChecked equal to isSelected and returns, so the two listeners
     * do not loop.
     */
    private PropertyChangeListener mIsSelectedPropertyChangedListener = new PropertyChangeListener() {
        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            if (mModel != null) {
                boolean isSelected = mModel.isSelected();
                if (ServiceListitemView.this.enableSwitch.getVisibility() == View.VISIBLE && isSelected != ServiceListitemView.this.enableSwitch.isChecked()) {
                    ServiceListitemView.this.enableSwitch.setChecked(isSelected);
                }
                if (ServiceListitemView.this.mChkEnabled.getVisibility() == View.VISIBLE && isSelected != ServiceListitemView.this.mChkEnabled.isChecked()) {
                    ServiceListitemView.this.mChkEnabled.setChecked(isSelected);
                }
                if (ServiceListitemView.this.mRadioEnabled.getVisibility() == View.VISIBLE && isSelected != ServiceListitemView.this.mRadioEnabled.isChecked()) {
                    ServiceListitemView.this.mRadioEnabled.setChecked(isSelected);
                }
            }
        }
    };

    /**
     * Moves the selection listener from the previous model to the new one. A detached row
     * registers later in onAttachedToWindow, so the listener is never added twice.
     */
    public void bind(@NonNull ProductItemViewModel model, ServiceGroupItemViewModel parent) {
        removePropertyChangeListeners();
        this.mParent = parent;
        // mModel must be set before the setChecked calls below, so that the checked-change
        // listener compares against the new model and treats those calls as echoes.
        this.mModel = model;
        if (getWindowToken() != null) {
            addPropertyChangeListeners();
        }

        Product product = model.getProduct();
        // Without a short description the name text is left unchanged, so a reused row keeps the
        // text it showed before.
        if (product.info != null && product.info.shortDescription != null) {
            this.mTxtName.setText(product.info.shortDescription);
        }

        this.mTxtFeatured.setVisibility(product.marketingOption ? View.VISIBLE : View.GONE);
        // getCost returns null when the product has no cost, which clears the price text.
        this.mTxtCost.setText(this.getCost(product));

        try {
            User user = this.userViewModel.getUser();
            // POSTPAID users get the switch. Every other contract type gets a checkbox when the
            // group allows several options, or a radio button when it does not.
            switch(user.getContractType()) {
                case POSTPAID:
                    this.enableSwitch.setChecked(model.isSelected());
                    this.enableSwitch.setEnabled(!parent.isReadOnly());
                    this.enableSwitch.setVisibility(View.VISIBLE);
                    this.mChkEnabled.setVisibility(View.GONE);
                    this.mRadioEnabled.setVisibility(View.GONE);
                    break;
                default:
                    this.enableSwitch.setVisibility(View.GONE);

                    ServiceGroup group = parent.getServiceGroup();
                    if (group.multipleOptionsAllowed) {
                        this.mChkEnabled.setChecked(model.isSelected());
                        this.mChkEnabled.setEnabled(!parent.isReadOnly());
                        this.mChkEnabled.setVisibility(View.VISIBLE);
                        this.mRadioEnabled.setVisibility(View.GONE);
                    } else {
                        this.mRadioEnabled.setChecked(model.isSelected());
                        this.mRadioEnabled.setEnabled(!parent.isReadOnly());
                        this.mRadioEnabled.setVisibility(View.VISIBLE);
                        this.mChkEnabled.setVisibility(View.GONE);
                    }

                    break;
            }
        } catch (ParseException e) {}
    }

    /**
     * Builds the price label, using the excl-VAT amount for business users and the incl-VAT amount
     * for everyone else. A one-time amount takes priority, and the monthly amount is used only
     * when there is no one-time amount. Example: a consumer with a monthly amountInclVAT of 4.99
     * and no one-time cost gets "€ ", then formatCurrency(4.99), a space, and the per-month
     * string. A cost with both amounts null yields just "€ ", and a null cost returns null.
     */
    private String getCost(Product product) {
        StringBuilder costBuilder = null;
        if (product.cost != null) {
            costBuilder = new StringBuilder("€ ");
            if (product.cost.oneTimeAmount == null && product.cost.monthlyAmount != null) {
                float price = isBusiness ? product.cost.monthlyAmount.amountExclVAT : product.cost.monthlyAmount.amountInclVAT;
                costBuilder.append(CurrencyUtils.formatCurrency(price) + " " + this.getResources().getString(R.string.services_pricemonth));
            } else if (product.cost.oneTimeAmount != null) {
                float price = isBusiness ? product.cost.oneTimeAmount.amountExclVAT : product.cost.oneTimeAmount.amountInclVAT;
                costBuilder.append(CurrencyUtils.formatCurrency(price) + " " + this.getResources().getString(R.string.services_priceonetime));
            }
        }
        return costBuilder == null ? null : costBuilder.toString();
    }
}
