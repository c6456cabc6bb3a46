/*
 * Builds the panel from three child views and fills them from two injected view models. The
 * constructor injects, folds the cards and binds once; afterwards bind runs again on each KEY_USER
 * change, heard only between attach and detach. Each bind passes the user to the header and the
 * gauge, picks one card for the gauge and rebuilds the whole card list from scratch. A tap on the
 * header toggles mExpanded, which setExpanded keeps in step with the cards' visibility and the
 * arrow.
 */
package com.base.consult.view.consult;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.base.consult.R;
import com.base.consult.app.ApplicationController;
import com.base.consult.data.api.consult.ApiConsultCard;
import com.base.consult.data.user.User;
import com.base.consult.user.UserViewModel;
import com.base.consult.view.cards.Consult.ConsultCardView;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.List;

import javax.inject.Inject;

/**
 * Consult panel at the top of the feed: the user header, the balance gauge and the usage cards
 * of ConsultViewModel. The usage cards are folded in; a tap on the header unfolds them.
 */
public class ConsultView extends LinearLayout {

    @Inject
    UserViewModel mUserViewModel;
    @Inject
    ConsultViewModel mConsultViewModel;

    private final ConsultUserView mUserView;
    private final ConsultUsageGaugeView mGaugeView;
    private final LinearLayout mLinCards;
    private boolean mExpanded;

    /**
     * Held in a field so that the very instance added on attach can be removed on detach.
     */
    private final PropertyChangeListener mUserListener = new PropertyChangeListener() {
        @Override
        public void propertyChange(PropertyChangeEvent event) {
            bind();
        }
    };

    public ConsultView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_consult, this);
        mUserView = (ConsultUserView) findViewById(R.id.consult_user);
        mGaugeView = (ConsultUsageGaugeView) findViewById(R.id.consult_gauge);
        mLinCards = (LinearLayout) findViewById(R.id.lin_consult_cards);
        mUserView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setExpanded(!mExpanded);
            }
        });
        // Must come before bind, which reads the injected view models.
        ApplicationController.from(context).inject(this);
        setExpanded(false);
        bind();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mUserViewModel.addPropertyChangeListener(UserViewModel.KEY_USER, mUserListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        mUserViewModel.removePropertyChangeListener(UserViewModel.KEY_USER, mUserListener);
        super.onDetachedFromWindow();
    }

    /**
     * Shows what the view models hold now.
     */
    public void bind() {
        User user = mUserViewModel.getUser();
        List<ApiConsultCard> cards = mConsultViewModel.getCards();

        mUserView.bind(user);
        mGaugeView.bind(user, firstWithUsage(cards));

        // Old card views are dropped before inflating, so repeated binds never stack duplicates.
        mLinCards.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (ApiConsultCard card : cards) {
            // Passing the container with attachToRoot false gives the row its layout params;
            // addView then attaches it.
            ConsultCardView cardView = (ConsultCardView) inflater.inflate(R.layout.view_consult_card, mLinCards, false);
            cardView.bind(card);
            mLinCards.addView(cardView);
        }
    }

    public void setExpanded(boolean expanded) {
        mExpanded = expanded;
        mLinCards.setVisibility(expanded ? VISIBLE : GONE);
        mUserView.setExpanded(expanded);
    }

    /**
     * Picks the gauge's card: the first, in list order, that has a percentage or is marked free;
     * otherwise the first card; null when the list is empty. For cards A (neither) and B
     * (percentage 40), B is picked.
     */
    private static ApiConsultCard firstWithUsage(List<ApiConsultCard> cards) {
        for (ApiConsultCard card : cards) {
            if (card.usagePercentage != null || card.usageFree) {
                return card;
            }
        }
        return cards.isEmpty() ? null : cards.get(0);
    }
}
