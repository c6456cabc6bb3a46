/*
 * Presenter that loads consult data for an attached ConsultView and reloads it whenever a local
 * ACTION_DATA_UPDATED broadcast arrives. A load first resolves the current User through
 * UserDataProvider, then flatMaps that user into ConsultDataProvider's list. Both fetches run on
 * the io scheduler, and results are delivered on the main thread. Results go to whatever view is
 * attached when they arrive, which may differ from the view that started the load. NoUserException
 * shows the no-user state, and any other error shows the no-data state.
 */
package be.draberex.consult.wear.consult.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;

import be.draberex.consult.wear.consult.model.pojo.ConsultInfo;
import be.draberex.consult.wear.consult.model.pojo.NoConsultException;
import be.draberex.consult.wear.consult.model.provider.ConsultDataProvider;
import be.draberex.consult.wear.core.model.pojo.NoUserException;
import be.draberex.consult.wear.core.model.pojo.User;
import be.draberex.consult.wear.core.model.provider.UserDataProvider;
import be.draberex.consult.wear.core.model.service.WearableDataConstants;
import be.draberex.consult.wear.core.presenter.CorePresenter;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * The presenter for the consult screen
 */
public class ConsultPresenter extends CorePresenter<ConsultPresenter.ConsultView> {

    /**
     * Screen contract: the presenter switches loading on and off and picks one of three outcomes;
     * getContext supplies the context for broadcasts and data providers.
     */
    public interface ConsultView {
        void showData(List<ConsultInfo> dataMap);

        void setLoading(boolean flag);

        void showNoData();

        void showNoUser();

        @NonNull
        Context getContext();
    }

    /**
     * Refreshes without showing the loading state again, so data already on screen stays visible
     * while it reloads.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onDataAvailable(false);
        }
    };

    @Override
    protected void onViewAttached(@NonNull ConsultView view) {
        super.onViewAttached(view);
        // The receiver is registered before the first load, so an update that arrives during that
        // load triggers another reload.
        LocalBroadcastManager.getInstance(view.getContext()).registerReceiver(mReceiver, new IntentFilter(WearableDataConstants.ACTION_DATA_UPDATED));
        onDataAvailable(true);
    }

    @Override
    protected void onViewDetached(@NonNull ConsultView view) {
        // Unregisters before super.onViewDetached while the view, and therefore its context, is
        // still at hand.
        LocalBroadcastManager.getInstance(view.getContext()).unregisterReceiver(mReceiver);
        super.onViewDetached(view);
    }

    /**
     * firstrun is true only for the load on attach; broadcast refreshes pass false. Nothing
     * happens when no view is attached.
     */
    private void onDataAvailable(boolean firstrun) {
        final ConsultView view = getView();
        if (view != null) {
            if (firstrun) {
                view.setLoading(true);
            }
            UserDataProvider udp = new UserDataProvider();
            // The user lookup runs on io; observeOn moves its result back to the main thread
            // before the flatMap.
            final Observable<User> me = udp.getData(view.getContext())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread());
            me.flatMap(new Func1<User, Observable<List<ConsultInfo>>>() {
                        @Override
                        public Observable<List<ConsultInfo>> call(User user) {
                            ConsultDataProvider cdp = new ConsultDataProvider();
                            // The consult fetch blocks on its API client, so it is subscribed on
                            // io as well and observed on the main thread.
                            return cdp.getData(view.getContext(), user)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread());
                        }
                    })
                    .subscribe(new Subscriber<List<ConsultInfo>>() {
                        @Override
                        public void onNext(List<ConsultInfo> dataMap) {
                            // The view is fetched again here because it may have been detached
                            // while the fetch ran.
                            ConsultView view = getView();
                            if (view != null) {
                                view.setLoading(false);
                                view.showData(dataMap);
                            }
                        }

                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            ConsultView view = getView();
                            if (view != null) {
                                view.setLoading(false);
                                // Only a missing user gets its own screen; NoConsultException and
                                // every other error end in showNoData.
                                if (e instanceof NoUserException) {
                                    view.showNoUser();
                                } else if (e instanceof NoConsultException) {
                                    view.showNoData();
                                } else {
                                    view.showNoData();
                                }
                            }
                        }
                    });
        }
    }
}
