/*
 * A feed card that shows the order number of a pending migration. Once inflated, it binds its text
 * view and reports a "visible" analytics event. bind then fills the text by putting the order
 * number from the card's parsed ConfirmationCardData into a string resource template.
 */
package com.base.consult.module.migration.views;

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
import com.base.consult.module.migration.cards.MigrationConfirmationCard;
import com.base.consult.view.cards.general.CardView;

public class MigrationsConfirmationCardview extends CardView implements IBindableView<MigrationConfirmationCard> {

    @InjectView(R.id.txt_card_orderid)
    ObraviaTextView mTxtCardOrderId;

    public MigrationsConfirmationCardview(Context context) {
        super(context);
    }

    public MigrationsConfirmationCardview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MigrationsConfirmationCardview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void bind(MigrationConfirmationCard bindable) {
        String pendingMigrationOrderId = getContext().getString(R.string.migrations_pendingcoaster_orderid);

        ConfirmationCardData data = bindable.getParsedConfig();

        if (data != null) {
            // Every {{orderId}} placeholder in the resource text is replaced. When there is no
            // parsed data, the view keeps whatever text it already had. A null orderNumber would
            // make replace throw NullPointerException.
            mTxtCardOrderId.setText(pendingMigrationOrderId.replace("{{orderId}}", data.orderNumber));
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.inject(this);

        // The event is sent once per inflation, not once per bind, so binding the same view again
        // does not report again.
        ServiceProvider.get(AnalyticsService.class).trackEvent("feed", "migrations/confirmation", "visible");
    }
}
