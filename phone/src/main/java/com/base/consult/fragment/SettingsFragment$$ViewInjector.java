/*
 * Binds the LinearLayout lin_setting_cards to mLinSettingCards of a SettingsFragment, throwing
 * IllegalStateException if it is absent; reset sets the field back to null.
 */
package com.base.consult.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.base.consult.R;

public class SettingsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.base.consult.fragment.SettingsFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.lin_setting_cards);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820807' for field 'mLinSettingCards' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLinSettingCards = (android.widget.LinearLayout) view;
  }

  public static void reset(com.base.consult.fragment.SettingsFragment target) {
    target.mLinSettingCards = null;
  }
}
