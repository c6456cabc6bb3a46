/*
 * Part of the stand-in for the Google Maps Android utility library's clustering (see README
 * "Stand-ins"): a cluster with fixed items, placed at their mean position.
 */
package com.google.maps.android.clustering.algorithm;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class StaticCluster<T extends ClusterItem> implements Cluster<T> {

    private final List<T> mItems = new ArrayList<>();

    public void add(T item) {
        mItems.add(item);
    }

    @Override
    public LatLng getPosition() {
        double latitude = 0;
        double longitude = 0;
        for (T item : mItems) {
            latitude += item.getPosition().latitude;
            longitude += item.getPosition().longitude;
        }
        return new LatLng(latitude / mItems.size(), longitude / mItems.size());
    }

    @Override
    public Collection<T> getItems() {
        return mItems;
    }

    @Override
    public int getSize() {
        return mItems.size();
    }

    @Override
    public String toString() {
        return "StaticCluster{items=" + mItems + "}";
    }
}
