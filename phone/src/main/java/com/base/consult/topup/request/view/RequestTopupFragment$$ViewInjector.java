/*
 * Binds RequestTopupFragment's amount picker, message field and progress view, and routes clicks
 * on the send view to onSend. Every lookup is required, and a missing view throws
 * IllegalStateException naming the field or method. reset nulls the three fields but leaves the
 * click listener in place, since the listener is not stored in a field.
 */
package com.base.consult.topup.request.view;

import butterknife.ButterKnife;

public class RequestTopupFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.base.consult.topup.request.view.RequestTopupFragment target, Object source) {
    android.view.View view;
    view = finder.findById(source, 2131820827);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820827' for field 'mTopupOtherHeaderView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // Cast at run time; a view of another class at this id throws ClassCastException.
    target.mTopupOtherHeaderView = (com.base.consult.topup.request.view.AmountPickerView) view;
    view = finder.findById(source, 2131820783);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820783' for field 'txtMessage' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.txtMessage = (android.widget.EditText) view;
    view = finder.findById(source, 2131820923);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820923' for field 'progressBar' was not found. If this view is optional add '@Optional' annotation.");
    }
    // progressBar is declared as a plain View, so no cast is applied.
    target.progressBar = view;
    view = finder.findById(source, 2131820830);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820830' for method 'onSend' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The listener captures the final target, and each click calls target.onSend() with no
    // arguments.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onSend();
        }
      });
  }

  public static void reset(com.base.consult.topup.request.view.RequestTopupFragment target) {
    // The send view has no field, so only these three references are cleared.
    target.mTopupOtherHeaderView = null;
    target.txtMessage = null;
    target.progressBar = null;
  }
}
