/*
 * Lets a view take a non-null data object of type T through bind; BindablePagerAdapter calls it
 * for each view that implements it.
 */
package com.obravia.android.binding;

import android.support.annotation.NonNull;

public interface Bindable<T> {

    public void bind(@NonNull T object);
}
