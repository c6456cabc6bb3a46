package com.obravia.android.bindable.adapters;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.obravia.android.bindable.view.IBindableView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over its own list: each row inflates the layout, whose root is an
 * {@link IBindableView} of the item type, and binds the item to it.
 */
public class BindableViewArrayAdapter<T> extends BaseAdapter {

    private final Context mContext;
    private final int mLayout;
    private final List<T> mCollection = new ArrayList<>();

    public BindableViewArrayAdapter(Context context, @LayoutRes int layout) {
        mContext = context;
        mLayout = layout;
    }

    /**
     * The live list behind the adapter.
     */
    public List<T> getCollection() {
        return mCollection;
    }

    public void add(T item) {
        mCollection.add(item);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mCollection.size();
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
        ((IBindableView<T>) view).bind(getItem(position));
        return view;
    }
}
