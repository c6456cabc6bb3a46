/*
 * Binds the arc progress child of a ProgressView into its mArcProgress field, and clears the field
 * on unbind. The lookup is optional, so a layout without that id leaves the field null.
 */
package be.draberex.consult.wear.consult.view;

import android.view.View;

import be.draberex.consult.wear.R;

import butterknife.ButterKnife;

import com.github.lzyzsd.circleprogress.ArcProgress;

public class ProgressView$$ViewBinder<T extends ProgressView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, final Object source) {
        final View view = finder.findOptionalView(source, R.id.arc_progress, null);
        target.mArcProgress = finder.castView(view, R.id.arc_progress, "field 'mArcProgress'");
    }

    @Override
    public void unbind(final T target) {
        target.mArcProgress = null;
    }
}
