/*
 * Renders one payment card as a row. After inflation the icon and text views are bound, and bind
 * sets the icon from the card's payment type and the text from the card number grouped in fours,
 * followed by an optional expiry in brackets.
 */
package com.base.consult.creditcardexpiration;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.obravia.android.bindable.view.IBindableListViewItem;
import com.obravia.android.text.SpannableStringBuilder;
import com.obravia.android.widget.ObraviaTextView;
import com.base.consult.R;
import com.base.consult.payment.Card;
import com.google.common.base.Joiner;
import com.google.common.base.Splitter;

public class CreditCardWillExpireListItemView extends LinearLayout implements IBindableListViewItem<Card> {

    @InjectView(R.id.img_payment_type)
    ImageView mImgPaymentType;
    @InjectView(R.id.txt_card_nr)
    ObraviaTextView mTxtCardNr;


    public CreditCardWillExpireListItemView(Context context) {
        super(context);
    }

    public CreditCardWillExpireListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CreditCardWillExpireListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CreditCardWillExpireListItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.inject(this);
    }

    @Override
    public void bind(@NonNull Card model, int position) {
        mImgPaymentType.setImageResource(model.getPaymentType().getSmallImageResourceId());
        mTxtCardNr.setTextCompat(generateCardNrString(model));
    }

    private Spannable generateCardNrString(@NonNull Card card) {
        // The number is set in the font named by font_2, while the expiry suffix keeps the default
        // typeface.
        Spannable cardNr = new SpannableStringBuilder(getContext(), formatCardnr(card.getCardNr())).setTypeface(R.string.font_2).build();


        Spannable cardExp = new SpannableString("");
        // Only the first four characters are used, split into two pairs joined by a slash, so
        // "1225" gives " (12/25)". With fewer than four characters the suffix stays empty.
        if (card.getExpirationDateAsString().length() >= 4) {
            cardExp = new SpannableStringBuilder(getContext(),
                    " (" + card.getExpirationDateAsString().substring(0, 2) + "/" + card.getExpirationDateAsString().substring(2, 4) + ")")
                    .build();
        }


        return new SpannableString(TextUtils.concat(cardNr, cardExp));
    }


    private String formatCardnr(@NonNull String cardnr) {
        // Splits into chunks of four, trims them and drops empty ones, then joins with spaces and
        // lowercases, so "1234567890123456" becomes "1234 5678 9012 3456" and "12345" becomes
        // "1234 5".
        return Joiner.on(" ").skipNulls().join(Splitter.fixedLength(4).omitEmptyStrings().trimResults().split(cardnr)).toLowerCase();
    }
}
