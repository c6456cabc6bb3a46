package com.base.consult.data.api.user;

import com.base.consult.data.Annotation.Required;
import com.base.consult.data.api.ApiResponse;

/**
 * A login: the number and password sent, and the session token the API answers with.
 */
public class UserLoginModel extends ApiResponse {

    public String number;
    public String password;
    @Required
    public String token;

    public UserLoginModel() {
    }

    public UserLoginModel(String number, String password) {
        this.number = number;
        this.password = password;
    }

    @Override
    public boolean validate() {
        return true;
    }
}
