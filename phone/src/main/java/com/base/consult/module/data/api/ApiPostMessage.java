/*
 * Carries the reason and body of a new message; neither field is marked @Required, and validate
 * accepts any values.
 */
package com.base.consult.module.data.api;

import com.base.consult.data.api.ApiResponse;

public class ApiPostMessage extends ApiResponse {
    public String reason, body;

    public ApiPostMessage(String reason, String body) {
        this.reason = reason;
        this.body = body;
    }

    @Override
    public boolean validate() {
        return true;
    }
}
