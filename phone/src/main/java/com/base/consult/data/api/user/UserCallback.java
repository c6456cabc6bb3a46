package com.base.consult.data.api.user;

import com.base.consult.data.api.error.ErrorResponse;

import org.jetbrains.annotations.NotNull;

/**
 * Result of a login or of a user-info call.
 */
public interface UserCallback {

    void onLoginSuccess();

    /**
     * HTTP 403, or no session at all.
     */
    void onLoginForbidden();

    /**
     * HTTP 401: wrong number or password, or a token the API no longer accepts.
     */
    void onLoginPasswordIncorrect();

    void onLoginFailedUnknown();

    void onInvalid();

    void onTimeOut();

    void on410();

    /**
     * HTTP 400 with the API's error body.
     */
    void onJsonError(@NotNull ErrorResponse errorResponse);
}
