/*
 * Builds the drawer from a layout, a list backed by the view model's ModuleAdapter, and a two-line
 * user header. The constructor must inject views and dependencies before it creates
 * BaseConsultDrawerMenuViewmodel, which receives the module and route managers. Item taps hand the
 * position to the view model together with the hosting activity. The header is filled once at
 * build time and again on each KEY_USER change.
 */
package com.base.consult.view.drawer;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.base.consult.R;
import com.base.consult.activity.ConsultActivity;
import com.base.consult.app.ApplicationController;
import com.base.consult.data.user.User;
import com.base.consult.module.ModuleManager;
import com.base.consult.navigation.RouteManager;
import com.base.consult.user.UserViewModel;
import com.obravia.android.widget.ObraviaTextView;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.inject.Inject;

/**
 * The drawer: a header with the user's name and number, and the menu items of the modules from
 * BaseConsultDrawerMenuViewmodel; a tap routes the item's Uri. The header follows the user.
 */
public class BaseConsultDrawerMenu extends LinearLayout {

    @InjectView(R.id.txt_menu_header_name)
    ObraviaTextView mTxtMenuHeaderName;
    @InjectView(R.id.txt_menu_header_number)
    ObraviaTextView mTxtMenuHeaderNumber;

    @Inject
    ModuleManager mModuleManager;
    @Inject
    RouteManager mRouteManager;
    @Inject
    UserViewModel mUserViewModel;

    private final BaseConsultDrawerMenuViewmodel mViewModel;

    public BaseConsultDrawerMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_drawer_menu, this);
        ButterKnife.inject(this);
        ApplicationController.from(context).inject(this);

        // The managers passed here are the ones injected just above; built any earlier, they would
        // still be null.
        mViewModel = new BaseConsultDrawerMenuViewmodel(context, mModuleManager, mRouteManager);
        final ModuleAdapter adapter = mViewModel.getModuleAdapter();
        ListView list = (ListView) findViewById(R.id.lst_menu);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cast requires this view to be inflated with a ConsultActivity as its
                // context; any other context throws ClassCastException on the first tap.
                mViewModel.navigateToMenuItem(position, (ConsultActivity) getContext());
            }
        });

        mUserViewModel.addPropertyChangeListener(UserViewModel.KEY_USER, new PropertyChangeListener() {
            @Override
            public void propertyChange(PropertyChangeEvent event) {
                bindUser();
            }
        });
        // Fills the header now, so it shows the current user without waiting for a change.
        bindUser();
    }

    public void bindUser() {
        User user = mUserViewModel.getUser();
        mTxtMenuHeaderName.setText(user == null ? null : user.getName());
        // Both lines are cleared when there is no user; the number line is also cleared when the
        // number is null or empty.
        mTxtMenuHeaderNumber.setText(user == null || TextUtils.isEmpty(user.getPhoneNumber()) ? null : user.getPhoneNumber());
    }
}
