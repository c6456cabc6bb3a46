/*
 * Binds DashboardActivity's drawer views on top of its parent's bindings. inject runs
 * ConsultActivity's injector first, then looks up each required view by id in the source, casts it
 * into the target field and throws when the view is absent. reset clears the same fields in the
 * same layered order.
 */
package com.base.consult.activity;

import android.support.v4.widget.DrawerLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.base.consult.R;
import com.base.consult.view.drawer.BaseConsultDrawerMenu;

public class DashboardActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.base.consult.activity.DashboardActivity target, Object source) {
    // Parent bindings come first, so this class only adds its own two fields.
    ConsultActivity$$ViewInjector.inject(finder, target, source);
    View view;
    view = finder.findById(source, R.id.drawer);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820692' for field 'mDrawer' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mDrawer = (DrawerLayout) view;
    view = finder.findById(source, R.id.lst_navigationdrawer);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820877' for field 'mLstNavigationdrawer' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mLstNavigationdrawer = (BaseConsultDrawerMenu) view;
  }

  public static void reset(com.base.consult.activity.DashboardActivity target) {
    ConsultActivity$$ViewInjector.reset(target);
    target.mDrawer = null;
    target.mLstNavigationdrawer = null;
  }
}
