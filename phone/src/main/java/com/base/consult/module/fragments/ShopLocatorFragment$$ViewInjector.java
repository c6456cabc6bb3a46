/*
 * Ties the three views in the shop locator layout to ShopLocatorFragment's fields, and later
 * clears them. inject looks up each id through the Finder in the given source, fails fast with
 * IllegalStateException when a view is absent, and casts it to the field's type. reset nulls the
 * same three fields, and the fragment calls it when its view is destroyed.
 */
package com.base.consult.module.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.base.consult.R;

/**
 * ShopLocatorFragment binder
 *
 */
public class ShopLocatorFragment$$ViewInjector {
  /**
   * Views are bound in order: map container, store info, then locate-me button; a missing view
   * throws at that point, so the fields bound before it stay set.
   */
  public static void inject(ButterKnife.Finder finder, final com.base.consult.module.fragments.ShopLocatorFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.container_map);
    if (view == null) {
      throw new java.lang.IllegalStateException("Required view with id '2131820808' for field 'mapContainer' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mapContainer = (android.widget.FrameLayout) view;
    view = finder.findById(source, R.id.view_store_info);
    if (view == null) {
      throw new java.lang.IllegalStateException("Required view with id '2131820810' for field 'viewStoreInfo' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.viewStoreInfo = (com.base.consult.module.view.StoreInfoView) view;
    view = finder.findById(source, R.id.btn_locate_me);
    if (view == null) {
      throw new java.lang.IllegalStateException("Required view with id '2131820809' for field 'mBtnLocateMe' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mBtnLocateMe = (android.widget.FrameLayout) view;
  }

  /**
   * Called through ButterKnife.reset in onDestroyView, so the fragment holds no views after its
   * view hierarchy is gone.
   */
  public static void reset(com.base.consult.module.fragments.ShopLocatorFragment target) {
    target.mapContainer = null;
    target.viewStoreInfo = null;
    target.mBtnLocateMe = null;
  }
}
