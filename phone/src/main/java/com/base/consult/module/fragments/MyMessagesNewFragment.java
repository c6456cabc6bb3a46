/*
 * Screen for writing a new message: the user picks a reason from a spinner whose first row means
 * nothing chosen, types a body, and sends it from the options menu. onAttach injects the
 * dependencies and subscribes to the view model's messageUpdated, messagePosted and
 * hasActiveRequest changes, and onDetach unsubscribes, so the listeners only react between those
 * two calls. A valid send posts the reason key and the trimmed text through the view model. The
 * result comes back as a property change that either opens the message detail screen or shows an
 * error, while hasActiveRequest switches the activity's loading indicator.
 */
package com.base.consult.module.fragments;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.obravia.android.services.ServiceProvider;
import com.obravia.android.services.analytics.AnalyticsService;
import com.base.consult.R;
import com.base.consult.activity.ConsultActivity;
import com.base.consult.app.ApplicationController;
import com.base.consult.fragment.ConsultFragment;
import com.base.consult.module.AbstractModule;
import com.base.consult.module.MyMessagesModule;
import com.base.consult.module.data.api.ApiMessage;
import com.base.consult.module.util.HintSpinnerAdapter;
import com.base.consult.module.viewmodel.MyMessagesViewmodel;
import com.base.consult.navigation.RouteManager;
import com.base.consult.navigation.UriBuilder;
import com.base.consult.navigation.UriConstants;
import com.base.consult.user.UserViewModel;
import com.base.consult.utils.retrofit.IRetroFitObservable;
import com.base.consult.utils.retrofit.RetroFitQueue;
import com.base.consult.utils.retrofit.RetrofitCall;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

/**
 * The Messages new page where you can add a new message.
 */
public class MyMessagesNewFragment extends ConsultFragment {

    private final static String TAG = "base_my_messages";

    /**
     * Bound by Butter Knife in onCreateView. Position 0 counts as no reason chosen, so real
     * reasons start at position 1.
     */
    protected  @InjectView(R.id.spinner_categories) Spinner mSpinnerCategories;
    protected  @InjectView(R.id.txt_message) EditText txtSend;

    /**
     * These three are set by the injection in onAttach and are null before it runs.
     */
    @Inject
    protected RouteManager mRouteManager;
    @Inject
    protected MyMessagesViewmodel mMyMessagesViewmodel;
    @Inject
    protected UserViewModel userViewModel;

    /**
     * Only acts while attached to a ConsultActivity. A null value (a failed post or fetch) is shown
     * as a failed post.
     */
    private PropertyChangeListener messagePostedListener = new PropertyChangeListener() {
        @Override
        public void propertyChange(PropertyChangeEvent event) {
            ConsultActivity activity = getConsultActivity();
            if (activity != null) {
                // A non-null value that is not an ApiMessage matches neither branch and is
                // ignored.
                if (event.getNewValue() != null && event.getNewValue() instanceof ApiMessage) {
                    openMessage((ApiMessage) event.getNewValue());
                } else if (event.getNewValue() == null) {
                    activity.showError(R.string.messages_error_failed);
                }
            }
        }
    };

    private PropertyChangeListener activeRequestListener = new PropertyChangeListener() {
        @Override
        public void propertyChange(PropertyChangeEvent event) {
            // Runs on every change of hasActiveRequest. The event value is not read; updateLoader
            // asks the view model directly.
            updateLoader();
        }
    };

    private void openMessage(ApiMessage apiMessage) {
        ConsultActivity act = getConsultActivity();
        if (act != null) {
            // Builds the detail route with the message id and redirect set to "1"; for example, id
            // 42 gives arguments messageId=42 and redirect=1. Nothing happens without an attached
            // ConsultActivity.
            Uri uri = UriBuilder.Builder(act).setPaths(UriConstants.MY_MESSAGES_DETAIL_DETAIL)
                    .setArguments("messageId", String.valueOf(apiMessage.id))
                    .setArguments("redirect", "1").build();

            mRouteManager.navigate(act, uri);
        }
    }

    /**
     * Creates the fragment for a new message.
     *
     * @return the new message fragment
     */
    public static MyMessagesNewFragment newInstance() {
        return new MyMessagesNewFragment();
    }

    /**
     * Creates the fragment with the given message id as argument.
     * @param messageId the message id
     * @return the new message fragment
     */
    public static MyMessagesNewFragment newInstance(String messageId) {
        // The id is only stored in the arguments bundle under messageId; nothing in this class
        // reads it back.
        MyMessagesNewFragment myFragment = new MyMessagesNewFragment();
        Bundle args = new Bundle();
        args.putString("messageId", messageId);
        myFragment.setArguments(args);
        return myFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public String getTitle(@NonNull Activity act) {
        return act.getString(R.string.messages_new_message_title);
    }

    public void reloadMessage() {
        // When the queue completes, it asks the view model to refresh the messages whatever the
        // success flag is.
        RetroFitQueue queue = new RetroFitQueue(userViewModel) {
            @Override
            public void onComplete(Boolean success) {
                mMyMessagesViewmodel.updateMessages();
            }
        };

        queue.add(new RetrofitCall() {
            @Override
            public void onCall(IRetroFitObservable client) {
            }
        });
        queue.start();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    // Inflation and view injection must come before fillSpinner and loadListeners, because both
    // use the injected spinner.
    View view = inflater.inflate(R.layout.fragment_my_messages_new, container, false);
    ButterKnife.inject(this, view);
    setHasOptionsMenu(true);

        fillSpinner();
        loadListeners();
        loadData();
        updateUI();

        // Tracks the new-message screen, or the detail screen when an existing message is current.
        // Neither is tracked when the message is not new and there is no current message.
        if (mMyMessagesViewmodel.isNewMessage()) {
            ServiceProvider.get(AnalyticsService.class).trackScreen("contactcenter/new-message");
        } else {
            if (mMyMessagesViewmodel.getCurrentMessage() != null) {
                ServiceProvider.get(AnalyticsService.class).trackScreen("contactcenter/detail");
            }
        }
        return view;
    }

    private void loadData() {
        getConsultActivity();
    }

    private void updateUI() {
        // Only the spinner visibility changes, and only while a ConsultActivity is attached. This
        // also reruns on every spinner selection.
        ConsultActivity activity = getConsultActivity();
        if (activity != null) {
            mSpinnerCategories.setVisibility(View.VISIBLE);
        }
    }

    private void updateLoader() {
        ConsultActivity activity = getConsultActivity();
        if (activity != null) {
            // Mirrors the view model's request flag into the activity loader; without an attached
            // ConsultActivity nothing changes.
            if ( mMyMessagesViewmodel.hasActiveRequest()) {
                activity.showLoading(true);
            } else {
                activity.showLoading(false);
            }
        }
    }

    private void loadListeners() {

        mSpinnerCategories.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                updateUI();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    /**
     * Checks the reason and then the body, showing only the first error found. For example, no
     * reason and an empty text shows only the no-reason error. A body of only spaces counts as
     * empty after trimming. Returns false when no ConsultActivity is attached.
     */
    private boolean validateMessage() {
        boolean isValid = false;
        ConsultActivity act = getConsultActivity();
        if (act != null) {
            if (mSpinnerCategories.getSelectedItemPosition() < 1) {
                act.showError(R.string.messages_error_no_reason);
            } else if (txtSend.getText().toString().trim().length() == 0) {
                act.showError(R.string.messages_error_no_body);
            } else {
                isValid = true;
            }
        }
        return isValid;
    }

    public String getReason() {
        // Skips the first row to index the key array, so position 3 gives index 2 and position 0
        // gives the empty string. The key array must be in the same order as message_reasons.
        int pos = mSpinnerCategories.getSelectedItemPosition() - 1;
        if (pos < 0) return "";
        String[] reasonsKeys = getResources().getStringArray(R.array.message_reasons_keys);
        return reasonsKeys[pos];
    }

    private void fillSpinner() {

        // Reason dropdown
        Activity activity = getActivity();
        if (activity != null) {
            // The adapter is wrapped so that a separate layout shows while nothing is selected. If
            // getActivity is null, the spinner is left without an adapter.
            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(activity, R.array.message_reasons, R.layout.view_category_spinner_item);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            mSpinnerCategories.setAdapter(new HintSpinnerAdapter(adapter, R.layout.view_category_spinner_nothing_selected, activity));
        }
    }

    @Override
    public Class<? extends AbstractModule> getModuleType() {
        return MyMessagesModule.class;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ((ApplicationController) activity.getApplicationContext()).inject(this);
        // Relies on the injection just above having set mMyMessagesViewmodel. The same listener
        // handles both messageUpdated and messagePosted.
        mMyMessagesViewmodel.addPropertyChangeListener("messageUpdated", messagePostedListener);
        mMyMessagesViewmodel.addPropertyChangeListener("messagePosted", messagePostedListener);
        mMyMessagesViewmodel.addPropertyChangeListener("hasActiveRequest", activeRequestListener);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Text still in the field at detach is tracked as a discarded new message.
        if (txtSend.getText().length() != 0) {
            ServiceProvider.get(AnalyticsService.class).trackEvent("contactcenter", "new message", "deleted");
        }
        // Each listener is removed under the same property name it was added with, so none stays
        // registered after detach.
        mMyMessagesViewmodel.removePropertyChangeListener("messageUpdated", messagePostedListener);
        mMyMessagesViewmodel.removePropertyChangeListener("messagePosted", messagePostedListener);
        mMyMessagesViewmodel.removePropertyChangeListener("hasActiveRequest", activeRequestListener);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Clears items added by the parent or by other fragments, so only the items from
        // menu_new_message are shown.
        menu.clear();
        inflater.inflate(R.menu.menu_new_message, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if(item.getItemId() == R.id.consult_menuitem_send_message) {
            if (validateMessage()) {
                // getReason is read twice, once for tracking and once for the post, and both reads
                // give the same key.
                ServiceProvider.get(AnalyticsService.class).trackEvent("contactcenter", "new message", getReason());
                // The trimmed body is posted; a failure arrives as messagePosted null, success as
                // the fetched message on messageUpdated.
                mMyMessagesViewmodel.postMessage(getReason(), txtSend.getText().toString().trim());
                // Clearing the field right after posting keeps onDetach from tracking the sent
                // text as deleted.
                txtSend.setText("");
            }
        }
        // Returns true for every item, including ones this method does not handle.
        return true;
    }

}
