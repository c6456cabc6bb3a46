/*
 * Activity shown inside the wearable notification card. It inflates its layout, binds its views
 * and attaches a NotificationPresenter, which later calls showData with the first consult entry.
 */
package be.draberex.consult.wear.notification.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import be.draberex.consult.wear.R;
import be.draberex.consult.wear.consult.model.pojo.ConsultInfo;
import be.draberex.consult.wear.core.view.activity.CoreActivity;
import be.draberex.consult.wear.notification.presenter.NotificationPresenter;

import butterknife.Bind;
import butterknife.ButterKnife;

public class NotificationActivity extends CoreActivity implements NotificationPresenter.NotificationView {

    private NotificationPresenter mPresenter;

    @Bind(R.id.txt_title)
    TextView txtTitle;
    @Bind(R.id.txt_value)
    TextView txtValue;
    @Bind(R.id.txt_unit)
    TextView txtUnit;
    @Bind(R.id.progress_value)
    ProgressBar progressValue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, and binding must happen before attaching, because
        // the presenter's result writes into the bound fields.
        setContentView(R.layout.notification_activity_main);
        ButterKnife.bind(this);

        mPresenter = new NotificationPresenter();
        mPresenter.attachView(this);
    }

    @Override
    public Context getContext() {
        // The providers need a Context, and the activity itself serves as one.
        return this;
    }

    @Override
    public void showData(ConsultInfo consultInfo) {
        txtTitle.setText(consultInfo.getMainTitle(this));
        txtValue.setText(consultInfo.getTextualValue(this));
        txtUnit.setText(consultInfo.getTextualUnit(this));
        // Percentual values are drawn as a bar over 0 to 100; for other values the bar is removed
        // from the layout.
        if (consultInfo.isPercentual()) {
            progressValue.setVisibility(View.VISIBLE);
            progressValue.setProgress(consultInfo.getValue());
            progressValue.setMax(100);
        } else {
            progressValue.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching unsubscribes the pending load, so no result arrives after destruction.
        mPresenter.detachView();
        super.onDestroy();
    }
}
