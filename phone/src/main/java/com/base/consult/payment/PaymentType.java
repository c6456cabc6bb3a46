/*
 * Each card brand carries a drawable id for its small icon; MAESTRO uses the generic card
 * drawable.
 */
package com.base.consult.payment;

import com.base.consult.R;

/**
 * The brand of a payment card and its icon.
 */
public enum PaymentType {
    VISA(R.drawable.ic_payment_visa),
    MASTERCARD(R.drawable.ic_payment_mastercard),
    MAESTRO(R.drawable.ic_payment_card);

    /**
     * A drawable resource id, set per constant.
     */
    private final int mSmallImageResourceId;

    PaymentType(int smallImageResourceId) {
        mSmallImageResourceId = smallImageResourceId;
    }

    public int getSmallImageResourceId() {
        return mSmallImageResourceId;
    }
}
