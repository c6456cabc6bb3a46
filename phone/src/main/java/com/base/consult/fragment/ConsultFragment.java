/*
 * Base fragment for screens hosted in a ConsultActivity. It forwards loading and error display to
 * that activity and keeps a Uri that survives recreation by storing it as a string in the fragment
 * arguments. It also supplies defaults for back handling, the title and the section index. setUri
 * writes the arguments and onCreate reads them back through loadArguments, so the Uri must be set
 * before the fragment is created.
 */
package com.base.consult.fragment;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.inputmethod.InputMethodManager;

import com.obravia.android.services.ServiceProvider;
import com.obravia.android.services.logging.LoggingService;
import com.base.consult.activity.ConsultActivity;

public abstract class ConsultFragment extends Fragment implements IConsultFragment {

    private static final String KEY_URI = "uri";

    private static final String TAG = "base";

    private Uri mUri;

    /**
     * The three display helpers do nothing when the fragment is not attached, since
     * getConsultActivity then returns null.
     */
    public void showLoading(Boolean loading) {
        ConsultActivity act = getConsultActivity();
        if (act != null) {
            act.showLoading(loading);
        }
    }

    public void showError(int id) {
        ConsultActivity act = getConsultActivity();
        if (act != null) {
            act.showError(id);
        }
    }

    public void showError(String message) {
        ConsultActivity act = getConsultActivity();
        if (act != null) {
            act.showError(message);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadArguments();
    }

    /**
     * Replaces any existing arguments with a new bundle holding only the Uri string; uri must be
     * non-null, and because Fragment.setArguments is used, this must run before the fragment is
     * added.
     */
    public void setUri(Uri uri) {
        Bundle args = new Bundle();

        this.mUri = uri;
        args.putString(KEY_URI, mUri.toString());

        setArguments(args);
    }

    @Nullable
    public ConsultActivity getConsultActivity() {
        // Casts whatever activity hosts the fragment, so a host other than ConsultActivity throws
        // ClassCastException; returns null when detached.
        return (ConsultActivity) getActivity();
    }

    private void loadArguments() {
        if (getArguments() != null && getArguments().containsKey(KEY_URI)) {
            // Parsed again from the saved string, which is how mUri comes back after the fragment
            // is recreated.
            mUri = Uri.parse((String) getArguments().get(KEY_URI));

            // Each load logs the Uri under the tag base.
            ServiceProvider.get(LoggingService.class).log(TAG, mUri.toString());
        }
    }

    public void hideKeyboard() {
        Activity act = getActivity();
        // Needs a focused view, whose window token tells the input method which window's keyboard
        // to hide; with no focus, nothing happens.
        if (act != null && act.getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) act.getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(act.getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Nullable
    public Uri getUri() {
        return mUri;
    }

    @Nullable
    public abstract String getTitle(@NonNull Activity activity);

    /**
     * Defaults for subclasses to override: no back handling, no back navigation and section index
     * 0.
     */
    public boolean onBackPressed() {
        return false;
    }

    public boolean canGoBack() {
        return false;
    }

    public int getModuleSectionIndex() {
        return 0;
    }
}
