/*
 * Stand-in for the Google Maps Android utility library's ClusterManager
 * (com.google.maps.android.clustering.ClusterManager; not used here, see README "Stand-ins"): holds
 * the items, groups them by GridBasedAlgorithm at the camera's zoom on cluster() and again whenever
 * the zoom changes (as the map's camera listener), has its renderer draw the clusters, and, as the
 * map's marker click listener, hands a tap on a cluster or item marker to the matching listener.
 * Clustering runs at once on the calling (main) thread.
 */
package com.google.maps.android.clustering;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Marker;
import com.google.maps.android.clustering.algorithm.GridBasedAlgorithm;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

import java.util.Collections;
import java.util.Set;

public class ClusterManager<T extends ClusterItem> implements GoogleMap.OnCameraChangeListener,
        GoogleMap.OnMarkerClickListener {

    public interface OnClusterClickListener<T extends ClusterItem> {
        boolean onClusterClick(Cluster<T> cluster);
    }

    public interface OnClusterItemClickListener<T extends ClusterItem> {
        boolean onClusterItemClick(T item);
    }

    private final GoogleMap mMap;
    private final GridBasedAlgorithm<T> mAlgorithm = new GridBasedAlgorithm<>();
    private DefaultClusterRenderer<T> mRenderer;
    private Set<? extends Cluster<T>> mClusters = Collections.emptySet();
    private float mZoom = Float.NaN;
    private OnClusterClickListener<T> mOnClusterClickListener;
    private OnClusterItemClickListener<T> mOnClusterItemClickListener;

    public ClusterManager(Context context, GoogleMap map) {
        mMap = map;
        mRenderer = new DefaultClusterRenderer<>(context, map, this);
    }

    public void setRenderer(DefaultClusterRenderer<T> renderer) {
        mRenderer.onClustersChanged(Collections.<Cluster<T>>emptySet());
        mRenderer = renderer;
    }

    /** An item added twice is held once. Shown on the next cluster(). */
    public void addItem(T item) {
        mAlgorithm.addItem(item);
    }

    /** Removes every item. Shown on the next cluster(). */
    public void clearItems() {
        mAlgorithm.clearItems();
    }

    /** Groups the items at the camera's zoom and draws the groups. */
    public void cluster() {
        mZoom = mMap.getCameraPosition().zoom;
        mClusters = mAlgorithm.getClusters(mZoom);
        mRenderer.onClustersChanged(mClusters);
    }

    /** The clusters last drawn. */
    public Set<? extends Cluster<T>> getClusters() {
        return mClusters;
    }

    public void setOnClusterClickListener(OnClusterClickListener<T> listener) {
        mOnClusterClickListener = listener;
    }

    public void setOnClusterItemClickListener(OnClusterItemClickListener<T> listener) {
        mOnClusterItemClickListener = listener;
    }

    @Override
    public void onCameraChange(CameraPosition position) {
        if (position.zoom != mZoom) {
            cluster();
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        Cluster<T> cluster = mRenderer.getCluster(marker);
        if (cluster != null) {
            return mOnClusterClickListener != null && mOnClusterClickListener.onClusterClick(cluster);
        }
        T item = mRenderer.getClusterItem(marker);
        if (item != null) {
            return mOnClusterItemClickListener != null && mOnClusterItemClickListener.onClusterItemClick(item);
        }
        return false;
    }
}
