/*
 * Carries the customer fields of a user-info answer and exposes them through plain getters. The
 * contract type is stored as raw text and only turned into the ContractType enum when
 * getContractType is called, so a bad value surfaces there rather than when the object is filled.
 */
package com.base.consult.data.user;

import com.base.consult.data.Annotation.Required;
import com.base.consult.data.api.ApiResponse;

import java.text.ParseException;

/**
 * The logged-in customer as the API's user info gives it.
 */
public class User extends ApiResponse {

    @Required
    private String number;
    private String name;
    private String email;
    private String contractType;
    /**
     * Primitive flags read false, and the float amounts read 0, when never assigned.
     */
    private boolean master;
    private boolean business;
    private boolean ereloadAllowed;
    private String ratePlanCode;
    private String ratePlan;
    private float unbilledUsage;
    private float remainingCredit;
    private String unbilledUsageWithTaxInfo;
    private String creditExpiration;

    @Override
    public boolean validate() {
        // Always returns true; no field is checked here.
        return true;
    }

    /**
     * Returns the same field as getPhoneNumber.
     */
    public String getMsisdn() {
        return number;
    }

    public String getPhoneNumber() {
        return number;
    }

    public String getName() {
        return name;
    }

    public String getEmailAddress() {
        return email;
    }

    public String getRawContractType() {
        return contractType;
    }

    /**
     * Throws for a missing or unknown contract type.
     */
    public ContractType getContractType() throws ParseException {
        // The text is parsed again on each call, and the result is not stored.
        return ContractType.parse(contractType);
    }

    public boolean isMaster() {
        return master;
    }

    public boolean isBusinessCustomer() {
        return business;
    }

    public boolean isEreloadAllowed() {
        return ereloadAllowed;
    }

    public String getRawRateplanCode() {
        return ratePlanCode;
    }

    public String getRatePlan() {
        return ratePlan;
    }

    public float getUnbilledUsage() {
        return unbilledUsage;
    }

    public float getRemainingCredit() {
        return remainingCredit;
    }

    public String getUnbilledUsageWithTaxInfo() {
        return unbilledUsageWithTaxInfo;
    }

    public String getCreditExpiration() {
        return creditExpiration;
    }

    public enum ContractType {
        POSTPAID, PREPAID;

        public static ContractType parse(String text) throws ParseException {
            for (ContractType type : values()) {
                // The match is exact and case-sensitive: "PREPAID" gives PREPAID, while "prepaid"
                // or null falls through to the exception.
                if (type.name().equals(text)) {
                    return type;
                }
            }
            // The offset is always 0, and a missing value appears as "null" in the message.
            throw new ParseException("Can't parse " + text, 0);
        }
    }
}
