/*
 * ButterKnife view binder for MyMessagesDetailFragment. inject looks up five views by resource id
 * in the given source and stores each in the matching fragment field. reset sets those same five
 * fields back to null.
 */
package com.base.consult.module.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.base.consult.R;

public class MyMessagesDetailFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, MyMessagesDetailFragment target, Object source) {
        View view;
        // Each lookup is required. A missing id throws IllegalStateException at once, so the
        // fields after it are not set. A view of the wrong widget type fails the cast with
        // ClassCastException.
        view = finder.findById(source, R.id.spinner_categories);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131820798' for field 'mSpinnerCategories' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.mSpinnerCategories = (Spinner) view;

        view = finder.findById(source, R.id.txt_category);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131820797' for field 'txtCategory' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.txtCategory = (TextView) view;

        view = finder.findById(source, R.id.txt_status);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131820740' for field 'txtStatus' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.txtStatus = (TextView) view;

        view = finder.findById(source, R.id.img_status);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131820739' for field 'imgStatus' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.imgStatus = (ImageView) view;

        view = finder.findById(source, R.id.list_interactions);
        if (view == null) {
            throw new IllegalStateException("Required view with id '2131820799' for field 'lstInteractions' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.lstInteractions = (ListView) view;

    }

    /**
     * Drops the view references so the fragment no longer holds them; these fields read as null
     * until inject runs again.
     */
    public static void reset(MyMessagesDetailFragment target) {
        target.mSpinnerCategories = null;
        target.txtCategory = null;
        target.txtStatus = null;
        target.imgStatus = null;
        target.lstInteractions = null;

    }
}
