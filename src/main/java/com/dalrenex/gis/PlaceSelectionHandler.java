package com.dalrenex.gis;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

public final class PlaceSelectionHandler implements PlaceSelectionListener {
        final viewMapOnlyWithGPS owner;

        public PlaceSelectionHandler(viewMapOnlyWithGPS owner) {
            this.owner = owner;
        }

        @Override
        public void onError(Status status) {
            // The error is only null-checked. No search runs and nothing is shown.
            a6.n_2.e(status, "status");
        }

        @Override
        public void onPlaceSelected(Place place) {
            a6.n_2.e(place, "place");
            // The map search receives whatever LatLng and name the selected place carries.
            this.owner.search(place.getLatLng(), place.getName());
        }
}
