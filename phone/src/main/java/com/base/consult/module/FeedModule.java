package com.base.consult.module;

import android.content.Context;

/**
 * Placeholder so that the core compiles: the coreui branch writes the real class.
 */
public class FeedModule extends AbstractModule {

    public FeedModule(Context context) {
        super(context);
    }
}
