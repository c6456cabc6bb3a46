/*
 * Binds InteractionView's content text, card frame and timestamp text from source, and reset nulls
 * them. InteractionView calls ButterKnife.inject from onFinishInflate, which reaches this inject,
 * so the three fields are set once the layout's children exist. A missing id throws
 * IllegalStateException.
 */
package com.base.consult.module.view;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.obravia.android.widget.ObraviaTextView;
import com.base.consult.R;

public class InteractionView$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final InteractionView target, Object source) {
        View view;
        view = finder.findById(source, R.id.txt_content);
        if(view == null) {
            throw new IllegalStateException("Required view with id \'2131820726\' for field \'mTxtContent\' was not found. If this view is optional add \'@Optional\' annotation.");
        }

        target.mTxtContent = (ObraviaTextView)view;
        view = finder.findById(source, R.id.view_card);
        if(view == null) {
            throw new IllegalStateException("Required view with id \'2131820725\' for field \'mViewCard\' was not found. If this view is optional add \'@Optional\' annotation.");
        }

        // view_card must be a FrameLayout or a subclass, or this cast throws ClassCastException.
        target.mViewCard = (FrameLayout)view;
        view = finder.findById(source, R.id.txt_timestamp);
        if(view == null) {
            throw new IllegalStateException("Required view with id \'2131820727\' for field \'mTxtTimestamp\' was not found. If this view is optional add \'@Optional\' annotation.");
        }

        target.mTxtTimestamp = (ObraviaTextView)view;
    }

    public static void reset(InteractionView target) {
        target.mTxtContent = null;
        target.mViewCard = null;
        target.mTxtTimestamp = null;
    }
}
