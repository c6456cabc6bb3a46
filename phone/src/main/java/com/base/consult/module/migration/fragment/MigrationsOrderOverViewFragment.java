/*
 * Shows the migration order overview: the current plan, the offered plan and its cost, the
 * products being added, the monthly and one-time totals, and an email field with an order button.
 * getInstance puts the offer and the service groups into the arguments, and onCreate reads them
 * back. onCreateView injects the view models, binds the views, passes the offer and groups to
 * MigrationOrderViewModel and fills the screen. Between onResume and onPause the fragment listens
 * to the view model's isBusy, error, orderNumber and emailAddress properties. A confirmed order
 * returns the user to the dashboard home once an order number is set.
 */
package com.base.consult.module.migration.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.obravia.android.input.KeyboardUtils;
import com.obravia.android.widget.ObraviaButton;
import com.obravia.android.widget.ObraviaTextView;
import com.base.consult.R;
import com.base.consult.activity.DashboardActivity;
import com.base.consult.app.ApplicationController;
import com.base.consult.fragment.ConsultFragment;
import com.base.consult.module.AbstractModule;
import com.base.consult.module.ServicesAndMigrationModule;
import com.base.consult.module.common.api.model.Amount;
import com.base.consult.module.common.api.model.Offer;
import com.base.consult.module.common.api.model.Product;
import com.base.consult.module.common.api.parsers.PlanApiResponse;
import com.base.consult.module.common.views.OrderGroupListitemView;
import com.base.consult.module.common.vm.ServiceGroupItemViewModel;
import com.base.consult.module.migration.vm.MigrationOrderViewModel;
import com.base.consult.module.services.vm.ServicesViewModel;
import com.base.consult.user.UserViewModel;
import com.base.consult.utils.CurrencyUtils;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The fragment that shows the order overview
 */
public class MigrationsOrderOverViewFragment extends ConsultFragment
{

  /**
   * These argument keys are shared by getInstance, which writes them, and onCreate, which reads
   * them.
   */
  private static final String KEY_SERVICE_GROUPS = "SERVICE_GROUPS";
  private static final String KEY_OFFER = "OFFER";

  /**
   * These three view models are null until the injection call in onCreateView, so nothing before
   * that point may use them.
   */
  @Inject
  protected MigrationOrderViewModel mMigrationOrderViewModel;
  @Inject
  protected ServicesViewModel mServicesViewModel;
  @Inject
  protected UserViewModel userViewModel;

  /**
   * The view fields below are set by ButterKnife.inject in onCreateView and cleared by
   * ButterKnife.reset in onDestroyView.
   */
  @InjectView(R.id.migrate_to_panel)
  LinearLayout mMigrateToPanel;
  @InjectView(R.id.txt_plan_name)
  ObraviaTextView mPlanNameTextView;
  @InjectView(R.id.txt_cost_new_plan)
  ObraviaTextView mTxtCostNewPlan;
  @InjectView(R.id.txt_amount_per_month)
  ObraviaTextView mTotalAmountTextView;
  @InjectView(R.id.txt_amount_onetime)
  ObraviaTextView mTotalOneTimeTextView;
  @InjectView(R.id.txt_currentPlan)
  ObraviaTextView mCurrentPlanTextView;
  @InjectView(R.id.txt_cost_current_plan)
  ObraviaTextView mCostCurrentPlanTextView;
  @InjectView(R.id.lin_services_groups)
  LinearLayout mServiceGroupsLinearLayout;
  @InjectView(R.id.txt_email)
  EditText mTxtEmail;
  @InjectView(R.id.btn_order)
  ObraviaButton mOrderButton;
  @InjectView(R.id.totalamount_seperator_view)
  View totalAmountSeperatorview;
  @InjectView(R.id.onetimeamount_panel)
  RelativeLayout oneTimeAmountPanel;
  @InjectView(R.id.container_amount_monthly)
  View mContainerAmountMonthly;

  @InjectView(R.id.email_panel)
  View mEmailPanel;

  @InjectView(R.id.btn_edit_email)
  View mBtnEditEmail;

  /**
   * Read from the arguments in onCreate, then used in onCreateView both to seed the view model and
   * to fill the plan name and cost.
   */
  private Offer mOffer;

  /**
   * Shows or hides the loading state from the new isBusy value. It then checks the order button
   * again, so the button is disabled for as long as the view model is busy.
   */
  private PropertyChangeListener isBusyPropertyChangeListener = new PropertyChangeListener()
  {

    @Override
    public void propertyChange(PropertyChangeEvent event)
    {
      showLoading((boolean) event.getNewValue());
      // Disable the button as soon the order is confirmed
      setInitializeOrderButton();
    }
  };

  /**
   * Whatever error the view model holds, the same generic unknown-error message is shown. A change
   * back to a null error shows nothing.
   */
  private PropertyChangeListener errorPropertyChangeListener = new PropertyChangeListener()
  {
    @Override
    public void propertyChange(PropertyChangeEvent event)
    {
      if (mMigrationOrderViewModel.getError() != null)
      {
        // There was an error, display by default the unknown error.
        showError(R.string.api_error_unknown);
      }
    }
  };

  /**
   * Only a non-null order number counts as success. The activity is checked because the fragment
   * may be detached, and going back to home is only possible through DashboardActivity.
   */
  private PropertyChangeListener orderNumberPropertyChangeListener = new PropertyChangeListener()
  {
    @Override
    public void propertyChange(PropertyChangeEvent event)
    {
      if (mMigrationOrderViewModel.getOrderNumber() != null)
      {
        Activity act = getActivity();
        if (act != null && act instanceof DashboardActivity)
        {
          ((DashboardActivity) act).popBackstackToHome();
        }
      }
    }
  };

  /**
   * Each change to the email address enables or disables the order button again, based on whether
   * the address is valid.
   */
  private PropertyChangeListener emailAddressPropertyChangeListener =
      new PropertyChangeListener()
      {
        @Override
        public void propertyChange(PropertyChangeEvent evt)
        {
          setInitializeOrderButton();
        }
      };

  @Override
  public @Nullable
  String getTitle(@NonNull Activity act)
  {
    return act.getString(R.string.orderoverview_title);
  }

  @Override
  public Class<? extends AbstractModule> getModuleType()
  {
    return ServicesAndMigrationModule.class;
  }

  @Override
  public int getModuleSectionIndex()
  {
    return ServicesAndMigrationModule.SECTION_MIGRATIONS;
  }

  /**
   * Set only in onCreate. Kept after onCreateView hands it to the view model, so a recreated view
   * hands the same groups again.
   */
  private ArrayList<ServiceGroupItemViewModel> mParcebleServiceGroupItemViewModels;

  /**
   * This is the way to create the fragment: the offer and the groups travel as parcelables in the
   * arguments, so they are restored when the fragment is recreated.
   */
  public static MigrationsOrderOverViewFragment getInstance(
      @NonNull ArrayList<ServiceGroupItemViewModel> serviceGroupItemViewModels,
      @NonNull Offer offer)
  {
    Bundle args = new Bundle();
    args.putParcelable(MigrationsOrderOverViewFragment.KEY_OFFER, offer);
    args.putParcelableArrayList(MigrationsOrderOverViewFragment.KEY_SERVICE_GROUPS, serviceGroupItemViewModels);
    MigrationsOrderOverViewFragment output = new MigrationsOrderOverViewFragment();
    output.setArguments(args);
    return output;
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);

    // Both values come only from the arguments that getInstance wrote.
    if (getArguments() != null)
    {
      mParcebleServiceGroupItemViewModels = getArguments().getParcelableArrayList(KEY_SERVICE_GROUPS);
      mOffer = getArguments().getParcelable(KEY_OFFER);
    }
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState)
  {

    // Passing false for attachToRoot leaves adding the view to the container to the fragment
    // manager, while the container still supplies the layout parameters.
    View v = inflater.inflate(R.layout.orderoverview_fragment, container, false);
    ((ApplicationController) getActivity().getApplicationContext()).inject(this);
    // Views are bound right after dependency injection, so both the view models and the view
    // fields are set before anything below uses them.
    ButterKnife.inject(this, v);

    // The view model is set up again each time the view is created, and only then given this
    // fragment's offer and service groups. intializeControls depends on this, since it reads the
    // products and totals back from the view model.
    mMigrationOrderViewModel.initializeViewModel();
    mMigrationOrderViewModel.setOffer(mOffer);
    mMigrationOrderViewModel.setServiceGroups(mParcebleServiceGroupItemViewModels);
    mEmailPanel.setVisibility(View.VISIBLE);

    intializeControls(inflater);

    /**
     * Confirm the order and wait for the order number.
     * Once it arrives, the backstack is popped back to the dashboard home.
     */
    mOrderButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        mMigrationOrderViewModel.confirmOrder();
      }
    });

    mBtnEditEmail.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        // Focuses the email field and opens the keyboard for it.
        mTxtEmail.requestFocus();
        KeyboardUtils.showKeyboard(mTxtEmail.getContext());
      }
    });

    TextWatcher watcher = new TextWatcher()
    {

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after)
      {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count)
      {

      }

      @Override
      public void afterTextChanged(Editable s)
      {
        // Each edit is passed to the view model. If the view model reports the change, the
        // emailAddress listener then checks the order button again.
        mMigrationOrderViewModel.setEmailAddress(s.toString());
      }
    };

    // The stored address is written to the field before the watcher is attached, so filling it in
    // does not send the same value back to the view model. A null address shows as an empty field.
    String email = mMigrationOrderViewModel.getEmailAddress();
    mTxtEmail.setText(email != null ? email : "");
    mTxtEmail.addTextChangedListener(watcher);

    return v;
  }

  @Override
  public void onResume()
  {
    super.onResume();
    // Listeners are added here and removed in onPause, so they are registered only once per resume
    // and the view model does not call into a paused fragment.
    addPropertyChangedListeners();
  }

  @Override
  public void onPause()
  {
    super.onPause();
    removePropertyChangeListeners();
  }

  /**
   * Adds property changedlisteners
   */
  private void addPropertyChangedListeners()
  {
    // These property names have to match the names the view model uses when it fires changes, or
    // the listeners never run.
    mMigrationOrderViewModel.addPropertyChangeListener("isBusy", isBusyPropertyChangeListener);
    mMigrationOrderViewModel.addPropertyChangeListener("error", errorPropertyChangeListener);
    mMigrationOrderViewModel.addPropertyChangeListener("orderNumber", orderNumberPropertyChangeListener);
    mMigrationOrderViewModel.addPropertyChangeListener("emailAddress", emailAddressPropertyChangeListener);
  }

  /**
   * Removes property changedlisteners
   */
  private void removePropertyChangeListeners()
  {
    mMigrationOrderViewModel.removePropertyChangeListener("isBusy", isBusyPropertyChangeListener);
    mMigrationOrderViewModel.removePropertyChangeListener("error", errorPropertyChangeListener);
    mMigrationOrderViewModel.removePropertyChangeListener("orderNumber", orderNumberPropertyChangeListener);
    mMigrationOrderViewModel.removePropertyChangeListener("emailAddress", emailAddressPropertyChangeListener);
  }

  private void intializeControls(LayoutInflater inflater)
  {

    setTotalAmount();

    mMigrateToPanel.setVisibility(View.VISIBLE);
    mPlanNameTextView.setText(mOffer.info != null ? mOffer.info.name : null);

    PlanApiResponse response = mServicesViewModel.getCurrentPlan();
    // If there is no current plan, no info or no name, a not-available text is shown. Otherwise
    // the name is upper-cased, so "basic" appears as "BASIC".
    mCurrentPlanTextView.setText((response == null || response.info == null
                                  || response.info.name == null) ? getString(R.string.migrations_plan_not_available) : response.info.name.toUpperCase());
    // If the current plan has no monthly cost, the text view is left as it is.
    if (response != null && response.cost != null && response.cost.monthlyAmount != null)
    {
      mCostCurrentPlanTextView
          .setText("\u20ac " + CurrencyUtils.formatCurrency(response.cost.monthlyAmount.amountInclVAT));
    }

    mTxtCostNewPlan.setText("\u20ac " + CurrencyUtils.formatCurrency(mOffer.cost.monthlyAmount.amountInclVAT));

    // Any existing group views are cleared first, so initialising the controls again does not add
    // a second copy of the groups.
    mServiceGroupsLinearLayout.removeAllViewsInLayout();

    // Only the products to add are shown as a group. A null or empty list shows no group at all.
    ArrayList<Product> productsToAdd = mMigrationOrderViewModel.getProductsToAdd();
    if (productsToAdd != null && productsToAdd.size() > 0)
    {
      addServiceGroup(getString(R.string.orderoverview_add_title), productsToAdd, inflater);
    }

    setInitializeOrderButton();
  }

  private void setInitializeOrderButton()
  {
    // The button is enabled only when the view model is not busy and the email is valid. For
    // example, a valid email while busy keeps it disabled, and once isBusy goes back to false the
    // isBusy listener enables it.
    mOrderButton.setEnabled(!mMigrationOrderViewModel.isBusy() && mMigrationOrderViewModel.isValidEmailAddress());
  }

  /**
   * Sets the total costs. These differs if the customer is a business or consument
   */
  private void setTotalAmount()
  {
    // Business customers see amounts without VAT and consumers see amounts with VAT. For example,
    // with amountInclVAT 12.1 and amountExclVAT 10.0, a business customer sees the 10.0 figure
    // with the excl-VAT label, and a consumer sees 12.1 with the incl-VAT label.
    boolean isBusiness = userViewModel.getUser().isBusinessCustomer();
    Amount totalMonthlyAmount = mMigrationOrderViewModel.getTotalMonthlyAmount();
    String vatLabel = getString(isBusiness ? R.string.orderoverview_total_exclvat : R.string.orderoverview_total_inclvat);
    // Whether the total is shown depends on the incl-VAT amount for both kinds of customer. A null
    // amount, or one of zero or less, hides the monthly container and the separator.
    if (totalMonthlyAmount != null && totalMonthlyAmount.amountInclVAT > 0)
    {
      mContainerAmountMonthly.setVisibility(View.VISIBLE);
      totalAmountSeperatorview.setVisibility(View.VISIBLE);
      float costs = isBusiness ? totalMonthlyAmount.amountExclVAT : totalMonthlyAmount.amountInclVAT;
      mTotalAmountTextView.setText("\u20ac " + CurrencyUtils.formatCurrency(costs) + " " + vatLabel);
    }
    else
    {
      mTotalAmountTextView.setText("");
      mContainerAmountMonthly.setVisibility(View.GONE);
      totalAmountSeperatorview.setVisibility(View.GONE);
    }
    Amount totalOneTimeAmount = mMigrationOrderViewModel.getTotalOneTimeAmount();

    // A one-time total of zero or less, or a null one, hides the one-time panel and the separator.
    if (totalOneTimeAmount != null && totalOneTimeAmount.amountInclVAT > 0)
    {
      float costs = isBusiness ? totalOneTimeAmount.amountExclVAT : totalOneTimeAmount.amountInclVAT;
      mTotalOneTimeTextView.setText("\u20ac " + CurrencyUtils.formatCurrency(costs) + " " + vatLabel);
    }
    else
    {
      oneTimeAmountPanel.setVisibility(View.GONE);
      totalAmountSeperatorview.setVisibility(View.GONE);
    }
  }


  /**
   * Adds an groupview based on the title.
   *
   * @param titleText the title to show
   * @param products  the products to show
   * @param inflater  the inflater to inflate the new view.
   */
  private void addServiceGroup(String titleText, ArrayList<Product> products, LayoutInflater inflater)
  {
    // The container is given as the parent only for layout parameters. The view is added to it
    // explicitly below.
    OrderGroupListitemView view = (OrderGroupListitemView) inflater.inflate(R.layout.order_group_listitemview,
                                                                            mServiceGroupsLinearLayout, false);
    view.bind(titleText, products, "");

    mServiceGroupsLinearLayout.addView(view);
  }

  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    // Clears the view fields through the view injector, so no view is used after the view
    // hierarchy is destroyed.
    ButterKnife.reset(this);
  }

  @Override
  public boolean canGoBack()
  {
    // Back navigation from this screen is always allowed.
    return true;
  }
}
