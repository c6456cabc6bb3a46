/*
 * Shows one consult usage entry bound from an ApiConsultCard. ButterKnife injects the child views
 * once inflation is finished, and a click anywhere on the card toggles the minimize container
 * between visible and gone. bind copies the card's texts into their views and passes its
 * percentage and its unlimited and free flags to the ConsultCardProgressBar, which chooses what
 * usage display shows.
 */
package com.base.consult.view.cards.Consult;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.base.consult.R;
import com.base.consult.data.api.consult.ApiConsultCard;
import com.base.consult.view.consult.ConsultCardProgressBar;
import com.obravia.android.bindable.view.IBindableView;
import com.obravia.android.widget.ObraviaTextView;

/**
 * One usage card of the consult panel: title, description, usage and date with its usage bar.
 * A tap folds the details in or out.
 */
public class ConsultCardView extends LinearLayout implements IBindableView<ApiConsultCard> {

    @InjectView(R.id.txt_card_title)
    ObraviaTextView mTxtCardTitle;
    @InjectView(R.id.txt_card_description)
    ObraviaTextView mTxtCardDescription;
    @InjectView(R.id.txt_card_usage)
    ObraviaTextView mTxtCardUsage;
    @InjectView(R.id.txt_card_date)
    ObraviaTextView mTxtCardDate;
    @InjectView(R.id.consult_card_prg)
    ConsultCardProgressBar mConsultCardProgress;
    @InjectView(R.id.txt_consult_card_progress_perc)
    ObraviaTextView mTxtConsultCardProgressPerc;
    @InjectView(R.id.consult_card_progress_perc)
    LinearLayout mConsultCardProgressPerc;
    @InjectView(R.id.consult_card_minimize_container)
    LinearLayout mConsultCardMinimizeContainer;
    @InjectView(R.id.img_consult_card_drag_image)
    View mImgConsultCardDragImage;

    public ConsultCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The child views exist only after inflation has finished, so injecting here is the
        // earliest point at which the fields are non-null.
        ButterKnife.inject(this);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The folded state lives only in the container's visibility, and bind does not
                // reset it, so a reused view keeps the fold state it had for the previous card.
                boolean shown = mConsultCardMinimizeContainer.getVisibility() == VISIBLE;
                mConsultCardMinimizeContainer.setVisibility(shown ? GONE : VISIBLE);
            }
        });
    }

    @Override
    public void bind(@NonNull ApiConsultCard card) {
        mTxtCardTitle.setText(card.title);
        mTxtCardDescription.setText(card.description);
        mTxtCardUsage.setText(card.usageInfo);
        mTxtCardDate.setText(card.dateInfo);
        // A null usagePercentage is allowed here; the progress bar then hides its bar.
        mConsultCardProgress.setProgress(card.usagePercentage, card.unlimited, card.usageFree);
    }
}
