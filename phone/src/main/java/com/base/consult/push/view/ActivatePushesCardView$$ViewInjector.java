/*
 * Attaches a click listener that calls ActivatePushesCardView.onCtaClick. inject throws
 * IllegalStateException when the view with that id is missing. reset is empty because no view
 * fields are stored.
 */
package com.base.consult.push.view;

import butterknife.ButterKnife;

public class ActivatePushesCardView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.base.consult.push.view.ActivatePushesCardView target, Object source) {
    android.view.View view;
    view = finder.findById(source, 2131820924);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820924' for method 'onCtaClick' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The anonymous listener captures target, which is why the parameter is final.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onCtaClick();
        }
      });
  }

  public static void reset(com.base.consult.push.view.ActivatePushesCardView target) {
  }
}
