/*
 * Inflates one view holder per recycled row from a single layout and binds by casting its root
 * view, so every row uses that one layout. Click handling is attached once per holder and looks up
 * the row's position at tap time. The item count and each bound item are read straight from the
 * collection given to the constructor.
 */
package com.obravia.android.bindable.adapters;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.obravia.android.bindable.view.IBindableView;
import com.obravia.android.collections.observable.ArrayListObservable;

/**
 * RecyclerView adapter over a collection: each row inflates the layout, whose root is an
 * {@link IBindableView} of the item type, and binds the item to it. A tap on a row goes to the
 * item click listener with the row view and its position.
 */
public class BindableRecycleViewAdapter<T> extends RecyclerView.Adapter<BindableRecycleViewAdapter.ViewHolder> {

    public interface ItemClickListener<V extends View> {
        void onItemClicked(@NonNull V view, int position);
    }

    private final Context mContext;
    private final int mLayout;
    private final ArrayListObservable<T> mCollection;
    private ItemClickListener<View> mItemClickListener;

    public BindableRecycleViewAdapter(Context context, @LayoutRes int layout, ArrayListObservable<T> collection) {
        mContext = context;
        mLayout = layout;
        mCollection = collection;
    }

    /**
     * The cast lets one field hold a listener for any view type; it presumes every row root is a
     * V, otherwise the listener's call throws ClassCastException.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> void setItemClickListener(ItemClickListener<V> listener) {
        mItemClickListener = (ItemClickListener<View>) listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder = new ViewHolder(LayoutInflater.from(mContext).inflate(mLayout, parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at click time, since a holder is rebound to other positions; NO_POSITION
                // means the row is being removed or not yet laid out, and such taps are dropped.
                int position = holder.getAdapterPosition();
                if (mItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    mItemClickListener.onItemClicked(view, position);
                }
            }
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ((IBindableView<T>) holder.itemView).bind(mCollection.get(position));
    }

    @Override
    public int getItemCount() {
        return mCollection.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
