/*
 * Models one plan product with its info, cost, selection flags, sort sequence and pending change.
 * It orders by sequence, can be written to an Android Parcel and rebuilt from one, and offers a
 * copy that also copies info and cost.
 */
package com.base.consult.module.common.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public class Product implements Comparable<Product>, Parcelable {

    public Info info;
    public Cost cost;
    public boolean selected;
    public boolean marketingOption;
    public int sequence;
    public String pendingChange;

    /**
     * A null parcel leaves every field at its default, and copy relies on this to start from an
     * empty instance. Fields are read in exactly the order writeToParcel writes them, so the two
     * must change together.
     */
    protected Product(@Nullable Parcel in) {
        if (in != null) {
            this.info = in.readParcelable(Info.class.getClassLoader());
            this.cost = in.readParcelable(Cost.class.getClassLoader());
            this.selected = in.readByte() != 0;
            this.marketingOption = in.readByte() != 0;
            this.sequence = in.readInt();
            this.pendingChange = in.readString();
        }
    }

    @Override
    public int compareTo(Product another) {
        // Starts at 1, so a null argument sorts before this product; sequence 2 against 5 gives
        // -1, and 5 against 5 gives 0.
        int result = 1;
        if (another != null) {
            if (this.sequence < another.sequence) {
                result = -1;
            } else if (this.sequence == another.sequence) {
                result = 0;
            }
        }
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.info, flags);
        dest.writeParcelable(this.cost, flags);
        dest.writeByte((byte) (this.selected ? 1 : 0));
        dest.writeByte((byte) (this.marketingOption ? 1 : 0));
        dest.writeInt(this.sequence);
        dest.writeString(this.pendingChange);
    }

    @NonNull
    public Product copy() {
        Product copy = new Product(null);
        // Throws NullPointerException if info or cost is null; pendingChange is a String and is
        // shared rather than copied.
        copy.info = this.info.copy();
        copy.cost = this.cost.copy();
        copy.selected = this.selected;
        copy.marketingOption = this.marketingOption;
        copy.sequence = this.sequence;
        copy.pendingChange = this.pendingChange;
        return copy;
    }

    public static final Parcelable.Creator<Product> CREATOR = new Parcelable.Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel source) {
            return new Product(source);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };
}
