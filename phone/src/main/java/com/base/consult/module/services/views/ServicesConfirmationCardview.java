/*
 * Confirmation card for a services order. It shows the order number by filling a placeholder in a
 * localized string from the card's parsed config. Views are injected when inflation finishes, and
 * at that moment a visibility analytics event is sent. bind therefore relies on onFinishInflate
 * having run first.
 */
package com.base.consult.module.services.views;

import android.content.Context;
import android.util.AttributeSet;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.obravia.android.bindable.view.IBindableView;
import com.obravia.android.services.ServiceProvider;
import com.obravia.android.services.analytics.AnalyticsService;
import com.obravia.android.widget.ObraviaTextView;
import com.base.consult.R;
import com.base.consult.module.common.cards.ConfirmationCardData;
import com.base.consult.module.services.cards.ServicesConfirmationCard;
import com.base.consult.view.cards.general.CardView;

public class ServicesConfirmationCardview extends CardView implements IBindableView<ServicesConfirmationCard> {

    @InjectView(R.id.txt_card_orderid)
    ObraviaTextView mTxtCardOrderId;

    public ServicesConfirmationCardview(Context context) {
        super(context);
    }

    public ServicesConfirmationCardview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ServicesConfirmationCardview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void bind(ServicesConfirmationCard model) {
        // The string's "{{orderId}}" placeholder is replaced with the parsed order number. With no
        // parsed config, the text view keeps whatever it showed before.
        String pendingServicesOrderId = this.getContext().getString(R.string.services_pendingcoaster_orderid);
        ConfirmationCardData confirmData = model.getParsedConfig();
        if(confirmData != null) {
            this.mTxtCardOrderId.setText(pendingServicesOrderId.replace("{{orderId}}", confirmData.orderNumber));
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.inject(this);

        // Sent once per inflated card when inflation finishes, not once per bind, so rebinding a
        // card does not send it again.
        ServiceProvider.get(AnalyticsService.class).trackEvent("feed", "service/confirmation", "visible");
    }
}
