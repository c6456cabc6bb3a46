/*
 * Loads the current user, then that user's consult data, and posts a single wearable notification
 * built from the first consult entry. Loading runs on io threads and results are delivered on the
 * main thread. The notification shows NotificationActivity inside its card and offers two actions,
 * one that opens ConsultActivity and one that broadcasts an open-on-phone request. Any failure
 * along the chain is dropped, and then no notification appears.
 */
package be.draberex.consult.wear.notification.model;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import be.draberex.consult.wear.R;
import be.draberex.consult.wear.consult.ConsultActivity;
import be.draberex.consult.wear.consult.model.pojo.ConsultInfo;
import be.draberex.consult.wear.consult.model.provider.ConsultDataProvider;
import be.draberex.consult.wear.core.model.pojo.User;
import be.draberex.consult.wear.core.model.provider.UserDataProvider;
import be.draberex.consult.wear.core.model.service.WearableDataConstants;
import be.draberex.consult.wear.notification.view.NotificationActivity;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class NotificationFactory {

    /**
     * A fixed id means each new notification replaces the one posted before it.
     */
    private static final int NOTIFICATION_ID = 24;

    /**
     * The returned subscription is not kept, so the load cannot be cancelled and runs until it
     * completes or fails.
     */
    public static void create(@NonNull final Context context) {
        final UserDataProvider udp = new UserDataProvider();
        udp.getData(context)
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
                        // An empty list makes get(0) throw; RxJava routes that to onError, where
                        // it is ignored.
                        return Observable.just(consultInfos.get(0));
                    }
                })
                .first()
                .subscribe(new Subscriber<ConsultInfo>() {
                    @Override
                    public void onNext(ConsultInfo consultInfo) {
                        buildNotification(context, consultInfo);
                    }

                    @Override
                    public void onCompleted() {
                        // ignore
                    }

                    // Errors from either provider, an empty list or a missing item all end here
                    // silently.
                    @Override
                    public void onError(Throwable e) {
                        // ignore
                    }
                });
    }

    // --- helper methods ---

    private static void buildNotification(@NonNull Context context, @NonNull ConsultInfo consultInfo) {
        Intent contentI = new Intent(context, NotificationActivity.class);
        // The content and details intents share request code 0 but target different activities, so
        // they stay distinct; FLAG_UPDATE_CURRENT refreshes an existing PendingIntent instead of
        // making another.
        PendingIntent contentPI = PendingIntent.getActivity(context, 0, contentI, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent showDetailsI = new Intent(context, ConsultActivity.class);
        PendingIntent showDetailsPI = PendingIntent.getActivity(context, 0, showDetailsI, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent openOnPhoneI = new Intent(WearableDataConstants.ACTION_OPENONPHONE);
        // A broadcast of the same action that OpenAppView sends, so this action and that button
        // reach the same receiver.
        PendingIntent openOnPhonePI = PendingIntent.getBroadcast(context, 1, openOnPhoneI, PendingIntent.FLAG_UPDATE_CURRENT);

        // build notification
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentText(context.getString(R.string.wear_app_name))
                .setCategory(Notification.CATEGORY_STATUS)
                .extend(new NotificationCompat.WearableExtender()
                        .setDisplayIntent(contentPI)
                        .setCustomSizePreset(NotificationCompat.WearableExtender.SIZE_SMALL)
                        .setBackground(BitmapFactory.decodeResource(context.getResources(), R.drawable.bg_notification)))
                .addAction(R.drawable.ico_details, context.getString(R.string.wear_main_showdetails), showDetailsPI)
                .addAction(R.drawable.ico_openphone, context.getString(R.string.wear_main_openonphone), openOnPhonePI);

        // notify
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        notificationManager.notify(NOTIFICATION_ID, notificationBuilder.build());
    }
}
