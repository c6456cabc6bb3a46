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
 * List adapter made of sections in the order they are added: a header row, inflated from the
 * header layout (an {@link IBindableView} of the header type), then the rows of the section's
 * adapter.
 */
public class SeperatedBindableAdapter<H, T> extends BaseAdapter {

    private static final int TYPE_HEADER = 0;

    private final Context mContext;
    private final int mHeaderLayout;
    private final List<H> mHeaders = new ArrayList<>();
    private final List<BindableViewArrayAdapter<T>> mSections = new ArrayList<>();

    public SeperatedBindableAdapter(Context context, @LayoutRes int headerLayout) {
        mContext = context;
        mHeaderLayout = headerLayout;
    }

    public void addSection(H header, BindableViewArrayAdapter<T> adapter) {
        mHeaders.add(header);
        mSections.add(adapter);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        int count = 0;
        for (BindableViewArrayAdapter<T> section : mSections) {
            count += 1 + section.getCount();
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        for (int i = 0; i < mSections.size(); i++) {
            if (position == 0) {
                return mHeaders.get(i);
            }
            int size = mSections.get(i).getCount();
            if (position <= size) {
                return mSections.get(i).getItem(position - 1);
            }
            position -= 1 + size;
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        int count = 1;
        for (BindableViewArrayAdapter<T> section : mSections) {
            count += section.getViewTypeCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int type = TYPE_HEADER + 1;
        for (BindableViewArrayAdapter<T> section : mSections) {
            if (position == 0) {
                return TYPE_HEADER;
            }
            int size = section.getCount();
            if (position <= size) {
                return type + section.getItemViewType(position - 1);
            }
            position -= 1 + size;
            type += section.getViewTypeCount();
        }
        return IGNORE_ITEM_VIEW_TYPE;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(int position) {
        return getItemViewType(position) != TYPE_HEADER;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        for (int i = 0; i < mSections.size(); i++) {
            if (position == 0) {
                View view = convertView != null
                        ? convertView
                        : LayoutInflater.from(mContext).inflate(mHeaderLayout, parent, false);
                ((IBindableView<H>) view).bind(mHeaders.get(i));
                return view;
            }
            int size = mSections.get(i).getCount();
            if (position <= size) {
                return mSections.get(i).getView(position - 1, convertView, parent);
            }
            position -= 1 + size;
        }
        return null;
    }
}
