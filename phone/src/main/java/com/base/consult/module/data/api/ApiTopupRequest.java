package com.base.consult.module.data.api;

import com.base.consult.data.Annotation.Required;
import com.base.consult.data.api.ApiResponse;

/**
 * A top-up request (POST /topup/request): the amount asked for and the user's message. The API
 * answers the stored request.
 */
public class ApiTopupRequest extends ApiResponse {

    @Required
    public Integer amount;
    public String message;

    public ApiTopupRequest(int amount, String message) {
        this.amount = amount;
        this.message = message;
    }

    @Override
    public boolean validate() {
        return true;
    }
}
