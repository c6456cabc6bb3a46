package com.base.consult.module.data;

import com.base.consult.data.Annotation.Required;
import com.base.consult.data.api.ApiResponse;
import com.base.consult.user.UserTopupAmount;

import java.util.List;

/**
 * The top-up options the API gives (GET /topup/amounts): the fixed amounts and the range of
 * another amount, in the order the picker shows them.
 */
public class TopupOther extends ApiResponse {

    @Required
    private List<UserTopupAmount> amounts;

    public List<UserTopupAmount> getAmounts() {
        return amounts;
    }

    @Override
    public boolean validate() {
        return true;
    }
}
