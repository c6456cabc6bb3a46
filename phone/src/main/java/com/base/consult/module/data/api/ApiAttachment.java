/*
 * Carries the metadata of one message attachment: its id, name, title, byte size and content type,
 * all as public fields.
 */
package com.base.consult.module.data.api;

import com.base.consult.data.Annotation.Required;
import com.base.consult.data.api.ApiResponse;

public class ApiAttachment extends ApiResponse {

    @Required
    public String id;
    @Required
    public String name;
    @Required
    public String title;
    @Required
    public Integer size;
    @Required
    public String contentType;

    @Override
    public boolean validate() {
        return true;
    }
}
