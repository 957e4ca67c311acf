package com.dalrenex.gis;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

/**
 * The map screen's one listener object for the map. The map holds it in the binder stubs of
 * app.maps.stub, which read activity and target and call the screen's handlers.
 */
public final class MapRequestCallback implements GoogleMap.OnMapClickListener,
        GoogleMap.OnMapLoadedCallback, GoogleMap.OnMyLocationButtonClickListener {

    public final viewMapOnlyWithGPS activity;

    public final GoogleMap target;

    public MapRequestCallback(viewMapOnlyWithGPS activity, GoogleMap target) {
        this.activity = activity;
        this.target = target;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        viewMapOnlyWithGPS.handleLocationChange(activity, target, latLng);
    }

    @Override
    public void onMapLoaded() {
        viewMapOnlyWithGPS.handleLocationSource(target, activity);
    }

    @Override
    public boolean onMyLocationButtonClick() {
        viewMapOnlyWithGPS.handleMyLocation(target, activity);
        return true;
    }
}
