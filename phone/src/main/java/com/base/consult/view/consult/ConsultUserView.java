/*
 * Shows a user as a title and two subtitles, and turns the fold arrow to match the panel's state;
 * the owning panel calls bind with the current user and setExpanded on each fold or unfold.
 */
package com.base.consult.view.consult;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.base.consult.R;
import com.base.consult.data.user.User;
import com.obravia.android.widget.ObraviaTextView;

/**
 * Header of the consult panel: the user's name, number and rate plan, with the arrow that folds
 * the usage cards.
 */
public class ConsultUserView extends LinearLayout {

    @InjectView(R.id.txt_consult_user_title)
    ObraviaTextView mTxtConsultUserTitle;
    @InjectView(R.id.img_consult_arrow)
    ImageView mImgConsultArrow;
    @InjectView(R.id.txt_consult_user_subtitl_1)
    ObraviaTextView mTxtConsultUserSubtitl1;
    @InjectView(R.id.txt_consult_user_subtitl_2)
    ObraviaTextView mTxtConsultUserSubtitl2;

    public ConsultUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_consult_user, this);
        // Injection has to follow the inflate, since the annotated views are looked up among the
        // children it adds.
        ButterKnife.inject(this);
    }

    public void bind(@Nullable User user) {
        if (user == null) {
            mTxtConsultUserTitle.setText(null);
            mTxtConsultUserSubtitl1.setText(null);
            mTxtConsultUserSubtitl2.setText(null);
            return;
        }
        // An empty or null name falls back to the phone number, so a user without a name shows the
        // number both as title and as first subtitle.
        mTxtConsultUserTitle.setText(TextUtils.isEmpty(user.getName()) ? user.getPhoneNumber() : user.getName());
        mTxtConsultUserSubtitl1.setText(user.getPhoneNumber());
        mTxtConsultUserSubtitl2.setText(user.getRatePlan());
    }

    public void setExpanded(boolean expanded) {
        // Half a turn points the arrow the other way while the cards are shown; zero restores it.
        mImgConsultArrow.setRotation(expanded ? 180 : 0);
    }
}
