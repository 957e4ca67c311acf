package com.dalrenex.gis;

/**
 * One Runnable type for four MapTileSubscriptionManager actions, chosen by caseIndex.
 */
public final class ActionRunnable implements Runnable {

    public final int caseIndex;

    public final MapTileSubscriptionManager owner;

    public ActionRunnable(MapTileSubscriptionManager owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int caseIndex = this.caseIndex;
        MapTileSubscriptionManager owner = this.owner;
        switch (caseIndex) {
            case 0:
                MapTileSubscriptionManager.refreshSubscriptionText(owner);
                return;
            case 1:
                MapTileSubscriptionManager.onProcessingStarted(owner);
                return;
            case 2:
                MapTileSubscriptionManager.onPurchaseCompleted(owner);
                return;
            // Any index other than 0–2, including negative ones, runs onSubscribeTextRefreshed.
            default:
                MapTileSubscriptionManager.onSubscribeTextRefreshed(owner);
                return;
        }
    }
}
