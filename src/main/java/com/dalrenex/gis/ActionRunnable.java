/*
 * Wraps a TileOverlayManager and a case number so that one of its static callbacks can be handed
 * around as a Runnable. run() reads both final fields and passes the owner to the matching static
 * method.
 */
package com.dalrenex.gis;

/**
 * One Runnable type for four TileOverlayManager actions, chosen by caseIndex.
 */
public final class ActionRunnable implements Runnable {

    public final int caseIndex;

    public final TileOverlayManager owner;

    public ActionRunnable(TileOverlayManager owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int caseIndex = this.caseIndex;
        TileOverlayManager owner = this.owner;
        switch (caseIndex) {
            case 0:
                TileOverlayManager.refreshSubscriptionText(owner);
                return;
            case 1:
                TileOverlayManager.onProcessingStarted(owner);
                return;
            case 2:
                TileOverlayManager.onPurchaseCompleted(owner);
                return;
            // Any caseIndex other than 0, 1 or 2 lands here, including negatives and values above
            // 3. An out-of-range index therefore still runs onSubscribeTextRefreshed instead of
            // failing.
            default:
                TileOverlayManager.onSubscribeTextRefreshed(owner);
                return;
        }
    }
}
