package com.base.consult.payment;

import com.obravia.android.services.ServiceProvider;
import com.obravia.android.services.logging.LoggingService;
import com.base.consult.data.api.TokenManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import retrofit.RestAdapter;
import retrofit.RetrofitError;

/**
 * The user's saved payment cards, read from the operator API when asked for.
 */
@Singleton
public class PaymentManager {

    private final IPaymentService mService;
    private List<Card> mCards = new ArrayList<>();

    @Inject
    public PaymentManager(RestAdapter restAdapter) {
        mService = restAdapter.create(IPaymentService.class);
    }

    /**
     * Reads the logged-in user's cards on the calling thread (none without a session); when that
     * fails (no network) the cards read last.
     */
    public List<Card> getMyPaymentCards() {
        if (TokenManager.getInstance().getToken() == null) {
            mCards = new ArrayList<>();
            return mCards;
        }
        try {
            IPaymentService.PaymentCardsResponse response = mService.getPaymentCards();
            mCards = response.cards != null ? response.cards : new ArrayList<Card>();
        } catch (RetrofitError e) {
            ServiceProvider.get(LoggingService.class).log(this, e);
        }
        return mCards;
    }
}
