/*
 * Binds the cancel and OK buttons of a ConfirmBackDialogFragment: inject looks each one up by id
 * in the source, throws IllegalStateException if either is missing, and assigns it to the
 * fragment's field. reset sets both fields to null so the fragment drops its view references.
 */
package com.base.consult.module.services.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.obravia.android.widget.ObraviaButton;
import com.base.consult.R;

public class ConfirmBackDialogFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.base.consult.module.services.fragment.ConfirmBackDialogFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.btn_cancel);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820751' for field 'btn_cancel' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast is checked only at run time; a view of another type under this id raises
    // ClassCastException here.
    target.btn_cancel = (ObraviaButton) view;
    view = finder.findById(source, R.id.btn_ok);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820752' for field 'btn_ok' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.btn_ok = (ObraviaButton) view;
  }

  public static void reset(com.base.consult.module.services.fragment.ConfirmBackDialogFragment target) {
    target.btn_cancel = null;
    target.btn_ok = null;
  }
}
