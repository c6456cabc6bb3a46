package com.base.consult.creditcardexpiration;

import com.google.gson.annotations.Expose;

/**
 * This class is used as config for the CreditCardWillExpireCard
 */
public class CreditCardWillExpireCardConfig {

    @Expose
    protected String mCardNr;

    @Expose
    protected int mThreshold; // Defines if the first (1) or second (2) threshold was reached

    /**
     * Leaves the threshold at 0, which is neither level. A dismissed card at 0 is not re-added at
     * level 2.
     */
    public CreditCardWillExpireCardConfig(String cardNr) {
        mCardNr = cardNr;
    }

    /**
     * threshold is 1 or 2, as set by the view model.
     */
    public CreditCardWillExpireCardConfig(String cardNr, int threshold) {
        mCardNr = cardNr;
        mThreshold = threshold;
    }

    public String getCardNr() {
        return mCardNr;
    }

    public void setThreshold(int threshold) {
        mThreshold = threshold;
    }

    public int getThreshold() {
        return mThreshold;
    }
}
