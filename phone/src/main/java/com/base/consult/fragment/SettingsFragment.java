/*
 * Fills the settings container with the setting views of each active module, once per view
 * creation. The views follow ModuleManager's list, which is sorted by priority, highest first.
 * Inactive modules, and modules that return null, add nothing. Dependencies come from the
 * application graph in onCreate, and the view fields are reset in onDestroyView.
 */
package com.base.consult.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.base.consult.R;
import com.base.consult.app.ApplicationController;
import com.base.consult.module.AbstractModule;
import com.base.consult.module.ModuleManager;
import com.base.consult.module.SettingsModule;

import javax.inject.Inject;

/**
 * Settings: the setting views of every active module, in module order, one under the other.
 */
public class SettingsFragment extends ConsultFragment {

    @InjectView(R.id.lin_setting_cards)
    LinearLayout mLinSettingCards;

    @Inject
    ModuleManager mModuleManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplicationController.from(getActivity()).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        ButterKnife.inject(this, view);
        for (AbstractModule module : mModuleManager.getModules()) {
            // Inactive modules are never asked for views. The container is passed as root so a
            // module can take layout params from it. The views must come back without a parent,
            // because addView below throws for a view that already has one.
            View[] settingViews = module.isActive() ? module.getSettingViews(inflater, mLinSettingCards) : null;
            if (settingViews != null) {
                // An empty array adds nothing, the same as null.
                for (View settingView : settingViews) {
                    mLinSettingCards.addView(settingView);
                }
            }
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        ButterKnife.reset(this);
        super.onDestroyView();
    }

    @Nullable
    @Override
    public String getTitle(@NonNull Activity activity) {
        return activity.getString(R.string.settings_title);
    }

    @Override
    public Class<? extends AbstractModule> getModuleType() {
        return SettingsModule.class;
    }
}
