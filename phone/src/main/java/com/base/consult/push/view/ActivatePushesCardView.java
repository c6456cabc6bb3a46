/*
 * Feed card view that lets the user switch on push notifications. Each constructor pulls both view
 * models from the application graph. onFinishInflate binds the click handler and logs a "visible"
 * event, and bind stores the card model. A click enables pushes, logs "opened" and collapses the
 * card to zero height. Once that animation ends, the stored card is deleted from the feed and the
 * feed is refreshed, so bind must have run by then or deleteCard receives null.
 */
package com.base.consult.push.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.animation.Animation;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obravia.android.bindable.view.IBindableView;
import com.obravia.android.services.ServiceProvider;
import com.obravia.android.services.analytics.AnalyticsService;
import com.base.consult.R;
import com.base.consult.app.ApplicationController;
import com.base.consult.data.card.DbCard;
import com.base.consult.push.model.PushViewModel;
import com.base.consult.view.cards.general.CardView;
import com.base.consult.view.feed.FeedViewModel;

import javax.inject.Inject;

/**
 * Feed card that asks the user to enable push notifications.
 */
public class ActivatePushesCardView extends CardView implements IBindableView<DbCard> {

    @Inject
    PushViewModel mPushViewModel;
    @Inject
    FeedViewModel mFeedViewModel;

    private DbCard mActivatePushesCard;

    public ActivatePushesCardView(Context context) {
        super(context);
        init();
    }

    public ActivatePushesCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ActivatePushesCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Injection in every constructor means both view models are set before onFinishInflate or
        // any click can use them.
        ApplicationController.from(getContext()).inject(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Wires the click listener to onCtaClick once inflation has finished; a missing button
        // view makes this throw IllegalStateException.
        ButterKnife.inject(this);

        // track activatepushes shown
        ServiceProvider.get(AnalyticsService.class).trackEvent("feed", "activatepush", "visible");
    }

    @OnClick(R.id.btn_cta)
    void onCtaClick() {
        ServiceProvider.get(AnalyticsService.class).trackEvent("feed", "activatepush", "opened");
        mPushViewModel.setPushNotificationsEnabled(true);

        // Deleting and refreshing wait for onAnimationEnd, so the card leaves the feed only after
        // it has collapsed to height 0.
        setHeight(0, new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removes the exact model instance passed to bind, with the flag passed through as
                // given.
                mFeedViewModel.deleteCard(mActivatePushesCard, true);
                mFeedViewModel.forceRefreshFeed();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        }, true);
    }

    @Override
    public void bind(@NonNull DbCard model) {
        // Kept only so the click handler can name this card when deleting it.
        mActivatePushesCard = model;
    }

}
