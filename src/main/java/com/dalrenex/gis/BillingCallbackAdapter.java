/*
 * Turns Play Billing purchase-query and product-details callbacks into calls on static handlers,
 * with the owning TileOverlayManager as their first argument. caseIndex only affects purchase
 * results: 1 goes to TileOverlayManager.handlePurchases, and every other value goes to
 * BillingSetupListener2.onPurchasesQueried.
 */
package com.dalrenex.gis;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;

import java.util.ArrayList;
import java.util.List;

public final class BillingCallbackAdapter implements PurchasesResponseListener, ProductDetailsResponseListener {

    public final int caseIndex;

    public final TileOverlayManager owner;

    public BillingCallbackAdapter(TileOverlayManager owner, int caseIndex) {
        this.caseIndex = caseIndex;
        this.owner = owner;
    }

    // Purchases query result
    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        int caseIndex = this.caseIndex;
        TileOverlayManager owner = this.owner;
        switch (caseIndex) {
            case 1:
                TileOverlayManager.handlePurchases(owner, billingResult, list);
                return;
            default:
                BillingSetupListener2.onPurchasesQueried(owner, billingResult, list);
        }
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List list) {
        // caseIndex is ignored here. The cast requires the library's list to be an ArrayList; any
        // other list type throws ClassCastException inside the callback.
        TileOverlayManager.onProductDetailsLoaded(this.owner, billingResult, (ArrayList) list);
    }
}
