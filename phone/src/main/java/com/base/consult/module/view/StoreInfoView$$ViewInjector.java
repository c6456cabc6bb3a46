/*
 * Finds the child views of a StoreInfoView by resource id, stores each in its matching field, and
 * wires click handling for the email and phone text views; reset clears those fields again. inject
 * takes the same three steps for every view: find it by id through the given finder, stop with
 * IllegalStateException if it is absent, then cast and assign it. Fields are assigned in order, so
 * a missing view leaves the earlier fields set and the later ones untouched. The caller chooses
 * the finder and source, and so chooses the root that the ids are searched under.
 */
package com.base.consult.module.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.base.consult.R;

public class StoreInfoView$$ViewInjector {
  /**
   * target is final so that the anonymous click listeners below can capture it; source is the
   * object searched for each id.
   */
  public static void inject(ButterKnife.Finder finder, final StoreInfoView target, Object source) {
        View view2131820811;

            view2131820811 = finder.findById(source, R.id.view_head);
        // Every required view follows this check. The exception text names the field and, where
        // there is one, the click method that depends on the view.
        if (view2131820811 == null) {
      throw new IllegalStateException("Required view with id '2131820811' for field 'viewHead' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the layout declares a different widget type under this
    // id.
    target.viewHead = (FrameLayout) view2131820811;

        View view2131820818;

            view2131820818 = finder.findById(source, R.id.view_bottom);
        if (view2131820818 == null) {
      throw new IllegalStateException("Required view with id '2131820818' for field 'viewBottom' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.viewBottom = (FrameLayout) view2131820818;

        View view2131820820;

            view2131820820 = finder.findById(source, R.id.txt_email);
        if (view2131820820 == null) {
      throw new IllegalStateException("Required view with id '2131820820' for field 'txtEmail' and method 'onMailShop' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.txtEmail = (TextView) view2131820820;


            // The same view serves as both the field and the click source, so onMailShop runs
            // whenever the email text is tapped.
            view2131820820.setOnClickListener(
              new android.view.View.OnClickListener() {
                @Override public void onClick(
                  android.view.View p0) {
                  target.onMailShop();
                }
              }
                    );
            View view2131820822;

            view2131820822 = finder.findById(source, R.id.txt_phonenumber);
        if (view2131820822 == null) {
      throw new IllegalStateException("Required view with id '2131820822' for field 'txtPhoneNumber' and method 'onCallShop' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.txtPhoneNumber = (TextView) view2131820822;


            // Tapping the phone number text calls onCallShop, which reads the digits back from
            // this same TextView.
            view2131820822.setOnClickListener(
              new android.view.View.OnClickListener() {
                @Override public void onClick(
                  android.view.View p0) {
                  target.onCallShop();
                }
              }
                    );
            View view2131820812;

            view2131820812 = finder.findById(source, R.id.txt_store_name);
        if (view2131820812 == null) {
      throw new IllegalStateException("Required view with id '2131820812' for field 'txtStoreName' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.txtStoreName = (TextView) view2131820812;

        View view2131820816;

            view2131820816 = finder.findById(source, R.id.btn_navigation);
        if (view2131820816 == null) {
      throw new IllegalStateException("Required view with id '2131820816' for field 'btnNavigation' was not found. If this view is optional add '@Optional' annotation.");
    }
    // btnNavigation is typed as a FrameLayout, so the layout must declare a FrameLayout or a
    // subclass under this id.
    target.btnNavigation = (FrameLayout) view2131820816;

        View view2131820819;

            view2131820819 = finder.findById(source, R.id.holder_email);
        if (view2131820819 == null) {
      throw new IllegalStateException("Required view with id '2131820819' for field 'holderEmail' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The holder layouts wrap the email and phone rows; StoreInfoView hides them when the shop has
    // no such contact.
    target.holderEmail = (LinearLayout) view2131820819;

        View view2131820821;

            view2131820821 = finder.findById(source, R.id.holder_phone);
        if (view2131820821 == null) {
      throw new IllegalStateException("Required view with id '2131820821' for field 'holderPhone' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.holderPhone = (LinearLayout) view2131820821;

        View view2131820817;

            view2131820817 = finder.findById(source, R.id.txt_distance);
        if (view2131820817 == null) {
      throw new IllegalStateException("Required view with id '2131820817' for field 'txtDistance' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.txtDistance = (TextView) view2131820817;

        View view2131820815;

            view2131820815 = finder.findById(source, R.id.txt_store_address);
        if (view2131820815 == null) {
      throw new IllegalStateException("Required view with id '2131820815' for field 'txtStoreAddress' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.txtStoreAddress = (TextView) view2131820815;

        View view2131820814;

            view2131820814 = finder.findById(source, R.id.img_selfpay);
        if (view2131820814 == null) {
      throw new IllegalStateException("Required view with id '2131820814' for field 'imgSelfPay' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.imgSelfPay = (ImageView) view2131820814;

        View view2131820813;

            view2131820813 = finder.findById(source, R.id.img_fix2go);
        if (view2131820813 == null) {
      throw new IllegalStateException("Required view with id '2131820813' for field 'imgFix2go' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.imgFix2go = (ImageView) view2131820813;
      }

  /**
   * Drops the references to all twelve injected views so the target no longer holds them. The
   * click listeners set in inject stay on the email and phone views.
   */
  public static void reset(StoreInfoView target) {
    target.viewHead = null;
    target.viewBottom = null;
    target.txtEmail = null;
    target.txtPhoneNumber = null;
    target.txtStoreName = null;
    target.btnNavigation = null;
    target.holderEmail = null;
    target.holderPhone = null;
    target.txtDistance = null;
    target.txtStoreAddress = null;
    target.imgSelfPay = null;
    target.imgFix2go = null;
  }
}
