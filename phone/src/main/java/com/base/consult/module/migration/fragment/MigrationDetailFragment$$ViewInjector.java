/*
 * Binds the three views MigrationDetailFragment needs from source, looking them up in order, and
 * reset nulls all three. Each lookup throws IllegalStateException when its id is missing. So a
 * layout without btn_order fails only after mLstServicesGroups and mEmptyView have already been
 * assigned.
 */
package com.base.consult.module.migration.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.obravia.android.widget.ObraviaButton;
import com.obravia.android.widget.ObraviaListView;
import com.base.consult.R;

public class MigrationDetailFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, MigrationDetailFragment target, Object source) {
        View view;
        view = finder.findById(source, R.id.lst_services_groups);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131820867" + "' for field 'mLstServicesGroups' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mLstServicesGroups = (ObraviaListView) view;
        // The fragment shows this view when there are no service groups to list and nothing is
        // loading.
        view = finder.findById(source, R.id.empty);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131820705" + "' for field 'mEmptyView' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mEmptyView = (LinearLayout) view;
        view = finder.findById(source, R.id.btn_order);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131820869" + "' for field 'mOrderButton' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mOrderButton = (ObraviaButton) view;
    }

    /**
     * Clearing the fields keeps the fragment from holding views after its view hierarchy goes
     * away.
     */
    public static void reset(MigrationDetailFragment target) {
        target.mLstServicesGroups = null;
        target.mEmptyView = null;
        target.mOrderButton = null;
    }
}
