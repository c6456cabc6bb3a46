/*
 * Builds the home screen from its layout and makes the feed's open-consult click expand the
 * consult panel. It also asks the data provider for a refresh each time the view is created. When
 * that refresh completes, the panel binds its data, unless the view is already gone. It reports
 * FeedModule as its module and takes its title from resources.
 */
package com.base.consult.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.base.consult.R;
import com.base.consult.app.ApplicationController;
import com.base.consult.core.model.provider.DataProvider;
import com.base.consult.module.AbstractModule;
import com.base.consult.module.FeedModule;
import com.base.consult.view.consult.ConsultView;
import com.base.consult.view.feed.FeedView;

import javax.inject.Inject;

/**
 * Home feed: the consult panel above the list of cards. Opening it refreshes the user and the
 * usage cards, and the panel shows them when the refresh ends.
 */
public class FeedFragment extends ConsultFragment {

    @InjectView(R.id.view_consult)
    ConsultView mConsultView;
    @InjectView(R.id.view_feed)
    FeedView mFeedView;

    @Inject
    DataProvider mDataProvider;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills mDataProvider from the application graph; onCreate runs before onCreateView, which
        // needs it.
        ApplicationController.from(getActivity()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_feed, container, false);
        ButterKnife.inject(this, view);
        mFeedView.setOnOpenConsultListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mConsultView.setExpanded(true);
            }
        });
        // Each view creation, including a return from the back stack, starts a new refresh;
        // onStart has nothing to do.
        mDataProvider.refreshConsultFeedData(new DataProvider.RefreshCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onCompleted() {
                // ButterKnife.reset in onDestroyView nulls the view fields, so a refresh that ends
                // after the view is gone skips binding instead of touching a dead view.
                if (mConsultView != null) {
                    mConsultView.bind();
                }
            }
        });
        return view;
    }

    @Override
    public void onDestroyView() {
        // Drops the view references before the view goes; the null check in onCompleted depends on
        // this.
        ButterKnife.reset(this);
        super.onDestroyView();
    }

    @Nullable
    @Override
    public String getTitle(@NonNull Activity activity) {
        return activity.getString(R.string.feed_title);
    }

    @Override
    public Class<? extends AbstractModule> getModuleType() {
        return FeedModule.class;
    }
}
