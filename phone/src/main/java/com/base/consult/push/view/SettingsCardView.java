/*
 * A card with one switch that shows and changes the push notification setting held by
 * PushViewModel. Injection happens in the constructor so the view model is ready when
 * onFinishInflate reads it.
 */
package com.base.consult.push.view;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import com.base.consult.R;
import com.base.consult.app.ApplicationController;
import com.base.consult.push.model.PushViewModel;
import com.base.consult.view.cards.general.CardView;

import javax.inject.Inject;

/**
 * Push notifications on or off, on the settings screen (PushModule.getSettingViews).
 */
public class SettingsCardView extends CardView {

    @Inject
    PushViewModel mPushViewModel;

    public SettingsCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The injection must run before onFinishInflate, which reads mPushViewModel.
        ApplicationController.from(getContext()).inject(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        SwitchCompat enabled = (SwitchCompat) findViewById(R.id.switch_enabled);
        // The stored state is applied before the listener is set, so showing the card does not
        // write the setting back.
        enabled.setChecked(mPushViewModel.arePushNotificationsEnabled());
        enabled.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle writes through at once; the card keeps no copy of the setting.
                mPushViewModel.setPushNotificationsEnabled(isChecked);
            }
        });
    }
}
