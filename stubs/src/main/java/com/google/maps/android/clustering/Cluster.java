/*
 * Stand-in for the Google Maps Android utility library's Cluster
 * (com.google.maps.android.clustering.Cluster; not used here, see README "Stand-ins"): items shown
 * together at the current zoom.
 */
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

import java.util.Collection;

public interface Cluster<T extends ClusterItem> {

    LatLng getPosition();

    Collection<T> getItems();

    int getSize();
}
