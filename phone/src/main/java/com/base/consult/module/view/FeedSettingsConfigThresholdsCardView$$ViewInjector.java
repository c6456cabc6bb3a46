/*
 * Binds the eight child views of a FeedSettingsConfigThresholdsCardView into the card's fields,
 * looking each one up by resource id under source through ButterKnife's Finder, and reset clears
 * those fields again. inject walks the ids in a fixed order and throws IllegalStateException at
 * the first one that is missing. It casts each view it finds to the field's widget type. reset
 * nulls the same eight fields. inject must run after the card's layout exists and before any code
 * reads the fields, and after reset the fields stay null until inject runs again.
 */
package com.base.consult.module.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.obravia.android.widget.ObraviaButton;
import com.obravia.android.widget.ObraviaSeekBar;
import com.obravia.android.widget.ObraviaTextView;
import com.base.consult.R;

public class FeedSettingsConfigThresholdsCardView$$ViewInjector {
    /**
     * source is whatever the Finder can search, such as a View. If a lookup fails part way, the
     * fields assigned before the throw keep their new values and the later ones are left as they
     * were.
     */
    public static void inject(ButterKnife.Finder finder, final FeedSettingsConfigThresholdsCardView target, Object source) {
        View view;
        view = finder.findById(source, R.id.sk_credit_below);
        if(view == null) {
            throw new IllegalStateException("Required view with id \'2131820710\' for field \'mSkCreditBelow\' was not found. If this view is optional add \'@Optional\' annotation.");
        }

        // A view with this id that is not an ObraviaSeekBar fails here with ClassCastException,
        // not with the missing-view exception above.
        target.mSkCreditBelow = (ObraviaSeekBar)view;
        view = finder.findById(source, R.id.txt_credit_below_value);
        if(view == null) {
            throw new IllegalStateException("Required view with id \'2131820711\' for field \'mTxtCreditBelowValue\' was not found. If this view is optional add \'@Optional\' annotation.");
        }

        target.mTxtCreditBelowValue = (ObraviaTextView)view;
        view = finder.findById(source, R.id.sk_credit_expires_in);
        if(view == null) {
            throw new IllegalStateException("Required view with id \'2131820712\' for field \'mSkCreditExpiresIn\' was not found. If this view is optional add \'@Optional\' annotation.");
        }

        target.mSkCreditExpiresIn = (ObraviaSeekBar)view;
        view = finder.findById(source, R.id.txt_credit_expires_in_value);
        if(view == null) {
            throw new IllegalStateException("Required view with id \'2131820713\' for field \'mTxtCreditExpiresInValue\' was not found. If this view is optional add \'@Optional\' annotation.");
        }

        target.mTxtCreditExpiresInValue = (ObraviaTextView)view;
        view = finder.findById(source, R.id.lin_enable_disable_container);
        if(view == null) {
            throw new IllegalStateException("Required view with id \'2131820709\' for field \'mLinEnableDisableContainer\' was not found. If this view is optional add \'@Optional\' annotation.");
        }

        // The enable/disable container and the front and back views below are cast to plain
        // LinearLayout and FrameLayout, so any subclass of those in the layout also passes.
        target.mLinEnableDisableContainer = (LinearLayout)view;
        view = finder.findById(source, R.id.btn_save);
        if(view == null) {
            throw new IllegalStateException("Required view with id \'2131820714\' for field \'mBtnSave\' was not found. If this view is optional add \'@Optional\' annotation.");
        }

        target.mBtnSave = (ObraviaButton)view;
        view = finder.findById(source, R.id.front);
        if(view == null) {
            throw new IllegalStateException("Required view with id \'2131820708\' for field \'mFront\' was not found. If this view is optional add \'@Optional\' annotation.");
        }

        target.mFront = (LinearLayout)view;
        view = finder.findById(source, R.id.back);
        if(view == null) {
            throw new IllegalStateException("Required view with id \'2131820715\' for field \'mBack\' was not found. If this view is optional add \'@Optional\' annotation.");
        }

        target.mBack = (FrameLayout)view;
    }

    /**
     * Only the references are dropped; the views stay attached to their parent, and their state is
     * unchanged.
     */
    public static void reset(FeedSettingsConfigThresholdsCardView target) {
        target.mSkCreditBelow = null;
        target.mTxtCreditBelowValue = null;
        target.mSkCreditExpiresIn = null;
        target.mTxtCreditExpiresInValue = null;
        target.mLinEnableDisableContainer = null;
        target.mBtnSave = null;
        target.mFront = null;
        target.mBack = null;
    }
}
