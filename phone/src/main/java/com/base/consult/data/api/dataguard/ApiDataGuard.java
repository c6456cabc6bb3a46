package com.base.consult.data.api.dataguard;

import com.base.consult.data.Annotation.Required;
import com.base.consult.data.api.ApiResponse;

/**
 * The data guard: whether mobile data beyond the bundle is blocked.
 */
public class ApiDataGuard extends ApiResponse {

    @Required
    public Boolean active;

    @Override
    public boolean validate() {
        return true;
    }
}
