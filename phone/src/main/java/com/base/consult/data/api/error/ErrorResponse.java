package com.base.consult.data.api.error;

/**
 * The JSON body of an API error: {"error": message}.
 */
public class ErrorResponse {

    public String error;
}
