package com.base.consult.module.services.views;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.obravia.android.widget.ObraviaTextView;
import com.base.consult.R;

public class ServiceListitemView$$ViewInjector {
  /**
   * Resolves the six child views of a service row, one by one, in declaration order. It stops at
   * the first id that is missing.
   */
  public static void inject(ButterKnife.Finder finder, final com.base.consult.module.services.views.ServiceListitemView target, Object source) {
    View view;
    view = finder.findById(source, R.id.txt_name);
    if (view == null) {
      throw new java.lang.IllegalStateException("Required view with id '2131820852' for field 'mTxtName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtName = (ObraviaTextView) view;
    view = finder.findById(source, R.id.txt_featured);
    if (view == null) {
      throw new java.lang.IllegalStateException("Required view with id '2131820927' for field 'mTxtFeatured' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtFeatured = (ObraviaTextView) view;
    view = finder.findById(source, R.id.txt_cost);
    if (view == null) {
      throw new java.lang.IllegalStateException("Required view with id '2131820872' for field 'mTxtCost' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtCost = (ObraviaTextView) view;
    // The switch, checkbox and radio button are all required, even though bind shows only one of
    // them, so every row layout must contain all three.
    view = finder.findById(source, R.id.switch_enabled);
    if (view == null) {
      throw new java.lang.IllegalStateException("Required view with id '2131820925' for field 'enableSwitch' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.enableSwitch = (SwitchCompat) view;
    view = finder.findById(source, R.id.chk_enabled);
    if (view == null) {
      throw new java.lang.IllegalStateException("Required view with id '2131820928' for field 'mChkEnabled' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mChkEnabled = (CheckBox) view;
    view = finder.findById(source, R.id.radio_enabled);
    if (view == null) {
      throw new java.lang.IllegalStateException("Required view with id '2131820929' for field 'mRadioEnabled' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mRadioEnabled = (RadioButton) view;
  }

  /**
   * Drops every view reference so the target no longer points into its old layout.
   */
  public static void reset(com.base.consult.module.services.views.ServiceListitemView target) {
    target.mTxtName = null;
    target.mTxtFeatured = null;
    target.mTxtCost = null;
    target.enableSwitch = null;
    target.mChkEnabled = null;
    target.mRadioEnabled = null;
  }
}
