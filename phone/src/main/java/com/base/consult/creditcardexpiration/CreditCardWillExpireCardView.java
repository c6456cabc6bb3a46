/*
 * Shows a feed card for a payment card that is about to expire. Each constructor asks the
 * application to inject the payment manager. Inflation then binds the child list item view and
 * logs a visibility event. bind looks through the cards the payment manager returns and shows the
 * one the model names, so injection must happen before bind is called.
 */
package com.base.consult.creditcardexpiration;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.obravia.android.bindable.view.IBindableView;
import com.obravia.android.services.ServiceProvider;
import com.obravia.android.services.analytics.AnalyticsService;
import com.base.consult.R;
import com.base.consult.app.ApplicationController;
import com.base.consult.payment.Card;
import com.base.consult.payment.PaymentManager;
import com.base.consult.view.cards.general.CardView;

import java.util.List;

import javax.inject.Inject;

public class CreditCardWillExpireCardView extends CardView implements IBindableView<CreditCardWillExpireCard> {

    @Inject
    protected PaymentManager mPaymentManager;

    @InjectView(R.id.card_listitemview)
    CreditCardWillExpireListItemView mCardListitemview;


    public CreditCardWillExpireCardView(Context context) {
        super(context);
        init();
    }

    public CreditCardWillExpireCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CreditCardWillExpireCardView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        ((ApplicationController) getContext().getApplicationContext()).inject(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.inject(this);
        ServiceProvider.get(AnalyticsService.class).trackEvent("feed", "creditcardexpires", "visible");
    }


    @Override
    public void bind(@NonNull CreditCardWillExpireCard model) {
        List<Card> cards = mPaymentManager.getMyPaymentCards();
        for (Card card : cards) {
            // A card is shown only when the model's parsed config is present and its card number
            // equals a stored card's number. With no match the list item view keeps whatever it
            // showed before, and with several matches the last one wins.
            if (model.getParsedConfig() != null && model.getParsedConfig().getCardNr().equals(card.getCardNr())) {
                mCardListitemview.bind(card, 0);
            }
        }
    }
}
