package com.obravia.android.collections.observable;

import android.database.Cursor;

import com.obravia.android.orm.base.BaseRepository;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Rows of a cursor, read into entities by a repository while iterating. Close it when done.
 */
public class CursorCollection<T> implements Iterable<T> {

    private final Cursor mCursor;
    private final BaseRepository<?> mRepository;

    public CursorCollection(Cursor cursor, BaseRepository<?> repository) {
        mCursor = cursor;
        mRepository = repository;
    }

    public int size() {
        return mCursor.getCount();
    }

    @Override
    public Iterator<T> iterator() {
        return new Iterator<T>() {
            private int mPosition = 0;

            @Override
            public boolean hasNext() {
                return mPosition < mCursor.getCount();
            }

            @SuppressWarnings("unchecked")
            @Override
            public T next() {
                if (!mCursor.moveToPosition(mPosition)) {
                    throw new NoSuchElementException();
                }
                mPosition++;
                return (T) mRepository.getObjectFromCursor(mCursor);
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    public void close() {
        mCursor.close();
    }
}
