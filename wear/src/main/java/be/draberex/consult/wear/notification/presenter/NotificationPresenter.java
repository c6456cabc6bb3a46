/*
 * Loads the first consult entry for the current user when a view attaches, hands it to the view,
 * and cancels the load when the view detaches. The chain matches the one in NotificationFactory:
 * user, then consult list, then its first item. Work runs on io threads and results arrive on the
 * main thread.
 */
package be.draberex.consult.wear.notification.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import be.draberex.consult.wear.consult.model.pojo.ConsultInfo;
import be.draberex.consult.wear.consult.model.provider.ConsultDataProvider;
import be.draberex.consult.wear.core.model.pojo.User;
import be.draberex.consult.wear.core.model.provider.UserDataProvider;
import be.draberex.consult.wear.core.presenter.CorePresenter;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class NotificationPresenter extends CorePresenter<NotificationPresenter.NotificationView> {

    /**
     * Holds the running load between attach and detach.
     */
    private Subscription mSubscription;

    /**
     * Contract for the activity: it supplies a Context for the providers and receives the loaded
     * value.
     */
    public interface NotificationView {
        Context getContext();
        void showData(ConsultInfo value);
    }

    @Override
    protected void onViewAttached(@NonNull final NotificationView view) {
        super.onViewAttached(view);
        final Context context = view.getContext();
        final UserDataProvider udp = new UserDataProvider();
        mSubscription = udp.getData(context)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<User, Observable<List<ConsultInfo>>>() {
                    @Override
                    public Observable<List<ConsultInfo>> call(User user) {
                        ConsultDataProvider cdp = new ConsultDataProvider();
                        return cdp.getData(context, user)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                })
                .flatMap(new Func1<List<ConsultInfo>, Observable<ConsultInfo>>() {
                    @Override
                    public Observable<ConsultInfo> call(List<ConsultInfo> consultInfos) {
                        // An empty list throws here, and because the error is ignored, showData is
                        // never called.
                        return Observable.just(consultInfos.get(0));
                    }
                })
                .first()
                .subscribe(new Subscriber<ConsultInfo>() {
                    @Override
                    public void onNext(ConsultInfo consultInfo) {
                        // The view is read again at delivery time because the weak reference may
                        // have been cleared, or the view detached, while loading.
                        NotificationView view = getView();
                        if (view != null) {
                            view.showData(consultInfo);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        // ignore
                    }

                    @Override
                    public void onError(Throwable e) {
                        // ignore
                    }
                });

    }

    @Override
    protected void onViewDetached(@NonNull NotificationView view) {
        // Reached only while a view is still attached, so attach has already set the subscription;
        // unsubscribing keeps a late result from reaching a destroyed view.
        mSubscription.unsubscribe();
        mSubscription = null;
        super.onViewDetached(view);
    }
}
