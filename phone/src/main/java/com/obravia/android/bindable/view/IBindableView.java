package com.obravia.android.bindable.view;

import android.support.annotation.NonNull;

/**
 * A view that shows one model.
 */
public interface IBindableView<T> {

    void bind(@NonNull T model);
}
