/*
 * Models a named group of products with a sort sequence and flags for whether an option is needed
 * and whether several may be chosen. Like Product, it orders by sequence and goes through a Parcel
 * field by field in a fixed order. Its copy rebuilds the products array, copying each element.
 */
package com.base.consult.module.common.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.base.consult.data.Annotation.Required;

public class ServiceGroup implements Comparable<ServiceGroup>, Parcelable {

    @Required
    public String code;
    @Required
    public String name;
    @Required
    public int sequence;
    public boolean optionRequired;
    public boolean multipleOptionsAllowed;
    public Product[] products;

    /**
     * A null parcel yields all defaults, which copy uses. The read order mirrors writeToParcel,
     * and the product array is rebuilt through Product.CREATOR.
     */
    protected ServiceGroup(@Nullable Parcel in) {
        if (in != null) {
            this.code = in.readString();
            this.name = in.readString();
            this.sequence = in.readInt();
            this.optionRequired = in.readByte() != 0;
            this.multipleOptionsAllowed = in.readByte() != 0;
            this.products = in.createTypedArray(Product.CREATOR);
        }
    }

    @Override
    public int compareTo(ServiceGroup another) {
        // Starts at 1, so a null argument sorts before this group; sequence 3 against 7 gives -1,
        // and 7 against 7 gives 0.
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
        dest.writeString(this.code);
        dest.writeString(this.name);
        dest.writeInt(this.sequence);
        dest.writeByte((byte) (this.optionRequired ? 1 : 0));
        dest.writeByte((byte) (this.multipleOptionsAllowed ? 1 : 0));
        // A null array is written as a marker that createTypedArray turns back into null.
        dest.writeTypedArray(this.products, flags);
    }

    @NonNull
    public ServiceGroup copy() {
        ServiceGroup copy = new ServiceGroup(null);
        copy.code = this.code;
        copy.name = this.name;
        copy.sequence = this.sequence;
        copy.optionRequired = this.optionRequired;
        copy.multipleOptionsAllowed = this.multipleOptionsAllowed;
        // A null products array stays null in the copy; a null element inside the array throws
        // when copy is called on it.
        if (this.products != null) {
            copy.products = new Product[this.products.length];
            for (int i = 0; i < copy.products.length; i++) {
                copy.products[i] = this.products[i].copy();
            }
        }
        return copy;
    }

    public static final Parcelable.Creator<ServiceGroup> CREATOR = new Parcelable.Creator<ServiceGroup>() {
        @Override
        public ServiceGroup createFromParcel(Parcel source) {
            return new ServiceGroup(source);
        }

        @Override
        public ServiceGroup[] newArray(int size) {
            return new ServiceGroup[size];
        }
    };
}
