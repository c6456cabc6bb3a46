/*
 * Carries a budget alert setting made of an enabled flag, two Float values named threshold and
 * interval, and a method string, all set at once by the constructor. It implements Serializable,
 * so instances are marked for Java object serialization.
 */
package com.base.consult.module.data.api;

import com.base.consult.data.Annotation.Required;
import com.base.consult.data.api.ApiResponse;

import java.io.Serializable;

public class ApiBudgetAlert extends ApiResponse implements Serializable {
    @Required
    public Boolean enabled;
    @Required
    public Float threshold, interval;
    @Required
    public String method;

    /**
     * Each argument is stored as given, nulls included.
     */
    public ApiBudgetAlert(Boolean enabled, Float threshold, Float interval, String method) {
        this.enabled = enabled;
        this.threshold = threshold;
        this.interval = interval;
        this.method = method;
    }

    @Override
    public boolean validate() {
        return true;
    }
}
