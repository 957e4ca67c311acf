// Stand-in for Google Maps' Polyline; it is also the binder behind its delegate, taking width (5) and z-index (9).
package com.google.android.gms.maps.model;

import android.os.Parcel;

import java.util.ArrayList;
import java.util.List;

/**
 * Color and points are fixed once created, and width and z-index change only through transactions
 * 5 and 9, whereas Google Maps' Polyline has public setters.
 */
public final class Polyline extends k2.b_2 {
    private static final String D = "com.google.android.gms.maps.model.internal.IPolylineDelegate";
    public final n2.g_2 a;
    private final List<LatLng> points;
    private final int color;
    private float width;
    private float zIndex;

    public Polyline(PolylineOptions options) {
        super(D, 3);
        points = new ArrayList<>(options.getPoints());
        color = options.getColor();
        width = options.getWidth();
        a = new n2.g_2(this, D, 3);
    }

    @Override
    public boolean e(int code, Parcel data, Parcel reply) {
        if (code != 5 && code != 9) {
            return false;
        }
        float value = data.readFloat();
        n2.p_2.b(data);
        if (code == 5) {
            width = value;
        } else {
            zIndex = value;
        }
        reply.writeNoException();
        return true;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }

    public float getZIndex() {
        return zIndex;
    }
}
