package com.base.consult.login.view;

import android.content.Context;
import android.support.annotation.Nullable;

import com.base.consult.login.model.LoginSuggestion;

import java.util.List;

/**
 * The login screen as LoginPresenter sees it.
 */
public interface LoginView {

    Context getContext();

    /**
     * null hides the suggestions.
     */
    void showLoginSuggestions(@Nullable List<LoginSuggestion> suggestions);
}
