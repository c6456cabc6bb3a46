/*
 * Binds the tutorial button of a SettingsTutorialCardview: inject looks it up by id in source and
 * stores it in the target's field, and reset clears that field again.
 */
package com.base.consult.view.cards.tutorial.view;

import android.view.View;

import butterknife.ButterKnife;

import com.base.consult.R;

public class SettingsTutorialCardview$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.base.consult.view.cards.tutorial.view.SettingsTutorialCardview target, Object source) {
    View view;
    view = finder.findById(source, R.id.btn_show_tutorial);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820747' for field 'mBtnShowTutorial' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast requires btn_show_tutorial in the layout to be a LinearLayout; any other view type
    // throws ClassCastException here.
    target.mBtnShowTutorial = (android.widget.LinearLayout) view;
  }

  public static void reset(com.base.consult.view.cards.tutorial.view.SettingsTutorialCardview target) {
    target.mBtnShowTutorial = null;
  }
}
