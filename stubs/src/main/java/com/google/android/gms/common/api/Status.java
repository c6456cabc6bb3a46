// Stand-in for Google Play services' com.google.android.gms.common.api.Status: the status code of a
// data-layer call (0 = success).
package com.google.android.gms.common.api;

public final class Status implements Result {
    public static final int SUCCESS = 0;
    public static final int INTERNAL_ERROR = 8;
    /** A message's target node has no folder in the data layer. */
    public static final int TARGET_NODE_NOT_CONNECTED = 4000;

    private final int mStatusCode;

    public Status(int statusCode) {
        mStatusCode = statusCode;
    }

    public boolean isSuccess() {
        return mStatusCode == SUCCESS;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    @Override
    public Status getStatus() {
        return this;
    }

    @Override
    public String toString() {
        return "Status{" + mStatusCode + "}";
    }
}
