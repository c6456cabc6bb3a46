/*
 * Binds the fragment's annotated view fields to widgets in an inflated hierarchy and clears them
 * again. The fragment calls inject through ButterKnife.inject in onCreateView and reset through
 * ButterKnife.reset in onDestroyView. inject looks up each resource id in turn through the Finder
 * and casts the result to the field's declared type. It stops with an IllegalStateException at the
 * first id it cannot find. That means a layout missing any of these nine ids fails as soon as the
 * view is created, not later when the field is used. reset sets the same nine fields back to null.
 */
package com.base.consult.module.services.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.obravia.android.widget.ObraviaButton;
import com.obravia.android.widget.ObraviaTextView;
import com.base.consult.R;

public class ServicesOrderOverViewFragment$$ViewInjector {
  /**
   * In this fragment the source is the root view inflated from orderoverview_fragment. The Finder
   * decides how the id is searched within it.
   */
  public static void inject(ButterKnife.Finder finder, final ServicesOrderOverViewFragment target, Object source) {
    // One local variable is reused for every lookup; each found view is cast and stored before the
    // next search overwrites it.
    View view;
    view = finder.findById(source, R.id.txt_amount_per_month);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820907' for field 'mTotalAmountTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the layout puts a different widget type under this id,
    // so layout and field types have to change together.
    target.mTotalAmountTextView = (ObraviaTextView) view;
    view = finder.findById(source, R.id.txt_amount_onetime);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820910' for field 'mTotalOneTimeTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTotalOneTimeTextView = (ObraviaTextView) view;
    view = finder.findById(source, R.id.txt_currentPlan);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820901' for field 'mCurrentPlanTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mCurrentPlanTextView = (ObraviaTextView) view;
    view = finder.findById(source, R.id.txt_cost_current_plan);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820902' for field 'mCostCurrentPlanTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mCostCurrentPlanTextView = (ObraviaTextView) view;
    view = finder.findById(source, R.id.lin_services_groups);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820905' for field 'mServiceGroupsLinearLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The service groups container must be a LinearLayout because the fragment adds one inflated
    // group view per product group into it.
    target.mServiceGroupsLinearLayout = (LinearLayout) view;
    view = finder.findById(source, R.id.btn_order);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820869' for field 'mOrderButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mOrderButton = (ObraviaButton) view;
    view = finder.findById(source, R.id.totalamount_seperator_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820908' for field 'totalAmountSeperatorview' was not found. If this view is optional add '@Optional' annotation.");
    }
    // This field is a plain View, so no cast is needed; any widget type under this id works.
    target.totalAmountSeperatorview = view;
    view = finder.findById(source, R.id.onetimeamount_panel);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820909' for field 'oneTimeAmountPanel' was not found. If this view is optional add '@Optional' annotation.");
    }
    // oneTimeAmountPanel is only ever hidden by the fragment, never shown, so it relies on the
    // layout's own initial visibility.
    target.oneTimeAmountPanel = (RelativeLayout) view;
    view = finder.findById(source, R.id.container_amount_monthly);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820906' for field 'mContainerAmountMonthly' was not found. If this view is optional add '@Optional' annotation.");
    }
    // mContainerAmountMonthly is also stored as a plain View, which is enough because the fragment
    // only toggles its visibility.
    target.mContainerAmountMonthly = view;
  }

  /**
   * After reset the fields stay null until the next inject. Any code that touches them between
   * onDestroyView and the next onCreateView would hit a NullPointerException.
   */
  public static void reset(ServicesOrderOverViewFragment target) {
    target.mTotalAmountTextView = null;
    target.mTotalOneTimeTextView = null;
    target.mCurrentPlanTextView = null;
    target.mCostCurrentPlanTextView = null;
    target.mServiceGroupsLinearLayout = null;
    target.mOrderButton = null;
    target.totalAmountSeperatorview = null;
    target.oneTimeAmountPanel = null;
    target.mContainerAmountMonthly = null;
  }
}
