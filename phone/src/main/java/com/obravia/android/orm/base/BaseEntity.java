package com.obravia.android.orm.base;

import android.support.annotation.NonNull;

/**
 * An object stored by a {@link BaseRepository}.
 */
public interface BaseEntity {

    @NonNull
    String getId();
}
