/*
 * Customizes how shop markers look on a Google Map for the clustering library. A cluster marker
 * gets the cluster pin drawable with the shop count painted on a mutable copy of it. When that
 * bitmap can't be made, it falls back to the bare drawable. A single-shop marker gets a pin
 * drawable chosen from the shop's store type. The context kept at construction supplies the
 * resources and screen density used for drawing.
 */
package com.base.consult.module.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import com.obravia.android.device.ScreenUtils;
import com.base.consult.R;
import com.base.consult.module.model.Shop;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

/**
 * The shop cluster renderer, override parent class and customize, e.g add logos, draw custom
 * cluster markers, attractive pin markers
 */
public class ShopClusterRenderer extends DefaultClusterRenderer<Shop>{

    GoogleMap.OnMarkerClickListener mOnMarkerClickListener;
    private Context mContext;

    public ShopClusterRenderer(Context context, GoogleMap map, ClusterManager<Shop> clusterManager) {
        super(context, map, clusterManager);
        mContext = context;

    }

    @Override
    protected void onBeforeClusterRendered(Cluster<Shop> cluster, MarkerOptions markerOptions) {
        // Cluster marker shows the number of shops it contains
        super.onBeforeClusterRendered(cluster, markerOptions);
        // Setting the icon after the super call replaces whatever icon the base class chose.
        markerOptions.icon(createBitmapWithText(String.valueOf(cluster.getSize())));
    }

    private BitmapDescriptor createBitmapWithText(String text) {
        float scale = mContext.getResources().getDisplayMetrics().density;
        Bitmap clusterPin = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.ic_store_pin_cluster);
        Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.BLACK);
        // Counts of one or two digits get a 10dp font and longer counts get 8dp; at density 2.0,
        // "12" is drawn at 20px and "128" at 16px.
        if(text.length() < 3)
        textPaint.setTextSize((int) (10 * scale));
        else
        textPaint.setTextSize((int) (8 * scale));
        textPaint.setShadowLayer(1f, 0f, 1f, Color.DKGRAY);
        if(clusterPin != null) {
            Bitmap.Config config = clusterPin.getConfig();
            // getConfig can return null for some bitmap formats, so ARGB_8888 is used for the copy
            // in that case.
            if (config == null) {
                config = Bitmap.Config.ARGB_8888;
            }
            // Bitmaps decoded from resources are immutable and a Canvas needs a mutable bitmap,
            // hence the mutable copy.
            Bitmap  bm = clusterPin.copy(config, true);

            if(bm != null) {
                Rect bounds = new Rect();
                textPaint.getTextBounds(text, 0, text.length(), bounds);
                // x centers the text horizontally, e.g. a 60px-wide pin and 20px-wide text give x
                // = 20. y is the text baseline: pin height plus text height, halved with integer
                // division, then raised by ScreenUtils.dp2px of 7.
                int x = (bm.getWidth() - bounds.width()) / 2;
                int y = (int) (((bm.getHeight() + bounds.height()) / 2) - ScreenUtils.dp2px(mContext,7));

                Canvas canvas = new Canvas(bm);
                canvas.drawText(text, x, y, textPaint);

                return BitmapDescriptorFactory.fromBitmap(bm);
            }
        }

        // Reached when decoding or copying fails; the cluster then shows the plain pin without a
        // count.
        return BitmapDescriptorFactory.fromResource(R.drawable.ic_store_pin_cluster);
    }

    @Override
    protected void onBeforeClusterItemRendered(Shop shop, MarkerOptions markerOptions) {
        super.onBeforeClusterItemRendered(shop, markerOptions);
        BitmapDescriptor pin = BitmapDescriptorFactory.fromResource(R.drawable.ic_store_pin_base);

        // Calling equals on the constant means a null store type doesn't throw; any type other
        // than "ALLO" ends with the base pin.
        if("BASE".equals(shop.getStoreType()))
            pin = BitmapDescriptorFactory.fromResource(R.drawable.ic_store_pin_base);
        else if("ALLO".equals(shop.getStoreType()))
            pin = BitmapDescriptorFactory.fromResource(R.drawable.ic_store_pin_allo);

        markerOptions.icon(pin);

    }
}
