package com.obravia.android.binding;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.wearable.view.GridPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pretty much the same way the
 * {@link BindablePagerAdapter}
 * is implemented, but one for a GridPagerAdapter. Make sure your views are
 * bindable here as well.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class BindableGridPagerAdapter extends GridPagerAdapter {

    protected Context mContext;
    @Nullable
    protected List<BindablePagerAdapter> mCollection;
    private LayoutInflater mInflater;

    /**
     * Create a new {@link BindableGridPagerAdapter} with the specified
     * {@link Context}. The collection is initially {@code null}.
     *
     * @param context the {@link Context} to use.
     */
    public BindableGridPagerAdapter(@NonNull Context context) {
        this.mContext = context;
        init();
    }

    /**
     * Create a new {@link BindableGridPagerAdapter} with the specified
     * {@link Context} and data collection.
     *
     * @param context    the {@link Context} to use.
     * @param collection the data collection.
     */
    public BindableGridPagerAdapter(@NonNull Context context,
                                    @Nullable List<BindablePagerAdapter> collection) {
        this.mContext = context;
        this.mCollection = collection;
        init();
    }

    /**
     * Initializes the adapter.
     */
    private void init() {
        // Created once from the context and reused for every page.
        this.mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Creates a new view for the specified position. The default implementation delegates
     * to the {@link BindablePagerAdapter} of the specified row.
     *
     * @param position The position to create a view for.
     * @return A new view
     */
    @NonNull
    protected View onCreateView(int row, int position,
                                @NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // Each row is a whole BindablePagerAdapter, and the column index becomes that adapter's
        // position.
        return mCollection.get(row).onCreateView(position, inflater, container);
    }

    /**
     * Set the data collection.
     *
     * @param collection the new data collection.
     */
    public void setCollection(@Nullable List<BindablePagerAdapter> collection) {
        this.mCollection = collection;
    }

    /**
     * @return the data collection.
     */
    @SuppressWarnings("WeakerAccess")
    @Nullable
    public List<BindablePagerAdapter> getCollection() {
        return mCollection;
    }

    /**
     * Get the object at the specified position in the collection.
     *
     * @param position the position to get it from. If the collection is {@code null}
     *                 this method will return {@code null}.
     * @return the object at the specified position.
     */
    @Nullable
    protected Object getItem(int row, int position) {
        // Row selects the adapter and position is its item index; a null collection gives null for
        // any row.
        return mCollection == null ? null : mCollection.get(row).getItem(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int row, int column) {
        // The view is added to the container before binding, and the view itself is returned as
        // the page key.
        View view = onCreateView(row, column, mInflater, container);
        container.addView(view);

        onBindView(view, row, column);

        return view;
    }

    /**
     * Bind the view in the specified position to the data object. The default
     * implementation delegates to the {@link BindablePagerAdapter} of the
     * specified row.
     *
     * @param view     the view to bind.
     * @param position the position in the collection.
     */
    protected void onBindView(@NonNull View view, int row, int position) {
        // A null collection or a null row adapter leaves the view unbound.
        if (mCollection != null) {
            BindablePagerAdapter adapter = mCollection.get(row);
            if (adapter != null) {
                adapter.onBindView(view, position);
            }
        }
    }

    @Override
    public int getRowCount() {
        // One row per adapter in the collection; zero when no collection is set.
        return mCollection != null ? mCollection.size() : 0;
    }

    @Override
    public int getColumnCount(int row) {
        // Each row has as many columns as its adapter has items, so rows can differ in length.
        return mCollection != null ? mCollection.get(row).getCount() : 0;
    }

    @Override
    public void destroyItem(ViewGroup container, int row, int column, Object object) {
        // The object is the view returned by instantiateItem, so this cast holds.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity check, matching the view returned as page key.
        return view == object;
    }

}
