/*
 * Binds ConsultPagerView's pager and page indicator fields to their views by id, and clears both
 * in unbind.
 */
package be.draberex.consult.wear.consult.view;

import android.view.View;

import be.draberex.consult.wear.R;

import butterknife.ButterKnife;

public class ConsultPagerView$$ViewBinder<T extends ConsultPagerView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'mGridViewPager'");
    target.mGridViewPager = finder.castView(view, R.id.pager, "field 'mGridViewPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.indicator, "field 'mIndicator'");
  }

  @Override public void unbind(T target) {
    target.mGridViewPager = null;
    target.mIndicator = null;
  }
}
