/*
 * Database repository for DbMessage rows; all of its behaviour comes from BaseRepository, backed
 * by the given BaseDatabaseManager.
 */
package com.base.consult.module.data;

import com.obravia.android.orm.base.BaseDatabaseManager;
import com.obravia.android.orm.base.BaseRepository;
import com.base.consult.module.model.DbMessage;

public class MyMessagesRepo extends BaseRepository<DbMessage>{

    public MyMessagesRepo(BaseDatabaseManager manager) {
        super(manager);
    }
}
