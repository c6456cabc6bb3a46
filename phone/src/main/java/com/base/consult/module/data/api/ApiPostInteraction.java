/*
 * Carries the body text of a new interaction to send; the constructor stores it and validate
 * returns true for any body.
 */
package com.base.consult.module.data.api;

import com.base.consult.data.Annotation.Required;
import com.base.consult.data.api.ApiResponse;

/**
 * Only body is held, so a posted interaction carries no date or direction of its own.
 */
public class ApiPostInteraction extends ApiResponse {
    @Required
    public String body;

    public ApiPostInteraction(String body) {
        this.body = body;
    }

    @Override
    public boolean validate() {
        return true;
    }
}
