package com.dalrenex.gis;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implementation of the {@link DataLoadListener} interface to handle map data loaded from Firebase.
 *
 * This listener is used to process the data received from Firebase and generate the necessary
 * polygons and URLs required for map rendering. It also initializes the state of the map data loading process.
 */
public final class MapDataLoadListener implements DataLoadListener {
    final TileOverlayManager manager;

    public MapDataLoadListener(TileOverlayManager manager) {
        this.manager = manager;
    }

    /**
     * Called when the data is successfully loaded from Firebase.
     *
     * This method processes the loaded data to generate polygons and associated URLs for map rendering.
     * It also initializes the map tile loading state and prepares the data for asynchronous loading.
     *
     * @param details A list of {@link PropertyDetails} objects containing the details of each property.
     * @param keys    A list of keys corresponding to the loaded property details.
     */
    @Override
    public void DataIsLoaded(List<PropertyDetails> details, List<String> keys) {
        // Set the flag to true to indicate that the data loading process has been initiated
        this.manager.setDPRunOnce(true);

        // Clear the existing polygon URL list and polygons before generating new ones
        this.manager.getDPURLLinkArrayList().clear();
        // Both lists are emptied before regeneration, or polygons from an earlier load would
        // remain alongside the new ones.
        this.manager.getDPPolygonArraylist().clear();
        // The earlier load's overlays come off the map too, or a plan shown again would stay under
        // its new overlay for good; DPloadAsync below lays the plans in view again.
        for (TileOverlayZoomData data : this.manager.getDPtileOverlaysHashmap().values()) {
            data.getTileOverlay().remove();
        }
        this.manager.getDPtileOverlaysHashmap().clear();

        // Clear the previously stored Firebase data
        Intrinsics.checkNotNull(this.manager.dpFireBaseData);
        this.manager.dpFireBaseData.clear();

        // Collect the loaded property details that pass the owner filter
        Intrinsics.checkNotNull(details);
        // Only details that pass showOnlyOwnedMaps are kept. An empty list leaves no polygons, and
        // zero-length arrays are still created.
        int size = details.size();
        for (int i = 0; i < size; ++i) {
            // Skip properties that are filtered out by the owned-maps setting
            if (!this.manager.showOnlyOwnedMaps(details.get(i))) continue;

            // Add the property details to the Firebase data if it's not already present
            Intrinsics.checkNotNull(this.manager.dpFireBaseData);
            // Duplicates are found with PropertyDetails equality. The first occurrence is kept and
            // later equal entries are dropped.
            if (this.manager.dpFireBaseData.contains(details.get(i))) continue;
            Intrinsics.checkNotNull(this.manager.dpFireBaseData);
            this.manager.dpFireBaseData.add(details.get(i));
        }
        // Generate the polygons and related URLs from the loaded data
        TileOverlayManager tileOverlayManager = this.manager;
        // This must run before the arrays below, because their length is taken from the polygon
        // list it fills.
        tileOverlayManager.generatePolygonFromFireBaseData(tileOverlayManager.dpFireBaseData, tileOverlayManager.getDPURLLinkArrayList(), this.manager.getDPPolygonArraylist());

        // Initialize the tile loaded array based on the number of polygons
        this.manager.setDPTileLoaded(new Boolean[this.manager.getDPPolygonArraylist().size()]);

        // Initialize the array indicating whether to load the map or not
        this.manager.setToLoadTheDPMaporNot(new Boolean[this.manager.getDPPolygonArraylist().size()]);

        // Set all layers to not loaded initially
        int polygonCount = this.manager.getDPPolygonArraylist().size();
        // A new Boolean[] holds nulls, not false, so every slot is set before DPloadAsync reads
        // the arrays.
        for (int i = 0; i < polygonCount; ++i) {
            this.manager.isDPTileLoaded()[i] = false;
            this.manager.getToLoadTheDPMaporNot()[i] = false;
        }

        // Begin asynchronous loading of the DP map or data
        this.manager.DPloadAsync();
    }
}
