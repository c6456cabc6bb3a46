package com.base.consult.push.model;

import android.content.Context;
import android.content.Intent;

import com.base.consult.app.ApplicationController;
import com.parse.ParsePushBroadcastReceiver;

import javax.inject.Inject;

/**
 * Receives Parse's push broadcasts (manifest receiver) and hands them to PushViewModel, which
 * offers them to the modules or shows its own notification.
 */
public class ParseBroadcastReceiver extends ParsePushBroadcastReceiver {

    @Inject
    PushViewModel mPushViewModel;

    @Override
    protected void onPushReceive(Context context, Intent intent) {
        ApplicationController.from(context).inject(this);
        mPushViewModel.onPushReceived(intent);
    }

    @Override
    protected void onPushDismiss(Context context, Intent intent) {
        ApplicationController.from(context).inject(this);
        mPushViewModel.onPushDismissed(intent);
    }
}
