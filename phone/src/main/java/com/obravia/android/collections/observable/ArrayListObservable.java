package com.obravia.android.collections.observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

/**
 * List handed to the bindable adapters. A null source gives an empty list.
 */
public class ArrayListObservable<T> extends ArrayList<T> {

    public ArrayListObservable(Collection<? extends T> items) {
        if (items != null) {
            addAll(items);
        }
    }

    public ArrayListObservable(T[] items) {
        if (items != null) {
            addAll(Arrays.asList(items));
        }
    }
}
