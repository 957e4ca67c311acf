/*
 * Decides, for each polygon in the manager's list, whether its tiles should load, then on the main
 * thread runs the billing alert and the tile load. A polygon is flagged when the map centre lies
 * inside it or one of its vertices is in view. The flags in toLoadTheDPMaporNot are matched to
 * DPPolygonArraylist by index.
 */
package com.dalrenex.gis

import geometry.Polygon
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CheckPolygonVisibilityTask(private val tileOverlayManager: TileOverlayManager) {
    suspend fun run() {
        // Without a map the flags keep their previous values, but both main-thread calls below
        // still run.
        if (tileOverlayManager.finalGoogleMap1 != null) {
            for (i in tileOverlayManager.DPPolygonArraylist.indices) {
                if ((tileOverlayManager.DPPolygonArraylist[i] as Polygon).contains(tileOverlayManager.centerOfMap) ||
                    tileOverlayManager.isVertexofPolyintheView(tileOverlayManager.DPPolygonArraylist[i] as Polygon)
                ) {
                    if (tileOverlayManager.enableBilling) {
                        tileOverlayManager.showSubscriptionText(i, tileOverlayManager.dpFireBaseData)
                    }
                    tileOverlayManager.toLoadTheDPMaporNot[i] = true
                } else {
                    tileOverlayManager.toLoadTheDPMaporNot[i] = false
                }
            }
        }

        // The billing alert runs before the tile load because the two main-thread blocks run one
        // after the other.
        withContext(Dispatchers.Main) {
            tileOverlayManager.billingAlertCoroutine()
        }

        withContext(Dispatchers.Main) {
            tileOverlayManager.loadDPTilesAsync()
        }
    }
}
