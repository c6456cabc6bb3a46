/*
 * Butter Knife binder for ConsultActivity. bind looks up the required content_container view in
 * the source, casts it and stores it in mContentContainer, and fails if the view is absent. unbind
 * sets the field back to null.
 */
package be.draberex.consult.wear.consult;

import android.view.View;
import android.view.ViewGroup;

import be.draberex.consult.wear.R;

import butterknife.ButterKnife;

// Generated code from Butter Knife. Do not modify!
public class ConsultActivity$$ViewBinder<T extends be.draberex.consult.wear.consult.ConsultActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content_container, "field 'mContentContainer'");
    target.mContentContainer = finder.castView(view, R.id.content_container, "field 'mContentContainer'");
  }

  @Override
  public void unbind(T target) {
    target.mContentContainer = null;
  }
}
