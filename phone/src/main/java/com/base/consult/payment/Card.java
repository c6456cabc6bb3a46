package com.base.consult.payment;

import android.support.annotation.Nullable;

import org.joda.time.DateTime;

/**
 * A payment card the user saved: the masked number ("4921XXXXXXXX3456"), its expiry as "MMYY"
 * and its type.
 */
public class Card {

    private String cardNr;
    private String expirationDate;
    private PaymentType paymentType;

    public String getCardNr() {
        return cardNr;
    }

    /**
     * "MMYY" as the card shows it; "" when unknown.
     */
    public String getExpirationDateAsString() {
        return expirationDate == null ? "" : expirationDate;
    }

    /**
     * The moment the card stops working: the end of its expiry month. Null when unknown.
     */
    @Nullable
    public DateTime getExpirationDate() {
        if (expirationDate == null || !expirationDate.matches("\\d{4}")) {
            return null;
        }
        int month = Integer.parseInt(expirationDate.substring(0, 2));
        int year = 2000 + Integer.parseInt(expirationDate.substring(2, 4));
        return new DateTime(year, month, 1, 0, 0).plusMonths(1);
    }

    public PaymentType getPaymentType() {
        return paymentType;
    }
}
