/*
 * Binds the four views of NotificationActivity's layout to its fields and clears them again on
 * unbind.
 */
package be.draberex.consult.wear.notification.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import be.draberex.consult.wear.R;

import butterknife.ButterKnife;

public class NotificationActivity$$ViewBinder<T extends NotificationActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        // Each lookup is required: a missing id makes findRequiredView fail with the quoted field
        // name in its message, and castView then casts the view to the field's type.
        view = finder.findRequiredView(source, R.id.txt_title, "field 'txtTitle'");
        target.txtTitle = finder.castView(view, R.id.txt_title, "field 'txtTitle'");
        view = finder.findRequiredView(source, R.id.txt_value, "field 'txtValue'");
        target.txtValue = finder.castView(view, R.id.txt_value, "field 'txtValue'");
        view = finder.findRequiredView(source, R.id.txt_unit, "field 'txtUnit'");
        target.txtUnit = finder.castView(view, R.id.txt_unit, "field 'txtUnit'");
        view = finder.findRequiredView(source, R.id.progress_value, "field 'progressValue'");
        target.progressValue = finder.castView(view, R.id.progress_value, "field 'progressValue'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the views be collected once the activity lets go of them.
        target.txtTitle = null;
        target.txtValue = null;
        target.txtUnit = null;
        target.progressValue = null;
    }
}
