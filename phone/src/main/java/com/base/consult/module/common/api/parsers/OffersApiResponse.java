/*
 * Holds the array of migration offers from the offers endpoint; validate accepts every response
 * without inspecting the array.
 */
package com.base.consult.module.common.api.parsers;

import com.base.consult.data.Annotation.Required;
import com.base.consult.data.api.ApiResponse;
import com.base.consult.module.common.api.model.Offer;

public class OffersApiResponse extends ApiResponse {

    @Required
    public Offer[] offers;

    @Override
    public boolean validate() {
        return true;
    }
}
