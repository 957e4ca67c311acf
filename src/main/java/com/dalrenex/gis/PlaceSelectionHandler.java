/*
 * Receives the place picked in a Places autocomplete widget and forwards its coordinates and name
 * to the owner's search. Errors pass the null check and are then dropped, so a failed lookup
 * leaves the map unchanged.
 */
package com.dalrenex.gis;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;
import kotlin.jvm.internal.Intrinsics;

public final class PlaceSelectionHandler implements PlaceSelectionListener {
        final viewMapOnlyWithGPS owner;

        public PlaceSelectionHandler(viewMapOnlyWithGPS owner) {
            this.owner = owner;
        }

        @Override
        public void onError(Status status) {
            Intrinsics.checkNotNullParameter(status, "status");
        }

        @Override
        public void onPlaceSelected(Place place) {
            Intrinsics.checkNotNullParameter(place, "place");
            this.owner.search(place.getLatLng(), place.getName());
        }
}
