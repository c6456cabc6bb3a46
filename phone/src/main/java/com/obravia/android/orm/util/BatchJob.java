/*
 * Queues entities and inserts them through one repository, one batch at a time, optionally inside
 * one transaction per batch. add writes the whole queue as soon as it reaches the maximum. flush
 * writes it only when at least the minimum number wait, so a smaller remainder stays queued for
 * later calls. Entities stay queued until every insert of the batch has succeeded.
 */
package com.obravia.android.orm.util;

import android.database.sqlite.SQLiteDatabase;

import com.obravia.android.orm.base.BaseDatabaseManager;
import com.obravia.android.orm.base.BaseEntity;
import com.obravia.android.orm.base.BaseRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Inserts entities in batches. Added entities are written once maxBatchSize of them wait, and
 * by {@link #flush()} when at least minBatchSize wait; a batch is written in one transaction when
 * useTransaction is set.
 */
public class BatchJob<T extends BaseEntity> {

    private final BaseDatabaseManager mManager;
    private final BaseRepository<T> mRepository;
    private final int mMinBatchSize;
    private final int mMaxBatchSize;
    private final boolean mUseTransaction;
    /**
     * Cleared only after every insert returns; if one throws, the whole batch stays queued.
     */
    private final List<T> mPending = new ArrayList<>();

    public BatchJob(BaseDatabaseManager manager, BaseRepository<T> repository, int minBatchSize,
                    int maxBatchSize, boolean useTransaction) {
        mManager = manager;
        mRepository = repository;
        mMinBatchSize = minBatchSize;
        mMaxBatchSize = maxBatchSize;
        mUseTransaction = useTransaction;
    }

    public void add(T entity) {
        mPending.add(entity);
        // E.g. with a maximum of 3, the third add writes all three.
        if (mPending.size() >= mMaxBatchSize) {
            write();
        }
    }

    public void flush() {
        // E.g. with a minimum of 5 and 3 waiting, nothing is written and the 3 stay queued.
        if (mPending.size() >= mMinBatchSize) {
            write();
        }
    }

    private void write() {
        SQLiteDatabase db = mManager.getWritableDatabase();
        if (mUseTransaction) {
            // The repository inserts through the same manager's writable database, so its inserts
            // join this transaction.
            db.beginTransaction();
        }
        try {
            for (T entity : mPending) {
                mRepository.insert(entity);
            }
            if (mUseTransaction) {
                db.setTransactionSuccessful();
            }
        } finally {
            if (mUseTransaction) {
                // Commits only when setTransactionSuccessful ran, so a failed insert rolls back
                // the whole batch.
                db.endTransaction();
            }
        }
        mPending.clear();
    }
}
