/*
 * Fills the seven @InjectView fields of ServicesOverViewFragment from an inflated view hierarchy
 * and clears them again. inject must run after the layout is inflated: it looks up each id through
 * the Finder, throws IllegalStateException when one is missing and casts the view to the field's
 * type. reset sets the same seven fields to null, so code touching the views after reset sees
 * null.
 */
package com.base.consult.module.services.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.obravia.android.widget.ObraviaButton;
import com.obravia.android.widget.ObraviaListView;
import com.obravia.android.widget.ObraviaTextView;
import com.base.consult.R;

public class ServicesOverViewFragment$$ViewInjector {
    /**
     * source is whatever the finder searches, here the fragment's root view; the lookups run in a
     * fixed order and the first missing id stops the rest from being assigned.
     */
    public static void inject(ButterKnife.Finder finder, final ServicesOverViewFragment target, Object source) {
        View view;
        view = finder.findById(source, R.id.lst_services_groups);
        // Every one of these views is required, so a layout without this id fails here rather than
        // leaving a null field.
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131820867' for field 'mLstServicesGroups' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The cast throws ClassCastException if the layout declares a different widget type for
        // this id.
        target.mLstServicesGroups = (ObraviaListView) view;
        view = finder.findById(source, R.id.empty);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131820705' for field 'mEmptyView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mEmptyView = (LinearLayout) view;
        view = finder.findById(source, R.id.btn_order);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131820869' for field 'mOrderButton' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mOrderButton = (ObraviaButton) view;
        view = finder.findById(source, R.id.total_amount_panel);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131820868' for field 'mTotalAmountPanel' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mTotalAmountPanel = (LinearLayout) view;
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
        view = finder.findById(source, R.id.swiperefresh);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131820930' for field 'mSwipeRefreshLayout' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mSwipeRefreshLayout = (SwipeRefreshLayout) view;
    }

    /**
     * Only the fields are nulled; listeners set on the views are left as they are.
     */
    public static void reset(ServicesOverViewFragment target) {
        target.mLstServicesGroups = null;
        target.mEmptyView = null;
        target.mOrderButton = null;
        target.mTotalAmountPanel = null;
        target.mReadOnlyPanel = null;
        target.mReadOnlyText = null;
        target.mSwipeRefreshLayout = null;
    }
}
