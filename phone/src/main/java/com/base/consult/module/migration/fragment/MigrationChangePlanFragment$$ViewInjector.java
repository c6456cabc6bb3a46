/*
 * Binds mListPlans to the RecyclerView with id list found in source, throwing
 * IllegalStateException if it is absent. reset nulls the field again when the fragment's view is
 * destroyed.
 */
package com.base.consult.module.migration.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.base.consult.R;

public class MigrationChangePlanFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, MigrationChangePlanFragment target, Object source) {
        View view;
        view = finder.findById(source, R.id.list);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" + "2131820870" + "' for field 'mListPlans' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mListPlans = (RecyclerView) view;
    }

    public static void reset(MigrationChangePlanFragment target) {
        target.mListPlans = null;
    }
}
