package com.base.consult.module.model;

/**
 * One amount (euro) of the budget-alert grid; the preferred one is the user's current threshold.
 */
public class Threshold {

    private final int mValue;
    private boolean mPreferred;

    public Threshold(int value) {
        mValue = value;
    }

    public int getValue() {
        return mValue;
    }

    public Boolean isPreferred() {
        return mPreferred;
    }

    public void setPreferred(boolean preferred) {
        mPreferred = preferred;
    }
}
