/*
 * Part of the stand-in for the Google Maps Android utility library's clustering (see README
 * "Stand-ins"): grid clustering. At a zoom level the world (Web Mercator, 256 * 2^zoom dp wide) is
 * cut into square cells of GRID_SIZE_DP; the items whose positions fall in one cell form one
 * cluster. Zooming in makes the cells cover less ground, so clusters split.
 */
package com.google.maps.android.clustering.algorithm;

import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class GridBasedAlgorithm<T extends ClusterItem> {

    public static final int GRID_SIZE_DP = 100;

    private final Set<T> mItems = new LinkedHashSet<>();

    public void addItem(T item) {
        mItems.add(item);
    }

    public void clearItems() {
        mItems.clear();
    }

    public Set<? extends Cluster<T>> getClusters(double zoom) {
        double cells = 256 * Math.pow(2, zoom) / GRID_SIZE_DP;
        Map<Long, StaticCluster<T>> clusters = new LinkedHashMap<>();
        for (T item : mItems) {
            double x = (item.getPosition().longitude + 180) / 360;
            double sin = Math.sin(Math.toRadians(item.getPosition().latitude));
            double y = 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
            long cell = ((long) Math.floor(x * cells) << 32) | ((long) Math.floor(y * cells) & 0xFFFFFFFFL);
            StaticCluster<T> cluster = clusters.get(cell);
            if (cluster == null) {
                cluster = new StaticCluster<>();
                clusters.put(cell, cluster);
            }
            cluster.add(item);
        }
        return new LinkedHashSet<>(clusters.values());
    }
}
