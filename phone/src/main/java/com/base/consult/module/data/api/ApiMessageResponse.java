/*
 * Wraps a list of ApiMessage objects in the field messages, and validate accepts every instance.
 */
package com.base.consult.module.data.api;

import com.base.consult.data.api.ApiResponse;

import java.util.List;

public class ApiMessageResponse extends ApiResponse {

    public List<ApiMessage> messages;

    @Override
    public boolean validate() {
        return true;
    }
}
