/*
 * Describes one shop: id, name, coordinates and store type, plus address, opening hours and
 * contact fields. Two service flags are kept as strings and read through boolean accessors.
 */
package com.base.consult.module.data.api;

import com.base.consult.data.Annotation.Required;
import com.base.consult.data.api.ApiResponse;

public class ApiShop extends ApiResponse {
    @Required
    public String id, name;
    @Required
    public Float latitude, longitude;
    @Required
    public String storeType;
    public String street;
    public String streetnumber;
    public String city;
    public String zip;
    public String openinghours;
    public String email;
    public String phoneNumber;
    /**
     * These flags are protected strings, so callers read them through hasRepairAndGo and
     * hasPayCash rather than directly.
     */
    protected String repairandgo, paycash;

    /**
     * Boolean.parseBoolean is true only for true in any letter case, so TRUE gives true while yes,
     * 1 or null give false.
     */
    public boolean hasRepairAndGo() {
        return Boolean.parseBoolean(repairandgo);
    }

    public boolean hasPayCash() {
        return Boolean.parseBoolean(paycash);
    }

    @Override
    public boolean validate() {
        return true;
    }
}
