/*
 * A Parcelable amount that holds the value with and without VAT plus the VAT part. The parcel
 * constructor and writeToParcel move the three floats in one fixed order.
 */
package com.base.consult.module.common.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An amount of money as the API sends it; a new one is zero, to which amounts are added.
 */
public class Amount implements Parcelable {

    public float amountInclVAT;
    public float amountExclVAT;
    public float vatAmount;

    /**
     * All three floats start at 0f; Cost.copy uses this constructor and then sets each field.
     */
    public Amount() {
    }

    /**
     * The read order (incl, excl, vat) must match writeToParcel; changing only one side would
     * silently swap the values.
     */
    protected Amount(Parcel in) {
        this.amountInclVAT = in.readFloat();
        this.amountExclVAT = in.readFloat();
        this.vatAmount = in.readFloat();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(this.amountInclVAT);
        dest.writeFloat(this.amountExclVAT);
        dest.writeFloat(this.vatAmount);
    }

    public static final Parcelable.Creator<Amount> CREATOR = new Parcelable.Creator<Amount>() {
        @Override
        public Amount createFromParcel(Parcel source) {
            return new Amount(source);
        }

        @Override
        public Amount[] newArray(int size) {
            return new Amount[size];
        }
    };
}
