package com.base.consult.user;

/**
 * One amount the user can top up with, as the API lists them: a fixed amount, or a range (min to
 * max) from which the user picks another amount (setAmount). The preferred one is the amount
 * chosen in the picker's grid.
 */
public class UserTopupAmount {

    public enum Type {
        FIXED, VARIABLE
    }

    private Type type;
    private int amount;
    private int min;
    private int max;
    private transient boolean preferred;

    public Type getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public int getMin() {
        return min;
    }

    public int getMax() {
        return max;
    }

    public boolean isPreferred() {
        return preferred;
    }

    public void setPreferred(boolean preferred) {
        this.preferred = preferred;
    }
}
