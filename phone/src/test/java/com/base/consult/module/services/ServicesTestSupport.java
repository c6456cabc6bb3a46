package com.base.consult.module.services;

import static org.junit.Assert.fail;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.consult.PhoneTestSupport;
import com.base.consult.activity.DashboardActivity;
import com.base.consult.activity.StartUpActivity;
import com.base.consult.R;
import com.base.consult.module.migration.views.MigrationLayout;
import com.base.consult.module.services.views.ServiceListitemView;

/**
 * Opens the services and migration screens by their URIs and finds product rows by name.
 */
public abstract class ServicesTestSupport extends PhoneTestSupport {

    /** Starts the app on that URI and waits until the text shows. */
    protected DashboardActivity open(String uri, String text) {
        DashboardActivity dashboard = startApp(new Intent(app(), StartUpActivity.class).setData(Uri.parse(uri)));
        waitForText(dashboard, text);
        return dashboard;
    }

    protected static void waitForText(final DashboardActivity dashboard, final String text) {
        waitFor(() -> screenTexts(dashboard).contains(text));
    }

    /** The view of that type that shows the text (a product row, an offer row). */
    protected static <T extends View> T row(View root, String text, Class<T> type) {
        TextView label = find(root, text);
        if (label == null) {
            fail("no " + text + " in " + texts(root));
        }
        View view = label;
        while (!type.isInstance(view)) {
            view = (View) view.getParent();
        }
        return type.cast(view);
    }

    private static TextView find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static final String CHANGE_PLAN = "consult://servicesmigration/migration/changeplan";

    /** The detail of BASE Smart 25, opened from the offer list. */
    protected DashboardActivity detail() {
        DashboardActivity dashboard = open(CHANGE_PLAN, "BASE Smart 25");
        row(dashboard.findViewById(R.id.feed_fragment), "BASE Smart 25", MigrationLayout.class).performClick();
        waitForText(dashboard, "Spotify option");
        return dashboard;
    }

    /** The order review of BASE Smart 25 with Spotify added. */
    protected DashboardActivity review() {
        DashboardActivity dashboard = detail();
        control(dashboard, "Spotify option").performClick();
        dashboard.findViewById(R.id.btn_order).performClick();
        settle();
        return dashboard;
    }

    protected static View control(DashboardActivity dashboard, String product) {
        return row(dashboard.findViewById(R.id.feed_fragment), product, ServiceListitemView.class).findViewById(R.id.switch_enabled);
    }
}
