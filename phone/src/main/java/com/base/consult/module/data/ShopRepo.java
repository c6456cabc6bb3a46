/*
 * Database repository for Shop rows; all of its behaviour comes from BaseRepository, backed by the
 * given BaseDatabaseManager.
 */
package com.base.consult.module.data;

import com.obravia.android.orm.base.BaseDatabaseManager;
import com.obravia.android.orm.base.BaseRepository;
import com.base.consult.module.model.Shop;

public class ShopRepo extends BaseRepository<Shop>{

    public ShopRepo(BaseDatabaseManager manager) {
        super(manager);
    }
}
