package com.base.consult.payment;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The user's payment cards. The top-up views only hold it; nothing in this build calls it yet.
 */
@Singleton
public class PaymentManager {

    @Inject
    public PaymentManager() {
    }
}
