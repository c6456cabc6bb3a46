package com.obravia.android.binding;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A {@link PagerAdapter} that will automatically bind views. Views to be bound
 * need to implement
 * {@link Bindable}. The method has the data type that
 * is used as the template type for your adapter, so you can safely cast that
 * view to your own view type, being the actual layout you want to bind to and
 * bind your data to it the way you like it.
 *
 * @param <DataType> the data type for the underlying collection.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class BindablePagerAdapter<DataType> extends PagerAdapter {

    protected Context mContext;
    // Stays 0 when the context-only constructor is used.
    protected int mDefaultLayoutId;
    @Nullable
    protected List<DataType> mCollection;
    private LayoutInflater mInflater;

    /**
     * Create a new {@link BindablePagerAdapter} with the specified
     * {@link Context}. The collection is initially {@code null}.
     *
     * @param context the {@link Context} to use.
     */
    public BindablePagerAdapter(@NonNull Context context) {
        this.mContext = context;
        init();
    }

    /**
     * Create a new {@link BindablePagerAdapter} with the specified
     * {@link Context} and layout id to use.
     *
     * @param context         the {@link Context} to use.
     * @param defaultLayoutId the layout id to inflate.
     */
    public BindablePagerAdapter(@NonNull Context context,
                                @LayoutRes int defaultLayoutId) {
        this.mContext = context;
        this.mDefaultLayoutId = defaultLayoutId;
        init();
    }

    /**
     * Create a new {@link BindablePagerAdapter} with the specified
     * {@link Context} and data collection.
     *
     * @param context    the {@link Context} to use.
     * @param collection the data collection.
     */
    public BindablePagerAdapter(@NonNull Context context, @LayoutRes int defaultLayoutId,
                                @Nullable List<DataType> collection) {
        this.mContext = context;
        this.mDefaultLayoutId = defaultLayoutId;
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
     * Returns the layout id to inflate as content view for the specified
     * position.
     *
     * @param position the position to get the layout id for.
     * @return the layout id to be inflated for the specified position.
     */
    protected int getLayoutIdForPosition(int position) {
        // Override to use several layouts; this returns the same id for every position.
        return mDefaultLayoutId;
    }

    /**
     * Creates a new view for the specified position. The default implementation just inflates the
     * default layout path using the
     * {@link LayoutInflater}
     * that is passed along.
     *
     * @param position The position to create a view for.
     * @return A new view
     */
    @NonNull
    protected View onCreateView(int position,
                                @NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        // attachToRoot is false because instantiateItem adds the view itself; with true, inflate
        // would return the container instead of the new view.
        return inflater.inflate(getLayoutIdForPosition(position), container, false);
    }

    /**
     * Set the data collection.
     *
     * @param collection the new data collection.
     */
    public void setCollection(@Nullable List<DataType> collection) {
        // Only the reference is replaced; nothing here calls notifyDataSetChanged, so the pager
        // does not learn of the change.
        this.mCollection = collection;
    }

    /**
     * @return the data collection.
     */
    @SuppressWarnings("WeakerAccess")
    @Nullable
    public List<DataType> getCollection() {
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
    protected DataType getItem(int position) {
        // With a collection set, an out-of-range position behaves as List.get does.
        return mCollection == null ? null : mCollection.get(position);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is added before binding, and the view itself is returned as the key that
        // isViewFromObject compares.
        View view = onCreateView(position, mInflater, container);
        container.addView(view);

        onBindView(view, position);

        return view;
    }

    /**
     * Bind the view in the specified position to the data object. The default
     * implementation will cast the view to {@link Bindable} and
     * bind to it.
     *
     * @param view     the view to bind.
     * @param position the position in the collection.
     */
    protected void onBindView(@NonNull View view, int position) {
        DataType object = getItem(position);
        // A null item, or a view not implementing Bindable, is left as inflated.
        if (object != null && view instanceof Bindable) {
            // Unchecked cast: the view must be Bindable of this adapter's DataType.
            Bindable<DataType> bindable = (Bindable<DataType>) view;
            bindable.bind(object);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view returned by instantiateItem, so this cast holds.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // Zero pages when no collection is set.
        return mCollection != null ? mCollection.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity check, matching the view returned as page key.
        return view == object;
    }
}
