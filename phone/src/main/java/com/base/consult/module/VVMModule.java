/*
 * Hooks the download card into the module framework: getSupportedCardTypes maps CARD_DOWNLOAD_VVM
 * to DownloadVvmCard, and VVMProvider is registered for Dagger. Both sync and clearData go through
 * the Lazy view model, which is only set once init has injected this object.
 */
package com.base.consult.module;

import android.content.Context;

import com.base.consult.app.ApplicationController;
import com.base.consult.data.card.DbCard;
import com.base.consult.module.data.VVMProvider;
import com.base.consult.module.models.DownloadVvmCard;
import com.base.consult.module.viewmodel.VvmViewmodel;
import com.base.consult.utils.retrofit.RetroFitQueue;
import com.base.consult.view.ViewConstants;

import dagger.Lazy;

import java.util.HashMap;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

public class VVMModule extends AbstractModule {

    @Inject
    protected Lazy<VvmViewmodel> mViewmodel;

    public VVMModule(Context context) {
        super(context);
    }

    @Override
    public void init() {
        ((ApplicationController) getContext().getApplicationContext()).inject(this);
    }

    @Override
    public void updateSync(RetroFitQueue queue) {
        // The card check runs at once on the caller's thread and nothing is added to the queue.
        mViewmodel.get().checkVvmDownloadedCard();
    }

    @Nullable
    @Override
    public HashMap<Integer, Class<? extends DbCard>> getSupportedCardTypes() {
        // A new single-entry map, built by double-brace initialisation, is returned on each call.
        return new HashMap<Integer, Class<? extends DbCard>>(){
            {
                put(ViewConstants.CARD_DOWNLOAD_VVM, DownloadVvmCard.class);
            }
        };
    }

    @Override
    public Object[] getDaggerProviders(Context appContext) {
        return new Object[] {new VVMProvider(appContext)};
    }

    @Override
    public void clearData() {
        super.clearData();
        // Parent data is cleared first, then the view model is built if needed and cleared; a null
        // field, because init did not run, throws here.
        mViewmodel.get().clearData();
    }
}
