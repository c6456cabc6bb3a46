package com.base.consult.login.model;

/**
 * A test account offered on the login screen (raw resource "numbers_sample").
 */
public class LoginSuggestion {

    public String label;
    public String number;
    public String password;
}
