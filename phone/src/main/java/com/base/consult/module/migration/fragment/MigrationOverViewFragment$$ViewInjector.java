/*
 * Binds the migration overview's view fields to views found by resource id in the given source,
 * and wires the change button's click to the fragment's onRequestChange. The fragment triggers
 * inject through ButterKnife.inject once its layout is inflated in onCreateView, and triggers
 * reset through ButterKnife.reset in onDestroyView, so that the fields hold views only while the
 * view hierarchy exists.
 */
package com.base.consult.module.migration.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.obravia.android.widget.ObraviaTextView;
import com.base.consult.R;

public class MigrationOverViewFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final MigrationOverViewFragment target, Object source) {
        View view;
        view = finder.findById(source, R.id.txt_plan_name);
        // A missing view throws at once, so a layout that lacks one of these ids fails during
        // binding instead of later through a null field.
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131820871' for field 'mTxtPlanName' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The cast assumes the layout declares this id with a compatible widget type; any other
        // type throws ClassCastException here.
        target.mTxtPlanName = (ObraviaTextView) view;
        view = finder.findById(source, R.id.txt_cost);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131820872' for field 'mTxtCost' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mTxtCost = (ObraviaTextView) view;
        view = finder.findById(source, R.id.is_readonly_panel);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131820873' for field 'mReadOnlyPanel' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mReadOnlyPanel = (LinearLayout) view;
        view = finder.findById(source, R.id.readonly_text);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131820874' for field 'mReadOnlyText' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mReadOnlyText = (ObraviaTextView) view;
        view = finder.findById(source, R.id.btn_change);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131820875' for field 'mBtnChange' and method 'onRequestChange' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mBtnChange = (Button) view;
        // The listener captures the final target, so a click always calls onRequestChange on the
        // fragment that was bound.
        view.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onRequestChange();
            }
        });
    }

    /**
     * Clears the same five fields that inject sets; the click listener stays attached to the
     * button view itself.
     */
    public static void reset(MigrationOverViewFragment target) {
        target.mTxtPlanName = null;
        target.mTxtCost = null;
        target.mReadOnlyPanel = null;
        target.mReadOnlyText = null;
        target.mBtnChange = null;
    }
}
