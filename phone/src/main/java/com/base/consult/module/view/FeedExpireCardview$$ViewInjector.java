/*
 * Binds five views of a FeedExpireCardview by resource id: the message text, the front grid, the
 * back header, the flip container and the top-up button. Each lookup stops with an
 * IllegalStateException naming the missing field. reset sets all five back to null.
 */
package com.base.consult.module.view;

import android.view.View;

import butterknife.ButterKnife;

public class FeedExpireCardview$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, FeedExpireCardview target, Object source) {
        View view;
        view = finder.findById(source, com.base.consult.R.id.txt_message);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131820783" + "' for field 'mTxtMessage' was not found. If this view is optional add '@Optional' annotation.");
        }
        // Each cast assumes the view type in the layout, e.g. txt_message must be an
        // ObraviaTextView or a ClassCastException follows.
        target.mTxtMessage = (com.obravia.android.widget.ObraviaTextView) view;
        view = finder.findById(source, com.base.consult.R.id.front);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131820708" + "' for field 'mFront' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mFront = (com.base.consult.view.cards.general.Grid.CoasterBottomGrid) view;
        view = finder.findById(source, com.base.consult.R.id.back);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131820715" + "' for field 'mBack' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mBack = (TopupHeaderVariableView) view;
        // Fields are filled in this order, so a missing flip_container leaves mTxtMessage, mFront
        // and mBack already set when the exception is thrown.
        view = finder.findById(source, com.base.consult.R.id.flip_container);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131820785" + "' for field 'mFlipContainer' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mFlipContainer = (android.widget.FrameLayout) view;
        view = finder.findById(source, com.base.consult.R.id.btn_go_to_topup);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131820784" + "' for field 'mBtnGoToTopup' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mBtnGoToTopup = (android.widget.LinearLayout) view;
    }

    /**
     * Clears every field inject sets; the target needs a new inject before those views are used
     * again.
     */
    public static void reset(FeedExpireCardview target) {
        target.mTxtMessage = null;
        target.mFront = null;
        target.mBack = null;
        target.mFlipContainer = null;
        target.mBtnGoToTopup = null;
    }

}
