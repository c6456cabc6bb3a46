package com.base.consult.payment;

import retrofit.http.GET;

/**
 * The user's saved payment cards on the operator API.
 */
public interface IPaymentService {

    /**
     * Synchronous: returns the answer or throws a RetrofitError.
     */
    @GET("/payment-cards")
    PaymentCardsResponse getPaymentCards();

    class PaymentCardsResponse {
        java.util.List<Card> cards;
    }
}
