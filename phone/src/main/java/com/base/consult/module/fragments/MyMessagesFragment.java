/*
 * Shows the user's messages in one list that is split into a recent section and a closed section,
 * with an empty view and a create button. onAttach injects the dependencies and subscribes to the
 * view model's messagesUpdated and hasActiveRequest properties, and onDetach unsubscribes.
 * onCreateView binds the views, builds the sectioned adapter, starts a refresh request and draws
 * the current state. After that, every property change calls updateUI, which refills both sections
 * and sets the loading indicator. Both the button and the add menu item clear the current message
 * and navigate to the new-message route.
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
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.obravia.android.bindable.adapters.BindableViewArrayAdapter;
import com.obravia.android.bindable.adapters.SeperatedBindableAdapter;
import com.obravia.android.services.ServiceProvider;
import com.obravia.android.services.analytics.AnalyticsService;
import com.base.consult.R;
import com.base.consult.activity.ConsultActivity;
import com.base.consult.app.ApplicationController;
import com.base.consult.fragment.ConsultFragment;
import com.base.consult.module.AbstractModule;
import com.base.consult.module.MyMessagesModule;
import com.base.consult.module.data.MessageBox;
import com.base.consult.module.data.api.ApiMessage;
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
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

public class MyMessagesFragment extends ConsultFragment {

    private static final String TAG = "base_my_messages";
    /**
     * The two section adapters stay null until onCreateView runs with an activity present.
     */
    private BindableViewArrayAdapter<ApiMessage> mRecentMessages;
    private BindableViewArrayAdapter<ApiMessage> mClosedMessages;
    private SeperatedBindableAdapter<MessageBox, ApiMessage> mSeperatedBindableAdapter;

    @Inject protected UserViewModel userViewModel;
    @Inject protected MyMessagesViewmodel mMyMessagesViewmodel;
    @Inject protected RouteManager mRouteManager;

    @InjectView(R.id.list_messages)
    protected ListView listMessages;

    @InjectView(R.id.btn_createmessage)
    protected LinearLayout btnCreateMessage;

    @InjectView(R.id.empty)
    protected LinearLayout emptyView;

    @Nullable
    @Override
    public String getTitle(@NonNull final Activity act) {
        return act.getString(R.string.messages_title);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reports each start of the fragment under the screen name contactcenter.
        ServiceProvider.get(AnalyticsService.class).trackScreen("contactcenter");
    }

    @Override
    public View onCreateView(LayoutInflater pInflater, ViewGroup pContainer, Bundle pSavedInstanceState) {
        final View view = pInflater.inflate(R.layout.fragment_my_messages, pContainer, false);

        // Binding has to come first, because the view fields used below are null until then.
        ButterKnife.inject(this, view);

        // The ListView then shows emptyView whenever its adapter has no items.
        listMessages.setEmptyView(emptyView);

        setHasOptionsMenu(true);

        loadListeners();
        final ConsultActivity activity = getConsultActivity();
        // Without an activity the adapters stay null, and updateUI's null checks skip refilling
        // them.
        if (activity != null) {

            mSeperatedBindableAdapter = new SeperatedBindableAdapter<MessageBox, ApiMessage>(getActivity(), R.layout.view_section_header);
            mRecentMessages = new BindableViewArrayAdapter<>(activity, R.layout.card_message);
            mClosedMessages = new BindableViewArrayAdapter<>(activity, R.layout.card_message);
            // Sections appear in the order they are added, so recent comes above closed.
            mSeperatedBindableAdapter.addSection(new MessageBox(getString(R.string.messages_header_recent)), mRecentMessages);
            mSeperatedBindableAdapter.addSection(new MessageBox(getString(R.string.messages_header_closed)), mClosedMessages);
            listMessages.setAdapter(mSeperatedBindableAdapter);
        }
        // updateUI draws what the view model already holds, so stored messages appear before the
        // new request finishes.
        loadMessages();
        updateUI();
        return view;
    }

    private void loadListeners() {
        btnCreateMessage.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    createNewMessage();
                }
            }
        );
    }

    private void loadMessages() {
        final ConsultActivity activity = getConsultActivity();
        if (activity != null) {


            // Only a failure is reported here. Success has no handling of its own.
            final RetroFitQueue queue = new RetroFitQueue(userViewModel) {
                @Override
                public void onComplete(Boolean success) {
                    if (!success) {
                        activity.showError(R.string.messages_loading_error_failed);
                    }
                }
            };
            // The queued call passes the observable to the view model, which performs the fetch.
            queue.add(new RetrofitCall() {
                @Override
                public void onCall(IRetroFitObservable observable) {
                    mMyMessagesViewmodel.updateMessages(observable);
                }
            });
            queue.start();
        }
    }

    private void updateUI() {

        final ConsultActivity activity = getConsultActivity();
        if (activity != null) {

            // When no messages are loaded, the list is left as it is, but the loading state below
            // is still updated.
            if (mMyMessagesViewmodel.getMessages() != null) {
                List<ApiMessage> recentMessages = mMyMessagesViewmodel.getRecent();
                List<ApiMessage> closedMessages = mMyMessagesViewmodel.getClosed();
                // Clearing before refilling stops repeated updates from piling up. With 3 recent
                // messages, two updates leave 3 rows, not 6.
                if (mRecentMessages != null && mRecentMessages.getCollection() != null) {
                    mRecentMessages.getCollection().clear();
                }
                if (mClosedMessages != null && mClosedMessages.getCollection() != null) {
                    mClosedMessages.getCollection().clear();
                }
                if (mRecentMessages != null) {
                    for (ApiMessage message : recentMessages) {
                        mRecentMessages.add(message);
                    }
                }
                if (mClosedMessages != null) {
                    for (ApiMessage message : closedMessages) {
                        mClosedMessages.add(message);
                    }
                }

                // A single notification after both sections are refilled redraws the whole list.
                mSeperatedBindableAdapter.notifyDataSetChanged();
                if (mRecentMessages != null && mClosedMessages != null) {
                    // The list is hidden only when both sections are empty. For example, 0 recent
                    // and 2 closed messages keep the list visible.
                    if (mRecentMessages.isEmpty() && mClosedMessages.isEmpty()) {
                        emptyView.setVisibility(View.VISIBLE);
                        listMessages.setVisibility(View.GONE);
                    } else {
                        emptyView.setVisibility(View.GONE);
                        listMessages.setVisibility(View.VISIBLE);
                    }
                }
            }
            // The loading indicator follows hasActiveRequest on every call, so the spinner shows
            // while a request is active.
            if (mMyMessagesViewmodel.hasActiveRequest()) {
                activity.showLoading(true);
            } else {
                activity.showLoading(false);
            }

        }
    }

    /**
     * Both listeners just redraw everything. They are created as field initializers, so they exist
     * before onAttach registers them.
     */
    private PropertyChangeListener messagesUpdatedListener = new PropertyChangeListener() {
        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            updateUI();
        }
    };

    private PropertyChangeListener activeRequestListener = new PropertyChangeListener() {
        @Override
        public void propertyChange(PropertyChangeEvent evt) {
            updateUI();
        }
    };

    @Override
    public Class<? extends AbstractModule> getModuleType() {
        return MyMessagesModule.class;
    }

    @Override
    public void onAttach(final Activity pActivity) {
        super.onAttach(pActivity);
        ((ApplicationController) pActivity.getApplicationContext()).inject(this);

        // Registering needs the injected view model, so it comes after the inject call. The same
        // listener instances are removed in onDetach.
        mMyMessagesViewmodel.addPropertyChangeListener("messagesUpdated", messagesUpdatedListener);
        mMyMessagesViewmodel.addPropertyChangeListener("hasActiveRequest", activeRequestListener);
    }

    @Override
    public void onDetach() {
        // Removing the same instances keeps the view model from calling updateUI on a detached
        // fragment.
        mMyMessagesViewmodel.removePropertyChangeListener("messagesUpdated", messagesUpdatedListener);
        mMyMessagesViewmodel.removePropertyChangeListener("hasActiveRequest", activeRequestListener);
        super.onDetach();
    }

    @Override
    public void onCreateOptionsMenu(final Menu pMenu, final MenuInflater pInflater) {
        super.onCreateOptionsMenu(pMenu, pInflater);
        // Clearing drops any items already in the menu, including any added by the super call, so
        // only menu_add_message's items remain.
        pMenu.clear();
        pInflater.inflate(R.menu.menu_add_message, pMenu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem pItem) {

        if (pItem.getItemId() == R.id.consult_menuitem_add_message) {
            createNewMessage();
        }
        // Returns true for every item, even one that matches no id.
        return true;
    }

    private void createNewMessage() {
        final ConsultActivity act = getConsultActivity();
        if (act != null) {
            // Clearing the current message first leaves no earlier message selected in the view
            // model when the new-message screen opens.
            mMyMessagesViewmodel.setCurrentMessage(null);
            final Uri uri = UriBuilder.Builder(act).setPaths(UriConstants.MY_MESSAGES_DETAIL_NEW).build();
            mRouteManager.navigate(act, uri);
        }
    }
}
