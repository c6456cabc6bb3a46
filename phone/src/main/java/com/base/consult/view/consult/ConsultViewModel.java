/*
 * Keeps the consult cards for the panel and reloads them through ICoreService. On success the
 * response's cards are copied, sorted and swapped in whole, then KEY_CARDS is fired with the new
 * list. The error callbacks change nothing, so the previous list stays. clear swaps in an empty
 * list and fires the same key.
 */
package com.base.consult.view.consult;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.obravia.android.viewmodel.BaseViewModel;
import com.base.consult.data.api.ICoreService;
import com.base.consult.data.api.callback.AuthenticationCallback;
import com.base.consult.data.api.consult.ApiConsultCard;
import com.base.consult.data.api.consult.ApiConsultResponse;
import com.base.consult.utils.retrofit.IRetroFitObservable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * The user's usage cards shown in the consult panel of the feed. Listeners of KEY_CARDS hear each
 * new list.
 */
public class ConsultViewModel extends BaseViewModel {

    public static final String KEY_CARDS = "cards";

    private final ICoreService mService;
    /**
     * Starts empty so getCards has a list to return before the first load.
     */
    private List<ApiConsultCard> mCards = new ArrayList<>();

    public ConsultViewModel(ICoreService service) {
        mService = service;
    }

    /**
     * The cards by priority, highest first.
     */
    @NonNull
    public List<ApiConsultCard> getCards() {
        return mCards;
    }

    public void updateConsultCardsAsync(@Nullable IRetroFitObservable observable, String unused) {
        mService.getConsultCards(new AuthenticationCallback<ApiConsultResponse>(observable) {
            @Override
            public void onSuccess(ApiConsultResponse body, Response response) {
                // Sorting a copy leaves the response's own list in its received order.
                List<ApiConsultCard> cards = new ArrayList<>(body.cards);
                Collections.sort(cards, new Comparator<ApiConsultCard>() {
                    @Override
                    public int compare(ApiConsultCard a, ApiConsultCard b) {
                        // Descending: for priorities 3 and 5, compare(3, 5) gives 2, so the card
                        // with 5 comes first.
                        return b.priority - a.priority;
                    }
                });
                // The reference is replaced rather than the contents changed, so a list a caller
                // got earlier from getCards keeps its old cards.
                mCards = cards;
                firePropertyChanged(KEY_CARDS, cards);
            }

            @Override
            public void onInvalidDataReceived() {
            }

            @Override
            public void onTimeOut() {
            }

            @Override
            public void onUnknownError() {
            }

            @Override
            public void on400() {
            }

            @Override
            public void on401() {
            }

            @Override
            public void on403(@NotNull RetrofitError error) {
            }

            @Override
            public void on500() {
            }
        });
    }

    /**
     * Forgets the cards (logout).
     */
    public void clear() {
        // A fresh list, for the same reason as in the success path: lists that callers got earlier
        // are left as they were.
        mCards = new ArrayList<>();
        firePropertyChanged(KEY_CARDS, mCards);
    }
}
