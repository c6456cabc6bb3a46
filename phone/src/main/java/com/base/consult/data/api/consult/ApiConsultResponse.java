/*
 * A null cards list fails validateAnnotations; an empty list passes, since validate adds no check
 * of its own.
 */
package com.base.consult.data.api.consult;

import com.base.consult.data.Annotation.Required;
import com.base.consult.data.api.ApiResponse;

import java.util.List;

/**
 * The user's usage cards.
 */
public class ApiConsultResponse extends ApiResponse {

    @Required
    public List<ApiConsultCard> cards;

    @Override
    public boolean validate() {
        return true;
    }
}
