/*
 * Keeps a local database copy of the user's messages in step with a remote message service and
 * reports every change to listeners through property-changed events. updateMessages first fires
 * the cached list, then fetches from the service; on success handleMessageResponse adds feed cards
 * for newly seen messages, replaces the stored table and the server list is fired. postMessage
 * creates a new message when no current message is set, otherwise posts an interaction on it, and
 * then re-fetches through getMessage, which replaces mCurrentMessage. Each request sets
 * mHasActiveRequest to true before it starts and every callback sets it back to false, firing
 * KEY_ACTIVE_REQUEST each time. getClosed and getRecent split the cached list by messageBox and
 * sort it newest first.
 */
package com.base.consult.module.viewmodel;

import com.obravia.android.orm.util.BatchJob;
import com.obravia.android.orm.util.Order;
import com.obravia.android.orm.util.OrderBy;
import com.obravia.android.services.ServiceProvider;
import com.obravia.android.services.analytics.AnalyticsService;
import com.obravia.android.viewmodel.BaseViewModel;
import com.base.consult.data.api.callback.AuthenticationCallback;
import com.base.consult.data.database.DatabaseManager;
import com.base.consult.module.cards.MessageStatusCard;
import com.base.consult.module.data.IMyMessagesService;
import com.base.consult.module.data.MyMessagesRepo;
import com.base.consult.module.data.api.ApiMessage;
import com.base.consult.module.data.api.ApiMessageResponse;
import com.base.consult.module.data.api.ApiPostInteraction;
import com.base.consult.module.data.api.ApiPostMessage;
import com.base.consult.module.model.DbMessage;
import com.base.consult.module.util.StringResponseCallback;
import com.base.consult.utils.retrofit.IRetroFitObservable;
import com.base.consult.utils.retrofit.RetrofitCall;
import com.base.consult.view.feed.FeedViewModel;
import com.google.common.collect.MapDifference;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class MyMessagesViewmodel extends BaseViewModel {

    private static final String TAG = "my_messages";

    // Keys for data changed events
    public static final String KEY_MESSAGE_UPDATED = "messageUpdated";
    /**
     * The event value is the cached list, the server list, an empty list when the response is
     * null, or null on a failed request.
     */
    public static final String KEY_MESSAGES_UPDATED = "messagesUpdated";
    /**
     * Carries the posted ApiPostMessage on success and null on any failure, so listeners tell the
     * two apart by null.
     */
    public static final String KEY_MESSAGE_POSTED = "messagePosted";
    /**
     * Carries the posted ApiPostInteraction on success and null on any failure.
     */
    public static final String KEY_INTERACTION_POSTED = "interactionPosted";
    /**
     * Carries the new boolean state each time setHasActiveRequest runs.
     */
    public static final String KEY_ACTIVE_REQUEST = "hasActiveRequest";

    // Message box constants
    public static final String NEW = "NEW";
    /**
     * Values of ApiMessage.messageBox; only CLOSED is used here, to split closed from recent
     * messages.
     */
    public static final String OPEN = "OPEN";
    public static final String FEEDBACK_NEEDED = "FEEDBACK_NEEDED";
    public static final String ANSWERED = "ANSWERED";
    public static final String CLOSED = "CLOSED";

    // Services 
    private IMyMessagesService mMyMessagesService;
    private MyMessagesRepo mMyMessagesRepo;
    private FeedViewModel mFeedViewmodel;

    /**
     * Being public, a direct write to this field skips the KEY_ACTIVE_REQUEST event that
     * setHasActiveRequest fires.
     */
    public boolean mHasActiveRequest = false;
    /**
     * Null means the next postMessage creates a new message; otherwise replies are posted to this
     * message's id. getMessage replaces it on success and resets it to null on failure.
     */
    private ApiMessage mCurrentMessage;

    /**
     * The repository is looked up in the DatabaseManager singleton and cast, so the repository
     * registered for DbMessage must be a MyMessagesRepo or the cast throws.
     */
    public MyMessagesViewmodel(FeedViewModel feedViewmodel, IMyMessagesService myMessagesService) {
        mFeedViewmodel = feedViewmodel;

        // Services
        mMyMessagesService = myMessagesService;

        // Repositories
        mMyMessagesRepo = (MyMessagesRepo) DatabaseManager.getInstance().getRepository(DbMessage.class);
    }

    /**
     * @return all closed messages sorted descending (newest on top)
     */
    public List<ApiMessage> getClosed() {
        List<ApiMessage> messageList = getMessages();

        List<ApiMessage> result = null;
        if (messageList == null) {
            result = null;
        } else {
            result = new ArrayList<ApiMessage>();
            for (ApiMessage message : messageList) {
                // Calling equals on the constant means a message with a null messageBox is not
                // treated as closed and lands in getRecent instead.
                if (CLOSED.equals(message.messageBox)) {
                    result.add(message);
                }
            }
            sort(result);
        }
        return result;
    }

    /**
     * @return all recent messages sorted descending (newest on top)
     */
    public List<ApiMessage> getRecent() {
        List<ApiMessage> messageList = getMessages();

        List<ApiMessage> result = null;
        if (messageList == null) {
            result = null;
        } else {
            result = new ArrayList<ApiMessage>();
            for (ApiMessage message : messageList) {
                // The exact complement of the getClosed filter, so together the two lists hold
                // every cached message once.
                if (!CLOSED.equals(message.messageBox)) {
                    result.add(message);
                }
            }
            sort(result);
        }
        return result;
    }

    private void sort(List<ApiMessage> messageList) {
        Collections.sort(messageList, new Comparator<ApiMessage>() {
            @Override
            public int compare(ApiMessage a1, ApiMessage a2) {
                // Both modificationDate strings must match this pattern; a missing or malformed
                // date makes parseDateTime throw and aborts the whole sort.
                DateTimeFormatter formatter = DateTimeFormat.forPattern("dd/MM/yyyy HH:mm:ss");
                DateTime first = formatter.parseDateTime(a1.modificationDate);
                DateTime second = formatter.parseDateTime(a2.modificationDate);
                // Negating the comparison puts later modification dates first; compareTo only
                // returns -1, 0 or 1, so the negation cannot overflow.
                return -first.compareTo(second);
            }
        });
    }

    /**
     * Set the active request state and notify listeners.
     *
     * @param state Set this to true when the server is currently processing data 
     */
    public void setHasActiveRequest(boolean state) {
        mHasActiveRequest = state;
        firePropertyChangedOnMain(KEY_ACTIVE_REQUEST, state);
    }

    public boolean hasActiveRequest() {
        return mHasActiveRequest;
    }

    /**
     * subject is used only when a new message is created; for a reply to the current message only
     * body is sent.
     */
    public void postMessage(final String subject, final String body) {
        // Set before branching because both branches run a request whose callbacks all clear the
        // flag again.
        setHasActiveRequest(true);
        if (isNewMessage()) {
            final ApiPostMessage postMessage = new ApiPostMessage(subject, body);

            new RetrofitCall() {
                @Override
                public void onCall(IRetroFitObservable obs) {
                    mMyMessagesService.postMessage(postMessage, new StringResponseCallback(obs) {
                        // Shared by every failure callback so that all of them clear the flag and
                        // signal failure the same way.
                        private void error() {
                            setHasActiveRequest(false);
                            firePropertyChangedOnMain(KEY_MESSAGE_POSTED, null);
                        }

                        @Override
                        public void onSuccess(String url, Response response) {
                            setHasActiveRequest(false);
                            firePropertyChangedOnMain(KEY_MESSAGE_POSTED, postMessage);
                            // The success string is taken to be a path, and the id is whatever is
                            // left after removing "/message/", e.g. "/message/42" gives "42".
                            String id = url.replace("/message/", "");
                            // The status card is added straight away, before the new message
                            // itself has been fetched.
                            mFeedViewmodel.addCard(new MessageStatusCard(id, subject));

                            // Fetch the posted message
                            getMessage(id);

                            // Track call made
                            ServiceProvider.get(AnalyticsService.class).trackEvent(
                                    "contactcenter",
                                    "new message",
                                    "sent");
                        }


                        @Override
                        public void onInvalidDataReceived() {
                            error();
                        }

                        @Override
                        public void onUnknownError() {
                            error();
                        }

                        @Override
                        public void on401() {
                            error();
                        }

                        @Override
                        public void on400() {
                            error();
                        }

                        @Override
                        public void on500() {
                            error();
                        }

                        @Override
                        public void on403(@NotNull RetrofitError error) {
                            error();
                        }

                        @Override
                        public void onTimeOut() {
                            // Timeouts clear state like every other failure and are also sent to
                            // analytics.
                            error();

                            // Track change
                            ServiceProvider.get(AnalyticsService.class).trackEvent(
                                    "contactcenter",
                                    "new message",
                                    "timeout");
                        }
                    });
                }
            }.executeCall();
        } else {
            // Reached only when mCurrentMessage is set; the interaction carries only the body.
            final ApiPostInteraction postInteraction = new ApiPostInteraction(body);

            new RetrofitCall() {
                @Override
                public void onCall(IRetroFitObservable obs) {
                    // mCurrentMessage is read here and again in onSuccess, not captured when the
                    // branch was chosen, so it must still be set when these run.
                    mMyMessagesService.postInteraction(mCurrentMessage.id, postInteraction, new StringResponseCallback(obs) {
                        private void error() {
                            setHasActiveRequest(false);
                            firePropertyChangedOnMain(KEY_INTERACTION_POSTED, null);
                        }

                        @Override
                        public void onSuccess(String result, Response response) {
                            setHasActiveRequest(false);
                            firePropertyChangedOnMain(KEY_INTERACTION_POSTED, postInteraction);

                            // Fetch updated Message 
                            getMessage(mCurrentMessage.id);
                        }

                        @Override
                        public void onInvalidDataReceived() {
                            error();
                        }

                        @Override
                        public void onUnknownError() {
                            error();
                        }

                        @Override
                        public void on401() {
                            error();
                        }

                        @Override
                        public void on400() {
                            error();
                        }

                        @Override
                        public void on500() {
                            error();
                        }

                        @Override
                        public void on403(@NotNull RetrofitError error) {
                            error();
                        }

                        @Override
                        public void onTimeOut() {
                            error();
                        }
                    });
                }
            }.executeCall();
        }
    }

    /**
     * Wraps the overload in a RetrofitCall to supply the observable it needs; callers that already
     * have one call updateMessages(obs) directly.
     */
    public void updateMessages() {

        new RetrofitCall() {
            @Override
            public void onCall(IRetroFitObservable obs) {

                updateMessages(obs);

            }
        }.executeCall();
    }

    public void getMessage(final String messageId) {

        setHasActiveRequest(true);

        new RetrofitCall() {
            @Override
            public void onCall(IRetroFitObservable obs) {
                mMyMessagesService.getMessage(messageId, new AuthenticationCallback<ApiMessage>(obs) {
                    private void error() {
                        // Clearing the current message on failure means the next postMessage
                        // creates a new message instead of replying.
                        mCurrentMessage = null;
                        setHasActiveRequest(false);
                        firePropertyChangedOnMain(KEY_MESSAGE_UPDATED, null);
                    }

                    @Override
                    public void onSuccess(ApiMessage result, Response response) {
                        mCurrentMessage = result;
                        setHasActiveRequest(false);
                        firePropertyChangedOnMain(KEY_MESSAGE_UPDATED, result);
                    }

                    @Override
                    public void onInvalidDataReceived() {
                        error();
                    }

                    @Override
                    public void onUnknownError() {
                        error();
                    }

                    @Override
                    public void on401() {
                        error();
                    }

                    @Override
                    public void on400() {
                        error();
                    }

                    @Override
                    public void on500() {
                        error();
                    }

                    @Override
                    public void on403(@NotNull RetrofitError error) {
                        error();
                    }

                    @Override
                    public void onTimeOut() {
                        error();
                    }
                });
            }
        }.executeCall();
    }

    /**
     * Fires the cached list before the network call so listeners can show stored data at once; an
     * empty cache fires nothing here.
     */
    public void updateMessages(IRetroFitObservable obs) {

        setHasActiveRequest(true);


        List<ApiMessage> cache = getMessages();
        if (cache != null && cache.size() > 0) {
            firePropertyChangedOnMain(KEY_MESSAGES_UPDATED, cache);
        }

        mMyMessagesService.getMessages(new AuthenticationCallback<ApiMessageResponse>(obs) {

            @Override
            public void onSuccess(ApiMessageResponse resp, Response response) {
                setHasActiveRequest(false);
                // handleMessageResponse is called before the event is fired, and it returns early
                // on a null or empty response.
                handleMessageResponse(resp);

                if (resp != null) {
                    // If resp.messages is null the event carries null, the same value error()
                    // sends.
                    firePropertyChangedOnMain(KEY_MESSAGES_UPDATED, resp.messages);
                } else {
                    // A null response is reported as an empty list, not as an error.
                    firePropertyChangedOnMain(KEY_MESSAGES_UPDATED, new ArrayList<ApiMessage>());
                }
            }

            public void error() {
                setHasActiveRequest(false);
                firePropertyChangedOnMain(KEY_MESSAGES_UPDATED, null);
            }

            @Override
            public void onInvalidDataReceived() {
                error();
            }

            @Override
            public void onUnknownError() {
                error();
            }

            @Override
            public void on401() {
                error();
            }

            @Override
            public void on400() {
                error();
            }

            @Override
            public void on500() {
                error();
            }

            @Override
            public void on403(@NotNull RetrofitError error) {
                error();
            }

            @Override
            public void onTimeOut() {
                error();
            }
        });
    }

    private void handleMessageResponse(ApiMessageResponse resp) {

        // A null or empty response leaves the stored messages untouched, so the cache keeps its
        // old contents.
        if (resp == null || resp.messages == null || resp.messages.size() <= 0) {
            return;
        }

        List<DbMessage> dbMessages = new ArrayList<DbMessage>(resp.messages.size());

        //Convert the api messages to dbMessages
        for (ApiMessage apiMessage : resp.messages) {
            DbMessage dbMessage = new DbMessage(apiMessage);
            dbMessages.add(dbMessage);
        }

        List<ApiMessage> cachedApiMessages = getMessages();

        // On the first sync the cache is empty, so no status cards are created for the messages
        // that were already there.
        if (cachedApiMessages.size() > 0) {

            //Messages which are in the new list, but not in the old one.
            Collection<ApiMessage> differenceList = getUpdatedMessages(cachedApiMessages, resp.messages);


            //Add status cards for all new messages
            for (ApiMessage message : differenceList) {
                // Of the newly seen messages, only those whose showInFeed returns true get a card.
                if (message.showInFeed()) {//make sure we don't add every old message 
                    mFeedViewmodel.addCard(new MessageStatusCard(message));
                }
            }
        }

        // Delete all first;
        mMyMessagesRepo.deleteAll();


        // Store the received messages in the database
        BatchJob<DbMessage> batchJob = new BatchJob<DbMessage>(
                DatabaseManager.getInstance(),
                mMyMessagesRepo,
                1,
                resp.messages.size(),
                true);


        // The whole table was deleted just above, so the stored rows end up being exactly this
        // response's messages.
        for (DbMessage dbMessage : dbMessages) {
            batchJob.add(dbMessage);
        }
        batchJob.flush();


    }

    /**
     * Keys both lists by getUniqueId, keeping the first message for a duplicate id, and returns
     * messages whose id appears only in the new list. Example: cached ids {A, B} and new ids {B,
     * C} return only C; a message with the same id but changed fields is not returned.
     */
    private Collection<ApiMessage> getUpdatedMessages(List<ApiMessage> cachedMessages, List<ApiMessage> newMessages) {

        HashMap<String, ApiMessage> mapDbMessages = new HashMap<String, ApiMessage>(cachedMessages.size());
        HashMap<String, ApiMessage> mapApiMessages = new HashMap<String, ApiMessage>(newMessages.size());

        for (ApiMessage message : cachedMessages) {
            if (!mapDbMessages.containsKey(message.getUniqueId())) {
                mapDbMessages.put(message.getUniqueId(), message);
            }
        }
        for (ApiMessage message : newMessages) {
            if (!mapApiMessages.containsKey(message.getUniqueId())) {
                mapApiMessages.put(message.getUniqueId(), message);
            }
        }

        MapDifference<String, ApiMessage> difference = Maps.difference(mapDbMessages, mapApiMessages);


        return difference.entriesOnlyOnRight().values();
    }

    /**
     * Builds a new list from all stored rows, ordered by messageId descending, so an empty table
     * gives an empty list.
     */
    public List<ApiMessage> getMessages() {

        List<ApiMessage> result = new ArrayList<ApiMessage>();


        List<DbMessage> cache = mMyMessagesRepo.getObjectListFromCursor(
                mMyMessagesRepo.cursorFindAll(OrderBy.create("messageId", Order.DESC)));


        for (DbMessage message : cache) {
            ApiMessage apiMessage = new ApiMessage(message);
            result.add(apiMessage);
        }

        return result;
    }

    /**
     * Selecting a message makes postMessage reply to it; passing null switches back to creating
     * new messages.
     */
    public void setCurrentMessage(ApiMessage message) {
        mCurrentMessage = message;
    }

    public ApiMessage getCurrentMessage() {
        return mCurrentMessage;
    }

    public boolean isNewMessage() {
        return mCurrentMessage == null;
    }

    /**
     * Clears only the stored rows; mCurrentMessage is kept and no event is fired.
     */
    public void deleteAll() {
        mMyMessagesRepo.deleteAll();
    }

}
