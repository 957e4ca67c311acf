// Stand-in for Google Maps' TileOverlay: its settings, and its place in the map's list of overlays.
package com.google.android.gms.maps.model;

import java.util.List;

/**
 * Settings are only stored, not drawn as in Google Maps, and remove() only drops the overlay from
 * the map's list.
 */
public final class TileOverlay {
    private final TileProvider tileProvider;
    private final List<TileOverlay> overlays;
    private float transparency;
    private float zIndex;
    private boolean visible = true;

    public TileOverlay(TileProvider tileProvider, List<TileOverlay> overlays) {
        this.tileProvider = tileProvider;
        this.overlays = overlays;
    }

    public void setTransparency(float transparency) {
        this.transparency = transparency;
    }

    public float getTransparency() {
        return transparency;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isVisible() {
        return visible;
    }

    public TileProvider getTileProvider() {
        return tileProvider;
    }

    public void remove() {
        overlays.remove(this);
    }
}
