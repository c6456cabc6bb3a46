package com.base.consult.view.drawer;

import android.content.Context;
import android.support.annotation.LayoutRes;

import com.obravia.android.bindable.adapters.BindableViewAdapter;
import com.obravia.android.collections.observable.ArrayListObservable;

/**
 * Adapter of the drawer list: one row of the given layout per menu item.
 */
public class ModuleAdapter<T> extends BindableViewAdapter<T> {

    public ModuleAdapter(Context context, @LayoutRes int layout, ArrayListObservable<T> items) {
        super(context, layout);
        setCollection(items);
    }
}
