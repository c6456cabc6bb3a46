package com.base.consult.module.common.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Price of a plan, product or offer: either amount may be missing.
 */
public class Cost implements Parcelable {

    public Amount monthlyAmount;
    public Amount oneTimeAmount;

    /**
     * A null parcel yields an empty instance, which copy() fills in.
     */
    protected Cost(@Nullable Parcel in) {
        if (in != null) {
            this.monthlyAmount = in.readParcelable(Amount.class.getClassLoader());
            this.oneTimeAmount = in.readParcelable(Amount.class.getClassLoader());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.monthlyAmount, flags);
        dest.writeParcelable(this.oneTimeAmount, flags);
    }

    /**
     * Both amounts are copied, so changing the copy leaves this one as it is.
     */
    @NonNull
    public Cost copy() {
        Cost copy = new Cost(null);
        copy.monthlyAmount = copy(this.monthlyAmount);
        copy.oneTimeAmount = copy(this.oneTimeAmount);
        return copy;
    }

    private static Amount copy(Amount amount) {
        if (amount == null) {
            return null;
        }
        Amount copy = new Amount();
        copy.amountInclVAT = amount.amountInclVAT;
        copy.amountExclVAT = amount.amountExclVAT;
        copy.vatAmount = amount.vatAmount;
        return copy;
    }

    public static final Parcelable.Creator<Cost> CREATOR = new Parcelable.Creator<Cost>() {
        @Override
        public Cost createFromParcel(Parcel source) {
            return new Cost(source);
        }

        @Override
        public Cost[] newArray(int size) {
            return new Cost[size];
        }
    };
}
