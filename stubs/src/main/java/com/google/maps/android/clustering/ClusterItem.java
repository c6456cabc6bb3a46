/*
 * Stand-in for the Google Maps Android utility library's ClusterItem
 * (com.google.maps.android.clustering.ClusterItem; not used here, see README "Stand-ins"): an item
 * that a ClusterManager places on the map.
 */
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();
}
