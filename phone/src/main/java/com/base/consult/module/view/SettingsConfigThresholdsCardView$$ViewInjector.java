/*
 * Binds the eight child views of a SettingsConfigThresholdsCardView to its fields by id: a title,
 * two value labels, two seek bars, two buttons and a container. Each lookup goes through the
 * finder and throws an IllegalStateException naming the field when the id is missing. reset nulls
 * all eight fields.
 */
package com.base.consult.module.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.obravia.android.widget.ObraviaButton;
import com.obravia.android.widget.ObraviaSeekBar;
import com.obravia.android.widget.ObraviaTextView;
import com.base.consult.R;

public class SettingsConfigThresholdsCardView$$ViewInjector {
  /**
   * Lookups run in a fixed order, so a missing id aborts the method after the earlier fields are
   * already set and leaves the later ones unassigned.
   */
  public static void inject(ButterKnife.Finder finder, final com.base.consult.module.view.SettingsConfigThresholdsCardView target, Object source) {
    View view;
    view = finder.findById(source, R.id.txt_card_title);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820699' for field 'mTxtCardTitle' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The title and both value labels must be ObraviaTextView, or the cast throws
    // ClassCastException.
    target.mTxtCardTitle = (ObraviaTextView) view;
    view = finder.findById(source, R.id.txt_credit_expires_in_value);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820713' for field 'mTxtCreditExpiresInValue' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtCreditExpiresInValue = (ObraviaTextView) view;
    // Both buttons must be ObraviaButton in the layout.
    view = finder.findById(source, R.id.btn_enable_disable);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820745' for field 'mBtnEnableDisable' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBtnEnableDisable = (ObraviaButton) view;
    view = finder.findById(source, R.id.btn_reset);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820746' for field 'mBtnReset' was not found. If this view is optional add '@Optional' annotation.");
    }
    // findById returns null when the id is absent. The null check comes before the cast because
    // casting null would succeed silently and leave the field null.
    target.mBtnReset = (ObraviaButton) view;
    // The two threshold sliders must be ObraviaSeekBar. A standard SeekBar fails the cast.
    view = finder.findById(source, R.id.sk_credit_below);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820710' for field 'mSkCreditBelow' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mSkCreditBelow = (ObraviaSeekBar) view;
    view = finder.findById(source, R.id.sk_credit_expires_in);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820712' for field 'mSkCreditExpiresIn' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mSkCreditExpiresIn = (ObraviaSeekBar) view;
    // The container is cast to LinearLayout, so any LinearLayout subclass in the layout also
    // passes.
    view = finder.findById(source, R.id.lin_enable_disable_container);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820709' for field 'mLinEnableDisableContainer' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLinEnableDisableContainer = (LinearLayout) view;
    // This label is the last lookup, so a missing id anywhere earlier leaves this field null.
    view = finder.findById(source, R.id.txt_credit_below_value);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820711' for field 'mTxtCreditBelowValue' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mTxtCreditBelowValue = (ObraviaTextView) view;
  }

  /**
   * Clears every field inject may have set, including those assigned before a failure; the card
   * must be injected again before these views are used.
   */
  public static void reset(com.base.consult.module.view.SettingsConfigThresholdsCardView target) {
    target.mTxtCardTitle = null;
    target.mTxtCreditExpiresInValue = null;
    target.mBtnEnableDisable = null;
    target.mBtnReset = null;
    target.mSkCreditBelow = null;
    target.mSkCreditExpiresIn = null;
    target.mLinEnableDisableContainer = null;
    target.mTxtCreditBelowValue = null;
  }
}
