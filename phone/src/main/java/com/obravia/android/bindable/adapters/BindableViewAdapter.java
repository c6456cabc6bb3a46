package com.obravia.android.bindable.adapters;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obravia.android.bindable.view.IBindableListViewItem;
import com.obravia.android.collections.observable.ArrayListObservable;

/**
 * List adapter over a collection that is set on it: each row inflates the layout, whose root is
 * an {@link IBindableListViewItem} of the item type, and binds the item and its position.
 */
public class BindableViewAdapter<T> extends BaseAdapter {

    private final Context mContext;
    private final int mLayout;
    private ArrayListObservable<T> mCollection;

    public BindableViewAdapter(Context context, @LayoutRes int layout) {
        mContext = context;
        mLayout = layout;
    }

    public void setCollection(ArrayListObservable<T> collection) {
        setCollection(collection, true);
    }

    /**
     * @param notify whether to tell the list view that the data changed
     */
    public void setCollection(ArrayListObservable<T> collection, boolean notify) {
        mCollection = collection;
        if (notify) {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return mCollection == null ? 0 : mCollection.size();
    }

    @Override
    public T getItem(int position) {
        return mCollection.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null
                ? convertView
                : LayoutInflater.from(mContext).inflate(mLayout, parent, false);
        ((IBindableListViewItem<T>) view).bind(getItem(position), position);
        return view;
    }
}
