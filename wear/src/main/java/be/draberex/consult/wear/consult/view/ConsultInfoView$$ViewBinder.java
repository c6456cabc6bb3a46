/*
 * Wires a ConsultInfoView to its layout. bind looks up each required child by id, casts it to the
 * field's type and assigns it, and attaches click handlers to the value and content containers.
 * unbind clears the same fields. Because the fields are package-private, this class must stay in
 * the same package as ConsultInfoView.
 */
package be.draberex.consult.wear.consult.view;

import android.view.View;

import be.draberex.consult.wear.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ConsultInfoView$$ViewBinder<T extends ConsultInfoView> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the view searched for the ids. The quoted text names the field or method in the
   * error raised when a required view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.txt_card_title, "field 'mTxtCardTitle'");
    target.mTxtCardTitle = finder.castView(view, R.id.txt_card_title, "field 'mTxtCardTitle'");
    view = finder.findRequiredView(source, R.id.txt_card_description, "field 'mTxtCardDescription'");
    target.mTxtCardDescription = finder.castView(view, R.id.txt_card_description, "field 'mTxtCardDescription'");
    view = finder.findRequiredView(source, R.id.txt_card_usage, "field 'mTxtCardUsage'");
    target.mTxtCardUsage = finder.castView(view, R.id.txt_card_usage, "field 'mTxtCardUsage'");
    view = finder.findRequiredView(source, R.id.txt_card_date, "field 'mTxtCardDate'");
    target.mTxtCardDate = finder.castView(view, R.id.txt_card_date, "field 'mTxtCardDate'");
    view = finder.findRequiredView(source, R.id.progress_circular, "field 'mCircularProgress'");
    target.mCircularProgress = finder.castView(view, R.id.progress_circular, "field 'mCircularProgress'");
    view = finder.findRequiredView(source, R.id.progress_simple, "field 'mSimpleProgress'");
    target.mSimpleProgress = finder.castView(view, R.id.progress_simple, "field 'mSimpleProgress'");
    view = finder.findRequiredView(source, R.id.txt_circular_value, "field 'mTxtCircularValue'");
    target.mTxtCircularValue = finder.castView(view, R.id.txt_circular_value, "field 'mTxtCircularValue'");
    view = finder.findRequiredView(source, R.id.txt_simple_value, "field 'mTxtSimpleValue'");
    target.mTxtSimpleValue = finder.castView(view, R.id.txt_simple_value, "field 'mTxtSimpleValue'");
    view = finder.findRequiredView(source, R.id.txt_circular_unit, "field 'mTxtCircularUnit'");
    target.mTxtCircularUnit = finder.castView(view, R.id.txt_circular_unit, "field 'mTxtCircularUnit'");
    view = finder.findRequiredView(source, R.id.txt_simple_unit, "field 'mTxtSimpleUnit'");
    target.mTxtSimpleUnit = finder.castView(view, R.id.txt_simple_unit, "field 'mTxtSimpleUnit'");
    view = finder.findRequiredView(source, R.id.txt_circular_progress_description, "field 'mTxtCircularDescription'");
    target.mTxtCircularDescription = finder.castView(view, R.id.txt_circular_progress_description, "field 'mTxtCircularDescription'");
    view = finder.findRequiredView(source, R.id.txt_simple_progress_description, "field 'mTxtSimpleDescription'");
    target.mTxtSimpleDescription = finder.castView(view, R.id.txt_simple_progress_description, "field 'mTxtSimpleDescription'");
    // value_container is both stored in a field and wired to onValueClick.
    view = finder.findRequiredView(source, R.id.value_container, "field 'mValueContainer' and method 'onValueClick'");
    target.mValueContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onValueClick();
      }
    });
    // content_container only gets a click handler; no field keeps it, so unbind has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.content_container, "method 'onContentClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onContentClick();
      }
    });
  }

  /**
   * Clears every field bound above. The click listeners stay on their views.
   */
  @Override public void unbind(T target) {
    target.mTxtCardTitle = null;
    target.mTxtCardDescription = null;
    target.mTxtCardUsage = null;
    target.mTxtCardDate = null;
    target.mCircularProgress = null;
    target.mSimpleProgress = null;
    target.mTxtCircularValue = null;
    target.mTxtSimpleValue = null;
    target.mTxtCircularUnit = null;
    target.mTxtSimpleUnit = null;
    target.mTxtCircularDescription = null;
    target.mTxtSimpleDescription = null;
    target.mValueContainer = null;
  }
}
