// Stand-in for Google Maps' GoogleMap: hands each call to the map delegate that the map service keeps.
package com.google.android.gms.maps;

import com.dalrenex.gis.MapRequestCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.util.List;

public final class GoogleMap {
    public final MapDelegate delegate;

    /**
     * The delegate is found in this process by descriptor, whereas Google Maps' GoogleMap works
     * through whatever delegate binder it is given.
     */
    public GoogleMap(k2.a_2 proxy) {
        delegate = (MapDelegate) proxy.asBinder().queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
    }

    public Projection getProjection() {
        return new Projection(delegate.visibleRegion());
    }

    public CameraPosition getCameraPosition() {
        return new CameraPosition(delegate.target, delegate.zoom);
    }

    public void moveCamera(CameraUpdate update) {
        delegate.moveCamera(update.target, update.zoom);
    }

    // No animation is drawn: the camera is at once where it would end.
    public void animateCamera(CameraUpdate update) {
        delegate.moveCamera(update.target, update.zoom);
    }

    public void setMaxZoomPreference(float maxZoom) {
        delegate.setMaxZoomPreference(maxZoom);
    }

    public float getMaxZoomPreference() {
        return delegate.maxZoom;
    }

    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        TileOverlay overlay = new TileOverlay(options.getTileProvider(), delegate.tileOverlays);
        delegate.tileOverlays.add(overlay);
        return overlay;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options);
        delegate.polylines.add(polyline);
        return polyline;
    }

    public r2.i_2 addMarker(MarkerOptions options) {
        r2.i_2 marker = new r2.i_2(new n2.b_2(options));
        delegate.markers.add(marker);
        return marker;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        delegate.cameraIdleListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        delegate.mapClickListener = new p2.x_2((MapRequestCallback) listener);
    }

    /**
     * Calls back once, soon, on the main thread because nothing is drawn, whereas Google Maps
     * waits until the map has finished rendering.
     */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        delegate.post(new p2.v_2((MapRequestCallback) callback), null);
    }

    public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
        delegate.myLocationButtonListener = new p2.w_2((MapRequestCallback) listener);
    }

    /** The tile overlays not removed. */
    public List<TileOverlay> getTileOverlays() {
        return delegate.tileOverlays;
    }

    /**
     * These list getters have no counterpart in Google Maps' GoogleMap, and each returns the
     * delegate's own list.
     */
    public List<Polyline> getPolylines() {
        return delegate.polylines;
    }

    public List<r2.i_2> getMarkers() {
        return delegate.markers;
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(r2.i_2 marker);

        void onMarkerDrag(r2.i_2 marker);

        void onMarkerDragEnd(r2.i_2 marker);
    }
}
