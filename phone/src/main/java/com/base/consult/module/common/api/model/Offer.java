/*
 * A Parcelable pair of Info and Cost. Each is written as a nested Parcelable and read back in the
 * same order, info then cost.
 */
package com.base.consult.module.common.api.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A tariff plan the user can migrate to: info.code names it to the API, cost is its price.
 */
public class Offer implements Parcelable {

    public Info info;
    public Cost cost;

    protected Offer(Parcel in) {
        // Each read passes the field class's loader so readParcelable can find the nested CREATOR;
        // the order must match writeToParcel.
        this.info = in.readParcelable(Info.class.getClassLoader());
        this.cost = in.readParcelable(Cost.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.info, flags);
        dest.writeParcelable(this.cost, flags);
    }

    public static final Parcelable.Creator<Offer> CREATOR = new Parcelable.Creator<Offer>() {
        @Override
        public Offer createFromParcel(Parcel source) {
            return new Offer(source);
        }

        @Override
        public Offer[] newArray(int size) {
            return new Offer[size];
        }
    };
}
