/*
 * Stand-in for the Google Maps Android utility library's DefaultClusterRenderer
 * (com.google.maps.android.clustering.view.DefaultClusterRenderer; not used here, see README
 * "Stand-ins"): puts one marker on the map per cluster of at least MIN_CLUSTER_SIZE items and one
 * per item of smaller clusters, each time the clusters change, and tells which cluster or item a
 * marker stands for. Subclasses style the markers in the onBefore...Rendered hooks (the defaults
 * leave the plain pin).
 */
package com.google.maps.android.clustering.view;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;
import com.google.maps.android.clustering.ClusterManager;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DefaultClusterRenderer<T extends ClusterItem> {

    public static final int MIN_CLUSTER_SIZE = 2;

    private final GoogleMap mMap;
    private final Map<Marker, Cluster<T>> mClusters = new HashMap<>();
    private final Map<Marker, T> mItems = new HashMap<>();

    public DefaultClusterRenderer(Context context, GoogleMap map, ClusterManager<T> clusterManager) {
        mMap = map;
    }

    /** Replaces the markers of the previous clusters by those of the given ones. */
    public void onClustersChanged(Set<? extends Cluster<T>> clusters) {
        for (Marker marker : mClusters.keySet()) {
            marker.remove();
        }
        for (Marker marker : mItems.keySet()) {
            marker.remove();
        }
        mClusters.clear();
        mItems.clear();
        for (Cluster<T> cluster : clusters) {
            if (shouldRenderAsCluster(cluster)) {
                MarkerOptions options = new MarkerOptions().position(cluster.getPosition());
                onBeforeClusterRendered(cluster, options);
                mClusters.put(mMap.addMarker(options), cluster);
            } else {
                for (T item : cluster.getItems()) {
                    MarkerOptions options = new MarkerOptions().position(item.getPosition());
                    onBeforeClusterItemRendered(item, options);
                    mItems.put(mMap.addMarker(options), item);
                }
            }
        }
    }

    protected boolean shouldRenderAsCluster(Cluster<T> cluster) {
        return cluster.getSize() >= MIN_CLUSTER_SIZE;
    }

    protected void onBeforeClusterItemRendered(T item, MarkerOptions markerOptions) {
    }

    protected void onBeforeClusterRendered(Cluster<T> cluster, MarkerOptions markerOptions) {
    }

    /** The cluster the marker stands for, or null. */
    public Cluster<T> getCluster(Marker marker) {
        return mClusters.get(marker);
    }

    /** The item the marker stands for, or null. */
    public T getClusterItem(Marker marker) {
        return mItems.get(marker);
    }
}
