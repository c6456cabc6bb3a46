/*
 * Carries a plan response as a map of service groups plus info, cost, six status flags and an
 * order id, so that it can pass between Android components as a Parcel and be deep-copied for
 * editing. The constructor and writeToParcel share one field order. copy() starts from the
 * null-parcel constructor and fills each field itself. CREATOR lets the platform rebuild instances
 * from a parcel.
 */
package com.base.consult.module.common.api.parsers;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.base.consult.data.api.ApiResponse;
import com.base.consult.module.common.api.model.Cost;
import com.base.consult.module.common.api.model.Info;
import com.base.consult.module.common.api.model.ServiceGroup;

import java.util.HashMap;
import java.util.Map;

public class PlanApiResponse extends ApiResponse implements Parcelable {

    /**
     * Parceled with writeMap and read back with readHashMap, so a restored instance always holds a
     * HashMap whatever map type was written.
     */
    public Map<String, ServiceGroup> groups;
    public Info info;
    public Cost cost;
    public boolean readOnly;
    public boolean pendingChanges;
    public boolean pendingMigration;
    public boolean authenticatedMaster;
    public boolean allowed;
    public boolean business;
    public String orderId;

    /**
     * A null parcel yields an empty instance that copy() fills. Fields are read in the same order
     * writeToParcel writes them.
     */
    protected PlanApiResponse(@Nullable Parcel in) {
        if (in != null) {
            // The ServiceGroup class loader lets the parcel rebuild the group values that writeMap
            // stored as generic parcelable values.
            this.groups = in.readHashMap(ServiceGroup.class.getClassLoader());
            this.info = in.readParcelable(Info.class.getClassLoader());
            this.cost = in.readParcelable(Cost.class.getClassLoader());
            this.readOnly = in.readByte() != 0;
            this.pendingChanges = in.readByte() != 0;
            this.pendingMigration = in.readByte() != 0;
            this.authenticatedMaster = in.readByte() != 0;
            this.allowed = in.readByte() != 0;
            this.business = in.readByte() != 0;
            this.orderId = in.readString();
        }
    }

    /**
     * Accepts every response without checking any field.
     */
    @Override
    public boolean validate() {
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order is groups, info, cost, six booleans as single bytes, then orderId. It must match the
     * Parcel constructor exactly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes each key and value as generic values, so every value must be parcelable. A null
        // map is written as a marker that reads back as null.
        dest.writeMap(this.groups);
        dest.writeParcelable(this.info, flags);
        dest.writeParcelable(this.cost, flags);
        dest.writeByte((byte) (this.readOnly ? 1 : 0));
        dest.writeByte((byte) (this.pendingChanges ? 1 : 0));
        dest.writeByte((byte) (this.pendingMigration ? 1 : 0));
        dest.writeByte((byte) (this.authenticatedMaster ? 1 : 0));
        dest.writeByte((byte) (this.allowed ? 1 : 0));
        dest.writeByte((byte) (this.business ? 1 : 0));
        dest.writeString(this.orderId);
    }

    /**
     * The copy always gets a non-null groups map, empty when this one has none. Each group is
     * deep-copied, and info and cost are copied only when present.
     */
    @NonNull
    public PlanApiResponse copy() {
        PlanApiResponse copy = new PlanApiResponse(null);
        // A fresh map means adding or removing groups in the copy leaves this response's map
        // unchanged.
        copy.groups = new HashMap<String, ServiceGroup>();
        if (this.groups != null) {
            for (Map.Entry<String, ServiceGroup> entry : this.groups.entrySet()) {
                // Keys are shared strings, while each value is copied through ServiceGroup.copy,
                // so every value must be non-null. For example, two groups give two new
                // ServiceGroup objects under the same keys.
                copy.groups.put(entry.getKey(), entry.getValue().copy());
            }
        }
        if (this.info != null) {
            copy.info = this.info.copy();
        }
        if (this.cost != null) {
            copy.cost = this.cost.copy();
        }
        copy.readOnly = this.readOnly;
        copy.pendingChanges = this.pendingChanges;
        copy.pendingMigration = this.pendingMigration;
        copy.authenticatedMaster = this.authenticatedMaster;
        copy.allowed = this.allowed;
        copy.business = this.business;
        // Java strings are immutable, so sharing orderId needs no copy.
        copy.orderId = this.orderId;
        return copy;
    }

    /**
     * The platform calls createFromParcel to rebuild a single response and newArray to size arrays
     * of responses.
     */
    public static final Parcelable.Creator<PlanApiResponse> CREATOR = new Parcelable.Creator<PlanApiResponse>() {
        @Override
        public PlanApiResponse createFromParcel(Parcel source) {
            return new PlanApiResponse(source);
        }

        @Override
        public PlanApiResponse[] newArray(int size) {
            return new PlanApiResponse[size];
        }
    };

}
