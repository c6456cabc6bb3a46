/*
 * Passes a request for the available migration offers straight to the migration and services
 * service. The caller's AuthenticationCallback receives the OffersApiResponse or the failure
 * directly, and this class keeps no state about the result.
 */
package com.base.consult.module.migration.vm;

import android.support.annotation.NonNull;

import com.base.consult.data.api.callback.AuthenticationCallback;
import com.base.consult.module.common.api.IMigrationAndServicesService;
import com.base.consult.module.common.api.parsers.OffersApiResponse;

public class MigrationsViewModel {

    @NonNull
    private IMigrationAndServicesService mIMigrationAndServicesService;

    public MigrationsViewModel(@NonNull IMigrationAndServicesService migrationAndServicesService) {
        mIMigrationAndServicesService = migrationAndServicesService;
    }

    public void requestMigrationOptions(@NonNull AuthenticationCallback<OffersApiResponse> callback) {
        mIMigrationAndServicesService.requestMigrationOptions(callback);
    }

}
