package com.dalrenex.gis

// Shows the subscription alert when billing is enabled
@Suppress("RedundantSuspendModifier")
internal suspend fun TileOverlayManager.billingAlertCoroutine() {
    // Nothing is shown when enableBilling is false; the body never suspends.
    if (enableBilling) {
        updateSubscriptionTextandShowAlert()
    }
}
