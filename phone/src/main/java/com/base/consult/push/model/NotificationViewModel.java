/*
 * Builds and posts system notifications whose tap opens the dashboard at a given route URI. The
 * title and text are either passed in directly or read from the URI's own query parameters; the
 * second overload only extracts them and then delegates to the first. makeSimpleBuilder sets the
 * look and chooses how the tap intent is built based on the API level. The notification id is
 * derived from the URI, so posting the same URI again replaces the visible notification instead of
 * adding another.
 */
package com.base.consult.push.model;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.obravia.android.data.api.uri.UriUtils;
import com.base.consult.R;
import com.base.consult.activity.DashboardActivity;

import java.util.Map;

public class NotificationViewModel
{
    //we use uri parameters for these
    public static final String URI_NOTIFICATION_TITLE_KEY = "notificationtitle";
    public static final String URI_NOTIFICATION_SUBTITLE_KEY = "notificationsubtitle";
    public static final String URI_NOTIFICATION_IS_NOTIFICATION = "notification";

    @NonNull private Context mContext;
    @NonNull private NotificationManagerCompat mNotificationManager;

    public NotificationViewModel(@NonNull Context context){
        mContext = context;
        mNotificationManager = NotificationManagerCompat.from(context);
    }

    /**
     * The built Notification is adjusted before posting because the vibrate default is set on the
     * object itself rather than through the builder.
     */
    public void showNotification(@NonNull String title, @NonNull String subText, @NonNull Uri pendingRouteUri, @Nullable Bitmap thumbnail){
        NotificationCompat.Builder builder = makeSimpleBuilder(title,subText,pendingRouteUri,thumbnail);
        Notification notification = builder.build();
        // OR-ing adds vibration while keeping any defaults the builder already set.
        notification.defaults |= Notification.DEFAULT_VIBRATE;
        // The id is the URI hash, so two calls with an equal URI update one notification.
        // Different URIs whose hashes happen to collide also replace each other.
        mNotificationManager.notify(pendingRouteUri.hashCode(),notification);
    }

    /**
     * Title and subtitle come from the route URI's notificationtitle and notificationsubtitle
     * parameters. A missing parameter leaves that text empty, and the full URI is still used as
     * the tap target.
     */
    public void showNotification(@NonNull Uri pendingRouteUri, @Nullable Bitmap thumbnail){
        String title = "";
        String subText = "";
        Map<String, String> paramMap = UriUtils.getParameters(pendingRouteUri);
        if(paramMap.containsKey(URI_NOTIFICATION_TITLE_KEY)){
            title = paramMap.get(URI_NOTIFICATION_TITLE_KEY);
        }
        if(paramMap.containsKey(URI_NOTIFICATION_SUBTITLE_KEY)){
            subText = paramMap.get(URI_NOTIFICATION_SUBTITLE_KEY);
        }
        showNotification(title,subText,pendingRouteUri,thumbnail);
    }

    private NotificationCompat.Builder makeSimpleBuilder(
            @NonNull  String title,
            @NonNull  String subtext,
            @NonNull  Uri pendingRouteUri,
            @Nullable Bitmap thumbnail
    )
    {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext);
        PendingIntent pendingIntent;

        //we construct intent stack for the uri, JB supports it
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN){
            // From Jelly Bean on, the task stack adds the dashboard's declared parent activities,
            // so pressing Back after opening the notification moves up that chain rather than
            // leaving the app.
            pendingIntent = buildPendingIntentJBImpl(pendingRouteUri);
        } else {
            pendingIntent = buildPendingIntentCompatImpl(pendingRouteUri);
        }

        // One brand color is used both as the notification accent and as the LED color below.
        int mainColor = mContext.getResources().getColor(R.color.color_base);

        // BigTextStyle repeats the subtext so that it can expand past one line. The launcher icon
        // stands in when no thumbnail is given. Auto-cancel removes the notification on tap, and
        // the LED blinks 500 ms on and 100 ms off.
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(subtext)
                .setColor(mainColor)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(subtext))
                .setLargeIcon(thumbnail == null ? getDefaultLargeNotificationIcon() : thumbnail)
                .setAutoCancel(true)
                .setLights(mainColor,500,100)
                .setContentIntent(pendingIntent);
        return builder;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private PendingIntent buildPendingIntentJBImpl(@NonNull Uri pendingRouteUri){
        Intent notificationIntent = DashboardActivity.createIntent(mContext,pendingRouteUri);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(mContext);
        stackBuilder.addNextIntentWithParentStack(notificationIntent);
        // Both intent paths use request code 0 with FLAG_UPDATE_CURRENT. An existing matching
        // PendingIntent is therefore reused with its extras replaced by the newest ones.
        return stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    private PendingIntent buildPendingIntentCompatImpl(@NonNull Uri pendingRouteUri){
        Intent notificationIntent = DashboardActivity.createIntent(mContext,pendingRouteUri);
        return PendingIntent.getActivity(mContext,0,notificationIntent,PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @NonNull
    private Bitmap getDefaultLargeNotificationIcon(){
        // Decodes the launcher bitmap on every call, with no caching.
        return BitmapFactory.decodeResource(mContext.getResources(),R.mipmap.ic_launcher);
    }
}
