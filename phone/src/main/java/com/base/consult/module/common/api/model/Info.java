/*
 * A Parcelable record of four strings with a copy method. The parcel constructor and writeToParcel
 * handle code, name, short and long description in one fixed order. copy builds an empty instance
 * through the null-parcel path and then assigns each field.
 */
package com.base.consult.module.common.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Code, name and descriptions of a plan, product or offer; the code is what is sent back to the
 * API.
 */
public class Info implements Parcelable {

    public String code;
    public String name;
    public String shortDescription;
    public String longDescription;

    /**
     * A null parcel yields an empty instance, which copy() fills in.
     */
    protected Info(@Nullable Parcel in) {
        if (in != null) {
            // The read order must match writeToParcel exactly; readString and writeString both
            // carry null, so any field may come back null.
            this.code = in.readString();
            this.name = in.readString();
            this.shortDescription = in.readString();
            this.longDescription = in.readString();
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeString(this.shortDescription);
        dest.writeString(this.longDescription);
    }

    @NonNull
    public Info copy() {
        // Strings are immutable, so copying the references gives a copy whose fields can be
        // reassigned without touching this one.
        Info copy = new Info(null);
        copy.code = this.code;
        copy.name = this.name;
        copy.shortDescription = this.shortDescription;
        copy.longDescription = this.longDescription;
        return copy;
    }

    public static final Parcelable.Creator<Info> CREATOR = new Parcelable.Creator<Info>() {
        @Override
        public Info createFromParcel(Parcel source) {
            return new Info(source);
        }

        @Override
        public Info[] newArray(int size) {
            return new Info[size];
        }
    };
}
