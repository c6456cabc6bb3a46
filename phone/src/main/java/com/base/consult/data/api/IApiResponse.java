package com.base.consult.data.api;

/**
 * An API answer that can tell whether it holds what the app needs.
 */
public interface IApiResponse {

    boolean validateAnnotations();
}
