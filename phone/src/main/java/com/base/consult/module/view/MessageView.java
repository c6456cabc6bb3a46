/*
 * Renders one ApiMessage as a card row and opens that message's detail screen when the card is
 * tapped. The constructor injects the router and the shared messages view model from the
 * application's object graph. onFinishInflate then binds the child views, and bind relies on both
 * steps having happened. bind sets the title from a string resource named after the reason, an
 * icon and label from the message box state, and a relative age from the modification date.
 */
package com.base.consult.module.view;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.obravia.android.bindable.view.IBindableView;
import com.obravia.android.widget.ObraviaTextView;
import com.base.consult.R;
import com.base.consult.activity.ConsultActivity;
import com.base.consult.app.ApplicationController;
import com.base.consult.module.data.api.ApiMessage;
import com.base.consult.module.viewmodel.MyMessagesViewmodel;
import com.base.consult.navigation.RouteManager;
import com.base.consult.navigation.UriBuilder;
import com.base.consult.navigation.UriConstants;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.inject.Inject;

public class MessageView extends LinearLayout implements IBindableView<ApiMessage> {

    @Inject
    protected RouteManager mRouteManager;

    @InjectView(R.id.txt_title)
    TextView txtTitle;
    @InjectView(R.id.view_card)
    LinearLayout viewCard;
    @InjectView(R.id.txt_content)
    TextView txtContent;
    @InjectView(R.id.img_status)
    ImageView imgStatus;
    @InjectView(R.id.txt_status)
    TextView txtStatus;
    @InjectView(R.id.txt_time_ago)
    ObraviaTextView mTxtTimeAgo;

    /**
     * modificationDate must match this pattern, including seconds; dates two days or older are
     * shown with the shorter dateFormatter pattern instead.
     */
    private SimpleDateFormat parseModifiedDateFormatted = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    private SimpleDateFormat dateFormatter = new SimpleDateFormat("dd/MM/yyyy");

    @Inject
    protected MyMessagesViewmodel mMyMessagesViewmodel;

    public MessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * The application context must be an ApplicationController or the cast throws; its inject call
     * fills mRouteManager and mMyMessagesViewmodel.
     */
    private void init() {
        ((ApplicationController) getContext().getApplicationContext()).inject(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Child views exist only once inflation finishes, so they are bound here rather than in
        // the constructor.
        ButterKnife.inject(this);
    }

    @Override
    public void bind(@NonNull final ApiMessage message) {
        txtContent.setText(message.getBodyStripped());
        txtTitle.setText(getStringResourceByName(message.reason));
        setStatus(message.messageBox);
        viewCard.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The view must be hosted directly in a ConsultActivity, because getContext is
                // cast without a type check.
                ConsultActivity activity = (ConsultActivity)getContext();
                if (activity != null){
                    // The message is stored on the shared view model before navigating, and its id
                    // also travels as the messageId URI argument.
                    mMyMessagesViewmodel.setCurrentMessage(message);

                    Uri uri = UriBuilder.Builder(activity)
                        .setPaths(UriConstants.MY_MESSAGES_DETAIL_DETAIL)
                        .setArguments("messageId", String.valueOf(message.id))
                        .build();

                    mRouteManager.navigate(activity, uri);
                }
            }
        });
        mTxtTimeAgo.setText(getPrettyModifiedDate(message.modificationDate));
    }

    private void setStatus(String state) {
        // A string switch on a null state throws NullPointerException, so messageBox must be set.
        // NEW, OPEN and unknown states all get the open icon, and the raw state text becomes the
        // label.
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
        }
        txtStatus.setText(state);
    }

    private String getStringResourceByName(String reasonId) {
        Context context = getContext();
        if (context == null || reasonId == null) {
            return "";
        }
        try {
            String packageName = getContext().getPackageName();
            // The reason is upper-cased to form the resource name, so reason "billing" looks up a
            // string named BILLING. An unknown name gives id 0, getString then throws, and the
            // catch returns an empty string.
            int resId = getResources()
                .getIdentifier(reasonId.toUpperCase(), "string", packageName);
            return context.getString(resId);
        } catch (Exception e) {
            return "";
        }
    }

    @NonNull
    private String getPrettyModifiedDate(@NonNull String modificationDate) {
        String prettyDate = "";
        try {
            Date modDate = parseModifiedDateFormatted.parse(modificationDate);
            Date today = new Date();

            // This is the elapsed time in milliseconds from modification to now. For example, 90
            // minutes ago gives 5,400,000 ms, so secondsDif is 5400, minutesDif is 90 and hoursDif
            // is 1, and the result is "1h".
            long different = today.getTime() - modDate.getTime();
            final long hoursDif = different / 1000 / 60 / 60;
            final long minutesDif = different / 1000 / 60;
            final long secondsDif = different / 1000;

            // A modification time in the future makes the difference negative and shows as today.
            // A time 30 hours ago falls to yesterday, and 48 hours or more shows the plain date.
            if (secondsDif < 0) {
                prettyDate = getContext().getString(R.string.messages_date_today);
            } else if (secondsDif < 60) {
                prettyDate = String.format("%ss", secondsDif);
            } else if (minutesDif < 60) {
                prettyDate = String.format("%sm", minutesDif);
            } else if (hoursDif < 24) {
                prettyDate = String.format("%sh", hoursDif);
            } else if (hoursDif < 48) {
                prettyDate = getContext().getString(R.string.messages_date_yesterday);
            } else {
                prettyDate = dateFormatter.format(modDate);
            }
        } catch (Exception dateException) {
            //give empty string
        }
        // Any parse failure leaves prettyDate empty, so a malformed date shows a blank age instead
        // of breaking bind.
        return prettyDate;
    }
}
