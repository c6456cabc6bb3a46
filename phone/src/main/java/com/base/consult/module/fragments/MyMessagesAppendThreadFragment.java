/*
 * Screen for writing a reply to the current message thread held by MyMessagesViewmodel. onAttach
 * injects the view model and listens on its "interactionPosted" property, and onCreateView binds
 * the views, fills status and category from the current message and focuses the text field. The
 * send menu item trims the text, disables the field and shows loading, then posts through the view
 * model. The listener then either re-enables input and shows an error when the new value is null,
 * or leaves the screen. onDetach removes the listener, and onDestroyView clears the bound views.
 */
package com.base.consult.module.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.obravia.android.services.ServiceProvider;
import com.obravia.android.services.analytics.AnalyticsService;
import com.obravia.android.widget.ObraviaEditText;
import com.obravia.android.widget.ObraviaTextView;
import com.base.consult.R;
import com.base.consult.activity.ConsultActivity;
import com.base.consult.app.ApplicationController;
import com.base.consult.fragment.ConsultFragment;
import com.base.consult.module.AbstractModule;
import com.base.consult.module.MyMessagesModule;
import com.base.consult.module.data.api.ApiMessage;
import com.base.consult.module.util.ResourceUtils;
import com.base.consult.module.viewmodel.MyMessagesViewmodel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.inject.Inject;

/**
 * This fragment is responsible for writing a message.
 */
public class MyMessagesAppendThreadFragment extends ConsultFragment {

    private static final String KEY_MESSAGE_ID = "MESSAGE_ID";

    @InjectView(R.id.txt_category)
    ObraviaTextView mTxtCategory;

    @InjectView(R.id.txt_status)
    ObraviaTextView mTxtStatus;

    @InjectView(R.id.img_status)
    ImageView mImgStatus;

    @InjectView(R.id.txt_message)
    ObraviaEditText mTxtMessage;

    /**
     * Set by the injection in onAttach; almost every method here dereferences it, so none of them
     * may run before attach.
     */
    @Inject
    protected MyMessagesViewmodel mMyMessagesViewmodel;

    /**
     * A null new value counts as failure and any other value as success; the listener is
     * registered only between onAttach and onDetach.
     */
    private PropertyChangeListener mInteractionPostedListener = new PropertyChangeListener() {

        @Override
        public void propertyChange(final PropertyChangeEvent aEvent) {
            if (aEvent.getNewValue() == null) {
                onError();

            } else {
                onPosted();
            }
        }
    };

    @Override
    public void onCreate(final Bundle aSavedInstanceState) {
        super.onCreate(aSavedInstanceState);
        // Without this call onCreateOptionsMenu is not called for this fragment and the send item
        // never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(final Menu aMenu, final MenuInflater aInflater) {
        super.onCreateOptionsMenu(aMenu, aInflater);
        // Drops items added before this point so only this screen's menu is shown.
        aMenu.clear();
        aInflater.inflate(R.menu.menu_append_message, aMenu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem aItem) {
        boolean result;

        final int id = aItem.getItemId();
        // The enabled check blocks a second send while a post is pending, because sendMessage
        // disables the field and only onError enables it again.
        if (id == R.id.consult_menuitem_send_message
                && mTxtMessage.isEnabled()) {
            // send entered text as new message
            sendMessage();

            result = true;

        } else {
            result = super.onOptionsItemSelected(aItem);
        }
        return result;
    }

    /**
     * Send entered message.
     */
    private void sendMessage() {
        // Trimming makes text of only spaces length zero, so nothing is sent; for example "  hi "
        // is posted as "hi".
        final String message = mTxtMessage.getText().toString().trim();

        if (message.length() > 0) {
            hideKeyboard();

            // Analytics is tracked only when a current message exists, using its id; the post goes
            // ahead either way.
            if (mMyMessagesViewmodel.getCurrentMessage() != null) {
                ServiceProvider.get(AnalyticsService.class).trackScreen("contactcenter/new-interaction");
                ServiceProvider.get(AnalyticsService.class).trackEvent("contactcenter", "new interaction", mMyMessagesViewmodel.getCurrentMessage().id);
            }

            // Stays disabled until the listener answers: onError re-enables it, while onPosted
            // leaves the screen instead.
            mTxtMessage.setEnabled(false);

            showLoading(true);

            /* Send text as new message */
            mMyMessagesViewmodel.postMessage("", message);
        }
    }

    /**
     * Only the loading indicator is hidden; if a post is still pending the field stays disabled
     * until the listener fires.
     */
    @Override
    public void onPause() {
        // call super
        super.onPause();

        // hide loading
        showLoading(false);
    }

    @Override
    public void onAttach(final Activity activity) {
        // Injection must come before the listener is added, since registering it dereferences the
        // injected view model.
        super.onAttach(activity);
        ((ApplicationController) getActivity().getApplicationContext()).inject(this);

        mMyMessagesViewmodel.addPropertyChangeListener("interactionPosted", mInteractionPostedListener);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Mirrors the registration in onAttach so the view model stops calling into this fragment
        // after detach.
        mMyMessagesViewmodel.removePropertyChangeListener("interactionPosted", mInteractionPostedListener);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater aInflater, @org.jetbrains.annotations.Nullable final ViewGroup aContainer,
            @org.jetbrains.annotations.Nullable final Bundle aSavedInstanceState) {
        final View view = aInflater.inflate(R.layout.fragment_my_messages_append_thread, aContainer, false);
        // Views are bound before loadData and focus, which both use the bound fields.
        ButterKnife.inject(this, view);
        loadData();
        focus();

        return view;
    }

    /**
     * Requests focus for the message field.
     */
    private void focus() {
        final Activity activity = getActivity();
        if (activity != null) {
            mTxtMessage.requestFocus();

            // simulate a tap on the message field shortly after
            // Posting defers the synthetic tap until after onCreateView has returned the view.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Both events share one timestamp and sit at the field's top-left corner; a
                    // down followed by an up completes one tap for the field's own touch handling.
                    mTxtMessage.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0,
                            0, 0));
                    mTxtMessage.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 0,
                            0));
                }
            }, 1);
        }
    }

    /**
     * Load data from message into view.
     */
    private void loadData() {

        // Read each time the view is built, so a recreated view shows whichever message the view
        // model holds at that moment.
        ApiMessage msg = mMyMessagesViewmodel.getCurrentMessage();

        if (msg != null) {

            // Status and category are each set only when present; otherwise the layout's defaults
            // remain.
            if (msg.messageBox != null)
                setStatus(msg.messageBox);

            if (msg.reason != null) {
                loadCategory(msg.reason);
            }
        }
    }

    /**
     * Any exception from the resource lookup is swallowed, leaving the category text unchanged.
     */
    private void loadCategory(final String aReason) {
        try {
            Activity activity = getActivity();
            if (activity != null) {
                mTxtCategory.setText(ResourceUtils.getStringResourceByName(activity, aReason));
            }
        } catch (Exception e) {
            // Ignore
        }
    }

    @org.jetbrains.annotations.Nullable
    @Override
    public String getTitle(@NonNull final Activity aActivity) {
        return aActivity.getString(R.string.messages_message_title);
    }

    @Override
    public Class<? extends AbstractModule> getModuleType() {
        return MyMessagesModule.class;
    }

    /**
     * error occurred
     */
    private void onError() {
        // Re-enabling the field lets the user retry with the same text, which was never cleared.
        showLoading(false);
        mTxtMessage.setEnabled(true);
        final ConsultActivity activity = getConsultActivity();
        if (activity != null) {
            activity.showError(R.string.messages_loading_error_failed);
        }
    }

    /**
     * message sent
     */
    private void onPosted() {
        // The field is left disabled; if no activity is available, nothing navigates and the
        // screen stays locked.
        showLoading(false);

        final ConsultActivity activity = getConsultActivity();
        if (activity != null) {
            activity.popBackStack();
        }
    }

    private void setStatus(final String status) {
        // loadData checks messageBox for null first, since a switch on a null string throws. NEW
        // and unknown values share the open icon; for example "REJECTED" gets the open icon while
        // its text still reads REJECTED.
        switch (status) {
            case "NEW":
                mImgStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_message_status_open));
                break;

            case "OPEN":
                mImgStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_message_status_open));
                break;

            case "CLOSED":
                mImgStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_message_status_closed));
                break;

            case "ANSWERED":
                mImgStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_message_status_answered));
                break;

            case "FEEDBACK_NEEDED":
                mImgStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_message_status_waiting));
                break;

            default:
                mImgStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_message_status_open));
                break;
        }

        // The raw status code is shown as text, not a translated label.
        mTxtStatus.setText(status);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The fragment can outlive its view, so clearing the bound fields keeps it from holding
        // stale views.
        ButterKnife.reset(this);
    }
}
