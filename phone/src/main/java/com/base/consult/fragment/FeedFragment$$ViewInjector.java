/*
 * Binds a FeedFragment's views from a source through a ButterKnife Finder: inject fills
 * mConsultView and mFeedView, and reset sets both back to null so the fragment drops its view
 * references.
 */
package com.base.consult.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.base.consult.R;

public class FeedFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.base.consult.fragment.FeedFragment target, Object source) {
    View view;
    view = finder.findById(source, R.id.view_consult);
    // Lookups run in order, and a missing view throws IllegalStateException; if the second lookup
    // fails, mConsultView is already set.
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820786' for field 'mConsultView' was not found. If this view is optional add '@Optional' annotation.");
    }
    // The cast throws ClassCastException if the view with this id is of another type.
    target.mConsultView = (com.base.consult.view.consult.ConsultView) view;
    view = finder.findById(source, R.id.view_feed);
    if (view == null) {
      throw new IllegalStateException("Required view with id '2131820787' for field 'mFeedView' was not found. If this view is optional add '@Optional' annotation.");
    }
    target.mFeedView = (com.base.consult.view.feed.FeedView) view;
  }

  public static void reset(com.base.consult.fragment.FeedFragment target) {
    target.mConsultView = null;
    target.mFeedView = null;
  }
}
