/*
 * Connects the app to Parse push. init subscribes to channels chosen by brand and uploads
 * installation attributes. onPushReceived turns a Parse broadcast intent into a PushModel, tags it
 * with its channel and, only when the user has enabled pushes, hands it to the route manager,
 * falling back to a plain notification. Two flags persist in AppPreferenceManager: whether the
 * activation card was already added to the feed and whether pushes are enabled.
 */
package com.base.consult.push.model;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.obravia.android.crypto.MD5;
import com.obravia.android.services.ServiceProvider;
import com.obravia.android.services.logging.LoggingService;
import com.obravia.android.viewmodel.BaseViewModel;
import com.base.consult.R;
import com.base.consult.data.user.User;
import com.base.consult.navigation.RouteManager;
import com.base.consult.navigation.UriBuilder;
import com.base.consult.navigation.UriConstants;
import com.base.consult.navigation.model.PushModel;
import com.base.consult.push.model.pojo.ActivatePushesCard;
import com.base.consult.user.UserViewModel;
import com.base.consult.utils.AppPreferenceManager;
import com.base.consult.utils.GsonParser;
import com.base.consult.view.ViewConstants;
import com.base.consult.view.feed.FeedViewModel;
import com.parse.ParseInstallation;
import com.parse.ParsePush;
import com.parse.SaveCallback;

import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.util.Set;

public class PushViewModel extends BaseViewModel
{

    /**
     * Intent extra names under which the Parse broadcast carries the JSON payload and the channel
     * it was sent on.
     */
    private static final String KEY_PARSE_PUSH_DATA_KEY = "com.parse.Data";
    private static final String KEY_PARSE_CHANNEL_KEY = "com.parse.Channel";

    /**
     * Preference keys for the one-time activation card flag and the user's push opt-in.
     */
    private static final String KEY_PUSH_CARD_SHOWN = "push_activate_card_shown";
    private static final String KEY_PUSH_ENABLED = "push_enabled";

    @NonNull private Context mAppContext;
    @NonNull private RouteManager mRouteManger;
    @NonNull private FeedViewModel mFeedViewmodel;
    @NonNull private NotificationViewModel mNotificationViewModel;

    private UserViewModel mUserViewModel;

    public PushViewModel(
        @NonNull Context appContext,
        @NonNull RouteManager routeManager,
        @NonNull  FeedViewModel feedViewModel,
        @NonNull NotificationViewModel notificationViewModel,
        UserViewModel userViewModel
    ){
        mAppContext = appContext;
        mRouteManger = routeManager;
        mFeedViewmodel = feedViewModel;
        mNotificationViewModel = notificationViewModel;
        mUserViewModel = userViewModel;
    }

    public void init(){
        ServiceProvider.get(LoggingService.class).log("Registering pushes");
        // The brand resource is compared case-insensitively. An unrecognised brand subscribes to
        // no brand channel, but the two shared subscriptions below still run.
        String brand = mAppContext.getString(R.string.api_brand_id);

        if("base".equalsIgnoreCase(brand)){
            subscribe(ParseConstants.CHANNEL_BASE,true);
        } else if("jim-mobile".equalsIgnoreCase(brand)){
            subscribe(ParseConstants.CHANNEL_JIM,true);
        } else if("allo-rtl".equalsIgnoreCase(brand)){
            subscribe(ParseConstants.CHANNEL_ALLORTL,true);
        } else if("ttm".equalsIgnoreCase(brand)){
            subscribe(ParseConstants.CHANNEL_TURKTLKM,true);
        }

        // These two subscriptions happen for every brand.
        subscribe("", true);
        subscribe(ParseConstants.CHANNEL_ANDROID, true);

        //initial analytics tracking
        trackUsersAnalytics(mUserViewModel.getUser());
    }

    /**
     * Fills columns on the current Parse installation, then saves it in the background. With a
     * null user only the version name and OS version are set. Any failure while reading package
     * info is logged and skipped, so the remaining columns are still written.
     */
    public void trackUsersAnalytics(@Nullable User user){
        ParseInstallation parseInstallation = ParseInstallation.getCurrentInstallation();

        try{
            PackageInfo pInfo = mAppContext.getPackageManager().getPackageInfo(mAppContext.getPackageName(),0);
            //we remove -dev or -rel or whatever do we have from the version value
            String[] versionNameParts = pInfo.versionName.split("-");
            // Keeps the part before the first hyphen, for example "3.2.1-dev" becomes "3.2.1". The
            // length check covers the case where split returns no parts.
            if(versionNameParts.length > 0){
                parseInstallation.put(ParseConstants.COLUMN_VERSIONNAME,versionNameParts[0]);
            }
        }  catch (Exception e){
            ServiceProvider.get(LoggingService.class).log(this,e);
        }

        parseInstallation.put(ParseConstants.COLUMN_OSVERSION, Build.VERSION.RELEASE);

        if(user != null){

            String contractType = user.getRawContractType();

            if(contractType != null){
                parseInstallation.put(ParseConstants.COLUMN_CONTRACTTYPE,contractType.toUpperCase());

                try {
                    // isMaster is written only for postpaid users. If getContractType throws, the
                    // error is logged; the upper-cased contract type is already stored, while
                    // isMaster stays unset.
                    if(user.getContractType() == User.ContractType.POSTPAID){
                        parseInstallation.put(ParseConstants.COLUMN_ISMASTER,user.isMaster());
                    }
                } catch (ParseException e) {
                    ServiceProvider.get(LoggingService.class).log(this,e);
                }

            }

            parseInstallation.put(ParseConstants.COLUMN_ERELOADALLOWED,user.isEreloadAllowed());

            parseInstallation.put(ParseConstants.COLUMN_RATEPLANCODE,user.getRawRateplanCode());
            parseInstallation.put(ParseConstants.COLUMN_LANGUAGE,mAppContext.getString(R.string.language_shortcode));

            try{
                // String concatenation turns the msisdn into text before hashing, so a null msisdn
                // is hashed as the text "null". Only the hash is stored in the column.
                parseInstallation.put(ParseConstants.COLUMN_MSISDN, MD5.hash(""+user.getMsisdn()));
            } catch (NoSuchAlgorithmException e) {
                ServiceProvider.get(LoggingService.class).log(this,e);
            }
        }

        // Inside the anonymous callback, this refers to the SaveCallback rather than the
        // PushViewModel. The logger receives whatever exception value Parse reports, including on
        // a successful save.
        parseInstallation.saveInBackground(new SaveCallback() {
            @Override
            public void done(com.parse.ParseException e) {
                ServiceProvider.get(LoggingService.class).log(this,e);
            }
        });
    }

    /**
     * Adds the activation card at most once, because the flag is written right after the card is
     * added. It is also skipped while the feed already shows a card of that type. The forced
     * refresh makes the new card visible at once.
     */
    public void updateCards(){
        boolean shown = AppPreferenceManager.getInstance(mAppContext).getBoolValue(KEY_PUSH_CARD_SHOWN,false);

        if(!shown && !mFeedViewmodel.hasVisibleCardsForType(ViewConstants.CARD_ACTIVATE_PUSH)){
            mFeedViewmodel.addCard(new ActivatePushesCard());
            mFeedViewmodel.forceRefreshFeed();
            AppPreferenceManager.getInstance(mAppContext).setBoolValue(KEY_PUSH_CARD_SHOWN,true);
        }
    }

    /**
     * Every call in this class passes true, so only the subscribe branch runs.
     */
    private void subscribe(@NonNull String channel, boolean subscribe){
        if(subscribe){
            ParsePush.subscribeInBackground(channel);
        } else {
            ParsePush.unsubscribeInBackground(channel);
        }
    }

    /**
     * Intents without the data extra, and payloads that are empty or parse to null, are dropped
     * without a notification. A missing channel extra becomes the empty channel. Because the
     * opt-in preference defaults to false, every push is only logged until
     * setPushNotificationsEnabled(true) is called.
     */
    public void onPushReceived(@Nullable Intent intent){
        if(intent == null){
            ServiceProvider.get(LoggingService.class).log("Received Push notification but intent is null...");
            return;
        }
        if(intent.hasExtra(KEY_PARSE_PUSH_DATA_KEY)){
            String data = intent.getExtras().getString(KEY_PARSE_PUSH_DATA_KEY);
            PushModel push = parsePushMessage(data);

            if(push != null){

                //check the channel of the push
                if(intent.hasExtra(KEY_PARSE_CHANNEL_KEY)){
                    push.setChannel(intent.getStringExtra(KEY_PARSE_CHANNEL_KEY));
                } else {
                    push.setChannel("");
                }

                //only handle the push when push notifications are enabled
                if(arePushNotificationsEnabled()){

                    //we build the default one
                    UriBuilder uriBuilder;
                    // With no URI in the payload, the fallback route is the feed index marked with
                    // notification=true. Otherwise the payload's own URI is the base.
                    if(push.getUri() == null){
                        uriBuilder = new UriBuilder(mAppContext, UriConstants.FEED_INDEX);
                        uriBuilder.setParam(NotificationViewModel.URI_NOTIFICATION_IS_NOTIFICATION,"true");
                    } else {
                        uriBuilder = new UriBuilder(push.getUri());
                    }

                    //we put all extras that we have into the parameters
                    if(push.getMetadata() != null){
                        // Each metadata entry becomes a query parameter on the fallback URI.
                        // Values are cast to String, so a non-string value raises
                        // ClassCastException and ends handling of this push.
                        Set<String> metaKeys = push.getMetadata().keySet();
                        for(String key : metaKeys){
                            String value = (String) push.getMetadata().get(key);
                            uriBuilder.setParam(key,value);
                        }
                    }

                    ServiceProvider.get(LoggingService.class).log(this,"Push routing uri -> " + push.toString());

                    //we route now and check the response - in case no one responded, we show the default notification
                    if(!mRouteManger.routePushMessage(mAppContext,push)){
                        ServiceProvider.get(LoggingService.class).log(this,"No one responded to the push routing, show default notification");
                        // Title and alert from the payload become the notification text. The null
                        // thumbnail makes NotificationViewModel use the launcher icon.
                        showDefaultNotification(push, uriBuilder.build());
                    }
                } else {
                    ServiceProvider.get(LoggingService.class).log(this,"Channel: " + push.getChannel() + " is not allowed to fire");
                }
            }
        }
    }

    public void onPushDismissed(@Nullable Intent intent){
        ServiceProvider.get(LoggingService.class).log(this,"Push dismissed");
    }

    @Nullable
    private PushModel parsePushMessage(@Nullable String lmsJson){
        PushModel push = null;
        if(!TextUtils.isEmpty(lmsJson)){
            push = GsonParser.get().parseFromJsonString(lmsJson,PushModel.class);
        }
        return push;
    }

    /**
     * Writes every extra as a key=value line between separator lines. An intent with no extras
     * logs nothing.
     */
    public static void dumpIntent(Intent i){
        Bundle bundle = i.getExtras();
        if (bundle != null) {
            Set<String> keys = bundle.keySet();
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("IntentDump \n\r");
            stringBuilder.append("-------------------------------------------------------------\n\r");
            for (String key : keys) {
                stringBuilder.append(key).append("=").append(bundle.get(key)).append("\n\r");
            }
            stringBuilder.append("-------------------------------------------------------------\n\r");
            ServiceProvider.get(LoggingService.class).log(stringBuilder.toString());
        }
    }

    public void setPushNotificationsEnabled(boolean val){
        AppPreferenceManager.getInstance(mAppContext).setBoolValue(KEY_PUSH_ENABLED, val);
    }

    /**
     * Defaults to false, so pushes stay disabled until a value has been stored.
     */
    public boolean arePushNotificationsEnabled(){
        return AppPreferenceManager.getInstance(mAppContext).getBoolValue(KEY_PUSH_ENABLED, false);
    }

    private void showDefaultNotification(@NonNull PushModel push, @NonNull Uri routeUri){
        mNotificationViewModel.showNotification(
                push.getTitle(),
                push.getAlert(),
                routeUri,
                null
        );
    }
}
