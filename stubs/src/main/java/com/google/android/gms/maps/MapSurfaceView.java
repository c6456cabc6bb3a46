/*
 * Part of the Google Maps stand-in (see README "Stand-ins"): the plain view a SupportMapFragment
 * shows. It draws no map tiles, only a plain background with the markers of its GoogleMap at their
 * projected places (the image's bottom centre on the point, as on the real map; a red dot for the default pin).
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.Marker;

final class MapSurfaceView extends View {

    private final Paint mPinPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private GoogleMap mMap;

    MapSurfaceView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0xE8, 0xEC, 0xE0));
        mPinPaint.setColor(Color.rgb(0xD0, 0x30, 0x30));
    }

    void setMap(GoogleMap map) {
        mMap = map;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mMap == null) {
            return;
        }
        float density = getResources().getDisplayMetrics().density;
        double world = Mercator.worldPx(mMap.getCameraPosition().zoom, density);
        double centerX = Mercator.x(mMap.getCameraPosition().target.longitude);
        double centerY = Mercator.y(mMap.getCameraPosition().target.latitude);
        for (Marker marker : mMap.markers()) {
            float x = (float) ((Mercator.x(marker.getPosition().longitude) - centerX) * world + getWidth() / 2.0);
            float y = (float) ((Mercator.y(marker.getPosition().latitude) - centerY) * world + getHeight() / 2.0);
            BitmapDescriptor icon = marker.getIcon();
            if (icon != null && icon.getBitmap() != null) {
                Bitmap image = icon.getBitmap();
                canvas.drawBitmap(image, x - image.getWidth() / 2f, y - image.getHeight(), null);
            } else if (icon != null) {
                Drawable image = getContext().getDrawable(icon.getResourceId());
                int width = image.getIntrinsicWidth() > 0 ? image.getIntrinsicWidth() : (int) (24 * density);
                int height = image.getIntrinsicHeight() > 0 ? image.getIntrinsicHeight() : (int) (24 * density);
                image.setBounds((int) x - width / 2, (int) y - height, (int) x + width / 2, (int) y);
                image.draw(canvas);
            } else {
                canvas.drawCircle(x, y - 8 * density, 8 * density, mPinPaint);
            }
        }
    }
}
