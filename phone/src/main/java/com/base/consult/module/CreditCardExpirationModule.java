/*
 * Registers credit card expiration support with the module framework. init injects a lazy view
 * model and then has it check expiration dates, and the same check runs again after each user
 * login. The module offers its will-expire card type regardless of isActive, and contributes the
 * Dagger provider object for the view model.
 */
package com.base.consult.module;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.base.consult.app.ApplicationController;
import com.base.consult.creditcardexpiration.CreditCardExpirationProvider;
import com.base.consult.creditcardexpiration.CreditCardExpirationViewModel;
import com.base.consult.creditcardexpiration.CreditCardWillExpireCard;
import com.base.consult.data.api.user.UserLoginModel;
import com.base.consult.data.card.DbCard;
import com.base.consult.data.user.User;
import com.base.consult.view.ViewConstants;

import dagger.Lazy;

import java.util.HashMap;

import javax.inject.Inject;

public class CreditCardExpirationModule extends AbstractModule {

    @Inject
    protected Lazy<CreditCardExpirationViewModel> mCreditCardExpirationViewModel;

    /**
     * init casts this context directly to ApplicationController, so it must be the application
     * instance.
     */
    public CreditCardExpirationModule(@NonNull Context context) {
        super(context);
    }

    @Override
    public void init() {
        super.init();
        ((ApplicationController) getContext()).inject(this);

        // Runs after the inject call, which sets the Lazy; calling it earlier would hit a null
        // field.
        mCreditCardExpirationViewModel.get().checkCreditCardExpirationDates();
    }

    @Nullable
    @Override
    public HashMap<Integer, Class<? extends DbCard>> getSupportedCardTypes() {
        return new HashMap<Integer, Class<? extends DbCard>>() {{
            // Maps the card constant to its card class; a new map is built per call.
            this.put(ViewConstants.CARD_CREDIT_CARD_WILL_EXPIRE, CreditCardWillExpireCard.class);
        }};
    }

    @Override
    public Object[] getDaggerProviders(Context appContext) {
        return new Object[]{new CreditCardExpirationProvider(appContext)};
    }

    @Override
    public void onUserLoggedIn(@Nullable User currentUser, @NonNull UserLoginModel userLoginModel) {
        super.onUserLoggedIn(currentUser, userLoginModel);

        // Runs after the base login handling, so each login triggers the same check that init
        // does.
        mCreditCardExpirationViewModel.get().checkCreditCardExpirationDates();
    }
}
