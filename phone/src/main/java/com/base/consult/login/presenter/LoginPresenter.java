/*
 * Loads sample login suggestions for the login screen each time a view attaches. It reads a JSON
 * raw resource named numbers_sample, parses it into groups keyed by environment, keeps the numbers
 * of every group whose environment equals the current configuration id, and hands the list to the
 * view. A null list means the resource is absent or parsed to nothing; otherwise the view gets a
 * possibly empty list, and only if the presenter is still attached.
 */
package com.base.consult.login.presenter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.base.consult.core.model.provider.ConfigurationProvider;
import com.base.consult.core.presenter.CorePresenter;
import com.base.consult.login.model.LoginSuggestion;
import com.base.consult.login.view.LoginView;
import com.base.consult.utils.GsonParser;
import com.google.common.io.CharStreams;
import com.google.common.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class LoginPresenter extends CorePresenter<LoginView> {

    @Override
    protected void onViewAttached(@NonNull LoginView view) {
        super.onViewAttached(view);
        // The load runs synchronously inside the attach callback, after the superclass attach
        // work.
        loadLoginSuggestions(view.getContext());
    }

    private void loadLoginSuggestions(@NonNull Context context) {
        LoginView view = getView();
        if (null == view) {
            return;
        }
        List<LoginSuggestion> suggestions = new ArrayList<>();
        // The resource is looked up by name at run time; getIdentifier returns 0 when the package
        // has no raw resource of that name, which selects the null branch.
        int suggestionsResId = context.getResources().getIdentifier("numbers_sample", "raw", context.getPackageName());
        if (suggestionsResId == 0) {
            view.showLoginSuggestions(null);
        } else {
            // try-with-resources closes the reader and the raw stream whether reading succeeds or
            // throws.
            try (InputStreamReader suggestionsStream = new InputStreamReader(
                        context.getResources().openRawResource(suggestionsResId), "UTF-8")) {
                String suggestionsString = CharStreams.toString(suggestionsStream);
                // The anonymous TypeToken subclass keeps the generic List<PrefillEnv> type, so
                // each JSON array element becomes a PrefillEnv.
                List<PrefillEnv> elements = GsonParser.get().parseFromJsonString(
                        suggestionsString, new TypeToken<List<PrefillEnv>>() {
                        }.getType());
                if (elements == null || elements.size() == 0) {
                    view.showLoginSuggestions(null);
                    return;
                }

                String currentEnv = ConfigurationProvider.get(context).current().id;

                // Keep only the suggestions configured for the current environment
                for (PrefillEnv e : elements) {
                    // TextUtils.equals treats two nulls as equal. Example: groups for a, b and b
                    // with current id b yield both b groups' numbers, concatenated in file order.
                    if (TextUtils.equals(e.environment, currentEnv)) {
                        for (LoginSuggestion s : e.numbers) {
                            suggestions.add(s);
                        }
                    }
                }

            } catch (IOException e) { }

            // The view was captured on entry; this skips delivery if the presenter detached
            // meanwhile.
            if (isAttached()) {
                view.showLoginSuggestions(suggestions);
            }
        }
    }

    /**
     * One JSON group: an environment id and its suggestions, field names matching the JSON keys.
     */
    static class PrefillEnv {
        public String environment;
        public List<LoginSuggestion> numbers;
    }
}
