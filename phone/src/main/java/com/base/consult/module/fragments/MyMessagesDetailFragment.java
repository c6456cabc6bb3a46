/*
 * Screen showing one contact-center message thread, or a form for a new message when no message id
 * is passed. On attach the fragment is injected and registers four listeners on the messages view
 * model. When the view is created it binds views, fills the category spinner, sets up the
 * interaction list adapter and asks the view model for the message. The view model answers through
 * property-change events: messageUpdated rebuilds the thread list, the two posted events report
 * failures, and hasActiveRequest drives the loading indicator. The listeners are removed again on
 * detach.
 */
package com.base.consult.module.fragments;

import android.app.Activity;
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.obravia.android.bindable.adapters.BindableViewArrayAdapter;
import com.obravia.android.services.ServiceProvider;
import com.obravia.android.services.analytics.AnalyticsService;
import com.base.consult.R;
import com.base.consult.activity.ConsultActivity;
import com.base.consult.activity.DashboardActivity;
import com.base.consult.app.ApplicationController;
import com.base.consult.fragment.ConsultFragment;
import com.base.consult.module.AbstractModule;
import com.base.consult.module.MyMessagesModule;
import com.base.consult.module.data.api.ApiInteraction;
import com.base.consult.module.data.api.ApiMessage;
import com.base.consult.module.data.api.ApiPostInteraction;
import com.base.consult.module.data.api.ApiPostMessage;
import com.base.consult.module.util.HintSpinnerAdapter;
import com.base.consult.module.util.ResourceUtils;
import com.base.consult.module.viewmodel.MyMessagesViewmodel;
import com.base.consult.navigation.RouteManager;
import com.base.consult.user.UserViewModel;
import com.base.consult.utils.retrofit.IRetroFitObservable;
import com.base.consult.utils.retrofit.RetroFitQueue;
import com.base.consult.utils.retrofit.RetrofitCall;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Collections;
import java.util.Comparator;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class MyMessagesDetailFragment extends ConsultFragment {

	private final static String TAG = "base_my_messages";

	@Inject
	protected RouteManager mRouteManager;

	@Inject
	protected MyMessagesViewmodel mMyMessagesViewmodel;

	@Inject
	protected UserViewModel mUserViewModel;

	@InjectView(R.id.spinner_categories)
	protected Spinner mSpinnerCategories;
	@InjectView(R.id.txt_category)
	TextView txtCategory;
	@InjectView(R.id.txt_status)
	TextView txtStatus;
	@InjectView(R.id.img_status)
	ImageView imgStatus;
	@InjectView(R.id.list_interactions)
	protected ListView lstInteractions;

	/**
	 * Backs lstInteractions. It is created in setupAdapters and refilled from scratch on each
	 * messageUpdated event.
	 */
	private BindableViewArrayAdapter<ApiInteraction> mInteractionViewBindableViewArrayAdapter;

    /**
     * Rebuilds the thread whenever the view model reports a message. The list is cleared, the
     * message itself becomes the first entry, its interactions follow oldest first, and a waiting
     * notice is appended when the newest entry is inbound. A null or non-ApiMessage value shows a
     * loading error instead. With no host activity nothing is drawn, but updateUI still runs at
     * the end.
     */
    private PropertyChangeListener messageUpdatedListener = new PropertyChangeListener() {
        @Override
        public void propertyChange(PropertyChangeEvent event) {
            ConsultActivity activity = getConsultActivity();
            if (event.getNewValue() != null) {
				if (event.getNewValue() instanceof ApiMessage) {
                    if (activity != null) {
						ApiMessage message = (ApiMessage) event.getNewValue();
						// Clearing first keeps repeated events from stacking duplicate entries.
						mInteractionViewBindableViewArrayAdapter.getCollection().clear();
						if (message.reason != null) {
							// The reason string is treated as a resource name and resolved to
							// display text through ResourceUtils.
							txtCategory.setText(ResourceUtils.getStringResourceByName(
									activity, message.reason));
						}
						if (message.messageBox != null) {
							setStatus(message.messageBox);
						}
						// convert message to interaction
						ApiInteraction firstInteraction = new ApiInteraction();
						// The opening message is wrapped as an ApiInteraction so it renders with
						// the same card layout as the replies.
						firstInteraction.body = message.getBodyStripped();
						firstInteraction.date = message.creationDate;
						firstInteraction.direction = message.direction;
						mInteractionViewBindableViewArrayAdapter.add(firstInteraction);
						if (message.interactions != null) {
							// Sorts the message's own list in place, ascending by date parsed as
							// day/month/year with 24-hour time, so the oldest reply is shown
							// first. A date that does not match that pattern makes parsing throw
							// inside the sort.
							Collections.sort(message.interactions, new Comparator<ApiInteraction>() {
								@Override
								public int compare(ApiInteraction i1, ApiInteraction i2) {
									DateTimeFormatter formatter = DateTimeFormat
											.forPattern("dd/MM/yyyy HH:mm:ss");
									DateTime dt1 = formatter.parseDateTime(i1.date);
									DateTime dt2 = formatter.parseDateTime(i2.date);
									return (dt1.compareTo(dt2));
								}
							});
							for (ApiInteraction interaction : message.interactions) {
								mInteractionViewBindableViewArrayAdapter.add(interaction);
							}
						}
						// last message came from the user: show a waiting notice
						if (mInteractionViewBindableViewArrayAdapter.getCollection().size() > 0
								&&
								"inbound".equals(mInteractionViewBindableViewArrayAdapter
										.getCollection().get(mInteractionViewBindableViewArrayAdapter
												.getCollection().size()-1).direction)) {
							// Example: an inbound message with no replies yields two rows, the
							// message and this outbound notice. If the last reply is outbound, no
							// notice is added.
							ApiInteraction interaction = new ApiInteraction();
							interaction.direction = "outbound";
							interaction.body = getString(R.string.messages_waiting_text);
							mInteractionViewBindableViewArrayAdapter.add(interaction);
						}
						// Moves the list to the newest entry once it has taken in the rows just
						// added.
						scrollToBottom();
					}
				} else {
					if (activity != null) {
						activity.showError(R.string.messages_loading_error_failed);
					}
				}
			} else {
				if (activity != null) {
					activity.showError(R.string.messages_loading_error_failed);
				}
			}
            // Runs for every event, including errors, so spinner visibility always matches the
            // current mode.
            updateUI();
		}
    };

    /**
     * Maps the message box state to an icon and shows the raw state as the status text. NEW, OPEN
     * and any unlisted value all get the open icon; for example, CLOSED shows the closed icon and
     * the text CLOSED.
     */
    private void setStatus(String state) {
        switch (state) {
            case "NEW":
                imgStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_message_status_open));
                break;
            case "OPEN":
                imgStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_message_status_open));
                break;
            case "CLOSED":
                imgStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_message_status_closed));
                break;
            case "ANSWERED":
                imgStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_message_status_answered));
                break;
            case "FEEDBACK_NEEDED":
                imgStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_message_status_waiting));
                break;
            default:
                imgStatus.setImageDrawable(getResources().getDrawable(R.drawable.ic_message_status_open));
                break;
        }
        txtStatus.setText(state);
    }

    /**
     * Only failure is handled here. A null or non-ApiPostMessage value shows an error, and a
     * successful post triggers nothing in this fragment.
     */
    private PropertyChangeListener messagePostedListener = new PropertyChangeListener() {
		@Override
		public void propertyChange(PropertyChangeEvent event) {
			ConsultActivity activity = getConsultActivity();
			if (activity != null) {
				if (event.getNewValue() == null ||
					!(event.getNewValue() instanceof ApiPostMessage)) {
					activity.showError(R.string.messages_error_failed);
				}
			}
		}
	};

	/**
	 * Same rule as messagePostedListener, checked against ApiPostInteraction.
	 */
	private PropertyChangeListener interactionPostedListener = new PropertyChangeListener() {
		@Override
		public void propertyChange(PropertyChangeEvent event) {
			ConsultActivity activity = getConsultActivity();
			if (activity != null) {
				if (event.getNewValue() == null ||
					!(event.getNewValue() instanceof ApiPostInteraction)) {
					activity.showError(R.string.messages_error_failed);
				}
			}
		}
	};

	/**
	 * Any change of hasActiveRequest re-reads the flag from the view model rather than using the
	 * event's value.
	 */
	private PropertyChangeListener activeRequestListener = new PropertyChangeListener() {
		@Override
		public void propertyChange(PropertyChangeEvent event) {
			updateLoader();
		}
	};

	/**
	 * Sets no arguments, so getMessageId returns null and the screen opens in new-message mode.
	 */
	public static MyMessagesDetailFragment newInstance() {
		return new MyMessagesDetailFragment();
	}

	/**
	 * The id is stored in the arguments bundle under messageId, which getMessageId reads back.
	 */
	public static MyMessagesDetailFragment newInstance(String messageId) {
		MyMessagesDetailFragment myFragment = new MyMessagesDetailFragment();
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
		return act.getString(R.string.messages_message_title);
	}

	/**
	 * Runs one call through a RetroFitQueue tied to the user view model. When the queue completes,
	 * with or without success, the view model is told to refresh its messages.
	 */
	public void reloadMessage() {
		RetroFitQueue queue = new RetroFitQueue(mUserViewModel) {

			@Override
			public void onComplete(Boolean success) {
				mMyMessagesViewmodel.updateMessages();
			}
		};
		queue.add(new RetrofitCall() {

			@Override
			public void onCall(IRetroFitObservable observable) {
			}
		});
		queue.start();
	}


	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		// Views must be bound before anything below touches them. The adapter is set up before
		// loadData so that a messageUpdated event has a list to fill.
		View view = inflater.inflate(R.layout.fragment_my_messages_detail, container, false);
		ButterKnife.inject(this, view);
		setHasOptionsMenu(true);
		fillSpinner();
		loadListeners();
		setupAdapters();
		loadData();
		updateUI();
		// track
		if (mMyMessagesViewmodel.isNewMessage()) {
			// A new message is tracked as the new-message screen. An existing message is tracked
			// as the detail screen plus an event carrying its id. With neither, nothing is
			// tracked.
			ServiceProvider.get(AnalyticsService.class).trackScreen("contactcenter/new-message");
		} else if (mMyMessagesViewmodel.getCurrentMessage() != null) {
			ServiceProvider.get(AnalyticsService.class).trackScreen("contactcenter/detail");
			ServiceProvider.get(AnalyticsService.class).trackEvent("contactcenter", "detail",
					mMyMessagesViewmodel.getCurrentMessage().id);
		}
		return view;
	}

	private void setupAdapters() {
		ConsultActivity activity = getConsultActivity();
		if (activity != null) {
			mInteractionViewBindableViewArrayAdapter = new BindableViewArrayAdapter<ApiInteraction>(activity, R.layout.card_interaction);
            lstInteractions.setAdapter(mInteractionViewBindableViewArrayAdapter);
		}
	}

	private void loadData() {
		ConsultActivity activity = getConsultActivity();
		if (activity != null) {
			// With an id, the view model fetches that message and answers later through
			// messageUpdated. Without one, the current message is cleared for a new message.
			if (getMessageId() != null) {
				mMyMessagesViewmodel.getMessage(getMessageId());
			} else {
				mMyMessagesViewmodel.setCurrentMessage(null);
			}
		}
	}

	private void updateUI() {
		ConsultActivity activity = getConsultActivity();
		if (activity != null) {
			if (isCategoryVisible()) {
				mSpinnerCategories.setVisibility(View.VISIBLE);
			} else {
				mSpinnerCategories.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * True only for a new message opened without an id, for example newInstance() while the view
	 * model reports a new message. An id argument always hides the category spinner.
	 */
	private boolean isCategoryVisible() {
		return getMessageId() == null && mMyMessagesViewmodel.isNewMessage();
	}

	private void updateLoader() {
		ConsultActivity activity = getConsultActivity();
		if (activity != null) {
			// Mirrors the view model's active-request flag onto the host's loading indicator.
			if (mMyMessagesViewmodel.hasActiveRequest()) {
				activity.showLoading(true);
			} else activity.showLoading(false);
		}
	}

	@android.support.annotation.Nullable
	public String getMessageId() {
		// Returns null both when no arguments were set and when they lack the messageId key.
		return getArguments() != null ? getArguments().getString("messageId") : null;
	}

	private void loadListeners() {
        mSpinnerCategories.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                // Selecting a category re-evaluates spinner visibility and tracks the chosen
                // reason key, which is empty while the hint row is selected.
                updateUI();
                ServiceProvider.get(AnalyticsService.class).trackEvent("contactcenter", "new message", getReason());
            }
            public void onNothingSelected(AdapterView<?> parent) {
                // Do nothing, just another required interface callback
            }
        });

	}

	/**
	 * The key index is the selected position minus one. Position 3 reads reasonsKeys[2], while
	 * position 0 or no selection (-1) gives a negative index and returns an empty string. Keys are
	 * read by the same index as the message_reasons labels, so both arrays must list the reasons
	 * in the same order.
	 */
	public String getReason() {
		// position 0 is the hint item
		int pos = mSpinnerCategories.getSelectedItemPosition() - 1;
		if (pos < 0) return "";
		String[] reasonsKeys = getResources().getStringArray(R.array.message_reasons_keys);
		return reasonsKeys[pos];
	}

	private void fillSpinner() {
		Activity act = getActivity();
		if (act != null) {
			ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(act,
					R.array.message_reasons, R.layout.view_category_spinner_item);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			// The reason labels are wrapped in HintSpinnerAdapter so a hint row is shown before
			// any choice; getReason relies on that one-row offset.
			mSpinnerCategories.setAdapter(new HintSpinnerAdapter(adapter,
					R.layout.view_category_spinner_nothing_selected, act));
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
		// Listeners are added only after injection, since the view model field is null before it.
		mMyMessagesViewmodel.addPropertyChangeListener("messageUpdated",
				messageUpdatedListener);
		mMyMessagesViewmodel.addPropertyChangeListener("messagePosted",
				messagePostedListener);
		mMyMessagesViewmodel.addPropertyChangeListener("interactionPosted",
				interactionPostedListener);
		mMyMessagesViewmodel.addPropertyChangeListener("hasActiveRequest",
				activeRequestListener);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		// Removes the four listeners added in onAttach, so a detached fragment no longer receives
		// view-model events.
		mMyMessagesViewmodel.removePropertyChangeListener("messageUpdated",
				messageUpdatedListener);
		mMyMessagesViewmodel.removePropertyChangeListener("messagePosted",
				messagePostedListener);
		mMyMessagesViewmodel.removePropertyChangeListener("interactionPosted",
				interactionPostedListener);
		mMyMessagesViewmodel.removePropertyChangeListener("hasActiveRequest",
				activeRequestListener);
	}

	@Override public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.menu_detail_message, menu);
	}

	@Override public boolean onOptionsItemSelected(MenuItem item) {
		boolean handled = true;
		switch (item.getItemId()) {
			// Only the send-message item is handled here. Any other item goes to the superclass,
			// whose result is returned.
			case R.id.consult_menuitem_send_message:
				openSendScreen();
				break;
			default:
				handled = super.onOptionsItemSelected(item);
				break;
		}
		return handled;
	}

	private void openSendScreen() {
		MyMessagesAppendThreadFragment fragment = new MyMessagesAppendThreadFragment();

		ConsultActivity act = getConsultActivity();
		if (act != null) {
			// The append-thread screen is shown only when the host is a DashboardActivity; any
			// other host gets no navigation.
			if (act instanceof DashboardActivity) {
				((DashboardActivity) act).replaceFragment(fragment, true);
			}

		}
	}

	private void scrollToBottom() {
		// Posted to the list's queue so the selection runs after the list has taken in the entries
		// just added. With an empty adapter the index passed is -1.
		lstInteractions.post(new Runnable() {
			@Override
			public void run() {
				lstInteractions.setSelection(mInteractionViewBindableViewArrayAdapter.getCount() - 1);
			}
		});
	}
}
