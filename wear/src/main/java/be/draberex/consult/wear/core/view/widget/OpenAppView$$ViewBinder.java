/*
 * Wires the optional open-app button in an OpenAppView to its onOpen handler; a layout without
 * that button binds nothing and raises no error.
 */
package be.draberex.consult.wear.core.view.widget;

import android.view.View;

import be.draberex.consult.wear.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class OpenAppView$$ViewBinder<T extends OpenAppView> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findOptionalView(source, R.id.btn_openapp, null);
        if (view != null) {
            // The debouncing listener drops rapid repeat clicks, so one tap sends one broadcast.
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onOpen();
                }
            });
        }
    }

    /**
     * Nothing to clear, since no fields are assigned.
     */
    @Override
    public void unbind(T target) {
    }
}
