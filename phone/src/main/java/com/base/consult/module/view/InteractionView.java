/*
 * Shows one ApiInteraction as a message row: bind puts the stripped body and the date into two
 * text views and pads one side by 45dp depending on direction. Dependency injection runs in the
 * constructor through init, and view binding runs in onFinishInflate, so bind may only be called
 * after inflation has finished.
 */
package com.base.consult.module.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.obravia.android.bindable.view.IBindableView;
import com.obravia.android.device.ScreenUtils;
import com.obravia.android.widget.ObraviaTextView;
import com.base.consult.R;
import com.base.consult.app.ApplicationController;
import com.base.consult.module.data.api.ApiInteraction;
import com.base.consult.module.viewmodel.MyMessagesViewmodel;

import javax.inject.Inject;

public class InteractionView extends LinearLayout implements IBindableView<ApiInteraction> {
    /**
     * Padding size in pixels, worked out once in init from 45dp for this context's screen and
     * truncated to int by the cast.
     */
    private int mDirectionPadding;

    @Inject
    protected MyMessagesViewmodel mMyMessagesViewmodel;

    @InjectView(R.id.txt_content)
    ObraviaTextView mTxtContent;

    @InjectView(R.id.view_card)
    FrameLayout mViewCard;

    @InjectView(R.id.txt_timestamp)
    ObraviaTextView mTxtTimestamp;

    public InteractionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Called from the constructor, so the application controller's inject call and the padding
     * size are both done before inflation finishes and before bind is first called.
     */
    private void init() {
        ((ApplicationController) getContext().getApplicationContext()).inject(this);

        mDirectionPadding = (int) ScreenUtils.dp2px(getContext(), 45.0F);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The child views exist only after inflation, so the fields are bound here; calling bind
        // before this point would hit null fields.
        ButterKnife.inject(this);
    }

    @Override
    public void bind(@NonNull ApiInteraction apiInteraction) {
        mTxtContent.setText(apiInteraction.getBodyStripped());
        mTxtTimestamp.setText(apiInteraction.date);

        // Null or "inbound" gives left padding, which shifts the row to the right; any other
        // value, such as "outbound", gives right padding. Each branch sets all four sides, so a
        // reused view loses the other side's padding and any padding declared in the layout.
        if (apiInteraction.direction == null || "inbound".equals(apiInteraction.direction)) {
            setPadding(mDirectionPadding, 0, 0, 0);

        } else {
            setPadding(0, 0, mDirectionPadding, 0);
        }
    }
}
