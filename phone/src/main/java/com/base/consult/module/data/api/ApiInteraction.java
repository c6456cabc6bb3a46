/*
 * Represents one interaction inside a message, with a direction, a date and an HTML body, and
 * offers that body as plain text.
 */
package com.base.consult.module.data.api;

import android.text.Html;

import com.base.consult.data.Annotation.Required;
import com.base.consult.data.api.ApiResponse;

public class ApiInteraction extends ApiResponse {
    @Required
    public String direction, date, body;

    @Override
    public boolean validate() {
        return true;
    }

    /**
     * Html.fromHtml turns the markup into text, then each pair of newlines becomes one in a single
     * pass, so four newlines end up as two.
     */
    public String getBodyStripped() {
        return Html.fromHtml(body).toString().replace("\n\n", "\n");
    }
}
