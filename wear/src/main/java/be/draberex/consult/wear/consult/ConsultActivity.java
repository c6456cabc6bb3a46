/*
 * Consult screen of the wear app. onCreate inflates the layout, binds the container, schedules the
 * next daily run and attaches a ConsultPresenter. The activity implements the presenter's view
 * callbacks. showData, showNoUser and showNoData each clear the shared content container before
 * filling it with one layout. The presenter is detached again in onDestroy.
 */
package be.draberex.consult.wear.consult;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import be.draberex.consult.wear.R;
import be.draberex.consult.wear.consult.model.pojo.ConsultInfo;
import be.draberex.consult.wear.consult.presenter.ConsultPresenter;
import be.draberex.consult.wear.consult.view.ConsultPagerView;
import be.draberex.consult.wear.core.model.service.WearableDataConstants;
import be.draberex.consult.wear.core.view.activity.CoreActivity;
import be.draberex.consult.wear.notification.model.DailyScheduler;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

public class ConsultActivity extends CoreActivity implements ConsultPresenter.ConsultView {
    @Bind(R.id.content_container)
    ViewGroup mContentContainer;

    private ConsultPresenter mPresenter;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.consult_activity_main);

        // Must follow setContentView, because the binder looks up content_container in the
        // inflated layout.
        ButterKnife.bind(this);

        DailyScheduler.scheduleNext(this);

        mPresenter = new ConsultPresenter();
        // Attached last, so any callback the presenter makes finds mContentContainer already
        // bound.
        mPresenter.attachView(this);
    }

    @Override
    protected void onDestroy() {
        // Detached before super.onDestroy, pairing the attachView call made in onCreate.
        mPresenter.detachView();
        super.onDestroy();
    }

    @NonNull
    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setLoading(final boolean displayed) {
        //TODO display spinner
    }

    @Override
    public void showData(final List<ConsultInfo> data) {
        mContentContainer.removeAllViews();
        // attachToRoot is false so inflate returns the pager itself for the cast and setData. With
        // true it would return the container, and the cast would fail.
        ConsultPagerView pagerView = (ConsultPagerView) LayoutInflater.from(this).inflate(R.layout.consult_view_pager, mContentContainer, false);
        pagerView.setData(data);
        mContentContainer.addView(pagerView);

        // The notification broadcast is sent only when real data was shown, not for the no-user or
        // no-data states.
        Intent intent = new Intent(WearableDataConstants.ACTION_BUILD_NOTIFICATION);
        sendBroadcast(intent);
    }

    @Override
    public void showNoUser() {
        mContentContainer.removeAllViews();
        LayoutInflater.from(this).inflate(R.layout.consult_view_nouser, mContentContainer, true);
    }

    @Override
    public void showNoData() {
        mContentContainer.removeAllViews();
        LayoutInflater.from(this).inflate(R.layout.consult_view_nodata, mContentContainer, true);
    }
}
