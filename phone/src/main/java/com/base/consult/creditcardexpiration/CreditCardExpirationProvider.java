/*
 * Dagger module that supplies one shared CreditCardExpirationViewModel to the expiration module
 * and its card view, built from the context held here plus the PaymentManager and FeedViewModel
 * from the ViewModelProviderModule graph it extends.
 */
package com.base.consult.creditcardexpiration;

import android.content.Context;

import com.base.consult.data.dagger.providers.ViewModelProviderModule;
import com.base.consult.module.CreditCardExpirationModule;
import com.base.consult.payment.PaymentManager;
import com.base.consult.view.feed.FeedViewModel;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(
        injects = {CreditCardExpirationModule.class, CreditCardWillExpireCardView.class},
        addsTo = ViewModelProviderModule.class,
        library = true,
        complete = true
)
public class CreditCardExpirationProvider {

    private Context mContext;

    public CreditCardExpirationProvider(Context context) {
        mContext = context;
    }

    // Singleton, so every injection gets the same view model.
    @Provides
    @Singleton
    CreditCardExpirationViewModel provideExpirationModule(PaymentManager paymentManager, FeedViewModel feedViewModel) {
        return new CreditCardExpirationViewModel(mContext, paymentManager, feedViewModel);
    }
}
