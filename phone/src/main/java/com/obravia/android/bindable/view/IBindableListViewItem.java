package com.obravia.android.bindable.view;

import android.support.annotation.NonNull;

/**
 * A list row that shows one model at a position.
 */
public interface IBindableListViewItem<T> {

    void bind(@NonNull T model, int position);
}
