package com.dalrenex.gis;

import java.util.ArrayList;
import java.util.List;

/**
 * One billing callback class for two purchase-handling routes, chosen by caseIndex.
 */
public final class BillingCallbackAdapter implements g1.p_2, g1.q_2 {

    public final int caseIndex;

    public final MapTileSubscriptionManager owner;

    public BillingCallbackAdapter(MapTileSubscriptionManager owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    // Purchases query result
    @Override
    public final void a(g1.k_2 billingResult, List list) {
        int caseIndex = this.caseIndex;
        MapTileSubscriptionManager owner = this.owner;
        switch (caseIndex) {
            case 1:
                MapTileSubscriptionManager.handlePurchases(owner, billingResult, list);
                return;
            // Every caseIndex except 1, including 0, goes to BillingSetupListener2.
            default:
                BillingSetupListener2.processPurchases(owner, billingResult, list);
        }
    }

    @Override
    public final void onProductDetailsResponse(g1.k_2 billingResult, List list) {
        // The list is cast to ArrayList; any other List implementation throws ClassCastException
        // here.
        MapTileSubscriptionManager.onProductDetailsLoaded(this.owner, billingResult, (ArrayList) list);
    }
}
