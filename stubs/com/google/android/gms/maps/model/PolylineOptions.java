// Stand-in for Google Maps' PolylineOptions; the stand-in map draws nothing, so clickability and pattern are not kept.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions {
    private final List<LatLng> points = new ArrayList<>();
    private int color = 0xff000000;
    /**
     * Width always stays 10 because there is no width setter, unlike Google Maps' PolylineOptions.
     */
    private final float width = 10f;

    public PolylineOptions add(LatLng point) {
        points.add(point);
        return this;
    }

    public PolylineOptions clickable(boolean clickable) {
        return this;
    }

    public PolylineOptions pattern(List<? extends PatternItem> pattern) {
        return this;
    }

    public PolylineOptions color(int color) {
        this.color = color;
        return this;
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
}
