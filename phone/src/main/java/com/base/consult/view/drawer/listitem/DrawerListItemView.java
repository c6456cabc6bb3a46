/*
 * Row view of the drawer list, bound by an adapter through IBindableListViewItem: each bind sets
 * the icon, the label and the activated state from one DrawerListItem.
 */
package com.base.consult.view.drawer.listitem;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.base.consult.R;
import com.obravia.android.bindable.view.IBindableListViewItem;
import com.obravia.android.widget.ObraviaTextView;

/**
 * One row of the drawer menu: the module's icon and name, activated while highlighted.
 */
public class DrawerListItemView extends LinearLayout implements IBindableListViewItem<DrawerListItem> {

    @InjectView(R.id.img_menu_listitem)
    ImageView mImgMenuListitem;
    @InjectView(R.id.txt_menu_listitem)
    ObraviaTextView mTxtMenuListitem;

    public DrawerListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The constructor inflates nothing: the children come from the layout that has this view
        // as its root, so they can only be injected once inflation has finished.
        ButterKnife.inject(this);
    }

    @Override
    public void bind(@NonNull DrawerListItem model, int position) {
        mImgMenuListitem.setImageResource(model.getImageResourceId());
        mTxtMenuListitem.setText(model.getName());
        setActivated(model.isHighlighted());
    }
}
