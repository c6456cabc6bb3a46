/*
 * Connects the fragment's view fields to views in an inflated layout, and clears them again.
 * inject looks up each id through the ButterKnife Finder in the given source. If a view is missing
 * it throws, and otherwise it stores the view in the matching field with a cast. reset sets each
 * of those same fields to null. The fragment calls inject right after inflating its layout and
 * reset from onDestroyView, so the fields are only usable between those two calls.
 */
package com.base.consult.module.migration.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.obravia.android.widget.ObraviaButton;
import com.obravia.android.widget.ObraviaTextView;
import com.base.consult.R;

public class MigrationsOrderOverViewFragment$$ViewInjector {
  /**
   * source is the inflated root view that the fragment passes in. Views are bound one at a time,
   * in the order the fields are declared, so the first missing id stops the binding and any fields
   * after it stay unset.
   */
  public static void inject(ButterKnife.Finder finder, final com.base.consult.module.migration.fragment.MigrationsOrderOverViewFragment target, Object source) {
    View view;
    // The same local is reused for each lookup. Every lookup is followed by a null check, because
    // a missing id would otherwise show up later as a NullPointerException far from its cause.
    view = finder.findById(source, R.id.migrate_to_panel);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820903' for field 'mMigrateToPanel' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast fails with a ClassCastException if the layout declares a different widget type for
    // this id, so the layout and the field type have to change together.
    target.mMigrateToPanel = (LinearLayout) view;
    view = finder.findById(source, R.id.txt_plan_name);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820871' for field 'mPlanNameTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mPlanNameTextView = (ObraviaTextView) view;
    view = finder.findById(source, R.id.txt_cost_new_plan);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820904' for field 'mTxtCostNewPlan' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtCostNewPlan = (ObraviaTextView) view;
    view = finder.findById(source, R.id.txt_amount_per_month);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820907' for field 'mTotalAmountTextView' was not found. If this view is optional add '@Optional' annotation.");
    }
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
    // This container is emptied and refilled with product group views by the fragment each time
    // its controls are initialised.
    view = finder.findById(source, R.id.lin_services_groups);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820905' for field 'mServiceGroupsLinearLayout' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mServiceGroupsLinearLayout = (LinearLayout) view;
    view = finder.findById(source, R.id.txt_email);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820820' for field 'mTxtEmail' was not found. If this view is optional add '@Optional' annotation.");
    }
    // This EditText is bound here with the rest of the views. The fragment attaches its text
    // watcher only after it has filled in the stored address.
    target.mTxtEmail = (EditText) view;
    view = finder.findById(source, R.id.btn_order);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820869' for field 'mOrderButton' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mOrderButton = (ObraviaButton) view;
    view = finder.findById(source, R.id.totalamount_seperator_view);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820908' for field 'totalAmountSeperatorview' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The separator and the three fields at the end are declared as plain View, so they need no
    // cast and accept any widget type in the layout.
    target.totalAmountSeperatorview = view;
    view = finder.findById(source, R.id.onetimeamount_panel);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820909' for field 'oneTimeAmountPanel' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.oneTimeAmountPanel = (RelativeLayout) view;
    view = finder.findById(source, R.id.container_amount_monthly);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820906' for field 'mContainerAmountMonthly' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mContainerAmountMonthly = view;
    view = finder.findById(source, R.id.email_panel);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820911' for field 'mEmailPanel' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mEmailPanel = view;
    // The edit-email control only needs a click listener, so it is kept as a plain View as well.
    view = finder.findById(source, R.id.btn_edit_email);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820912' for field 'mBtnEditEmail' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBtnEditEmail = view;
  }

  /**
   * This clears exactly the fields that inject sets, so the fragment keeps no reference to a
   * destroyed view hierarchy. Any field added to inject needs a matching line here.
   */
  public static void reset(com.base.consult.module.migration.fragment.MigrationsOrderOverViewFragment target) {
    target.mMigrateToPanel = null;
    target.mPlanNameTextView = null;
    target.mTxtCostNewPlan = null;
    target.mTotalAmountTextView = null;
    target.mTotalOneTimeTextView = null;
    target.mCurrentPlanTextView = null;
    target.mCostCurrentPlanTextView = null;
    target.mServiceGroupsLinearLayout = null;
    target.mTxtEmail = null;
    target.mOrderButton = null;
    target.totalAmountSeperatorview = null;
    target.oneTimeAmountPanel = null;
    target.mContainerAmountMonthly = null;
    target.mEmailPanel = null;
    target.mBtnEditEmail = null;
  }
}
