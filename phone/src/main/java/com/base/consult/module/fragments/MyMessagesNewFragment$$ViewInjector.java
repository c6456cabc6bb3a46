/*
 * Butter Knife view binder for MyMessagesNewFragment. inject uses the finder to look up the
 * category spinner and the message text field in the given source and stores them on the target.
 * It fails fast when either view is absent. reset sets both fields back to null.
 */
package com.base.consult.module.fragments;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.base.consult.R;

/**
 * The type My messages new fragment$$ view injector.
 */
public class MyMessagesNewFragment$$ViewInjector {
    /**
     * Inject.
     *
     * @param finder the finder
     * @param target the target
     * @param source the source
     */
    public static void inject(ButterKnife.Finder finder, final com.base.consult.module.fragments.MyMessagesNewFragment target, Object source) {
        View view;
        view = finder.findById(source, R.id.spinner_categories);
        if (view == null) {
            // Both views are required, so a layout missing either id stops injection with an
            // exception instead of leaving a null field.
            throw new IllegalStateException("Required view with id '" +
                "2131820798" + "' for field 'mSpinnerCategories' was not found. If this view is optional add '@Optional' annotation.");
        }
        // The cast assumes the view with this id is a Spinner.
        target.mSpinnerCategories = (Spinner) view;
        view = finder.findById(source, R.id.txt_message);
        if (view == null) {
            throw new IllegalStateException("Required view with id '" +
                "2131820783" + "' for field 'txtSend' was not found. If this view is optional add '@Optional' annotation.");
        }
        target.txtSend = (EditText) view;
    }

    /**
     * Reset.
     *
     * @param target the target
     */
    public static void reset(com.base.consult.module.fragments.MyMessagesNewFragment target) {
        // Undoes inject by dropping both view references.
        target.mSpinnerCategories = null;
        target.txtSend = null;
    }
}
