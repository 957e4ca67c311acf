/*
 * Gives a viewMapOnlyWithGPS one object that serves as its task-completion, purchase-query,
 * activity-result and product-details callback. Each method forwards the owner and the callback's
 * arguments to a single static handler. BillingSetupListener passes it as the listener for the
 * in-app purchase query, so that result reaches processPurchases.
 */
package com.dalrenex.gis;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.PurchasesResponseListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public final class ViewMapCallbacks implements OnCompleteListener, PurchasesResponseListener, ActivityResultCallback, ProductDetailsResponseListener {
    public final viewMapOnlyWithGPS viewMap;

    public ViewMapCallbacks(viewMapOnlyWithGPS viewMap) {
        this.viewMap = viewMap;
    }

    // Purchases query result
    @Override
    public final void onQueryPurchasesResponse(BillingResult billingResult, List list) {
        BillingSetupListener.processPurchases(this.viewMap, billingResult, list);
    }

    // Activity result callback
    @Override
    public final void onActivityResult(Object result) {
        // The result must be an ActivityResult; any other type throws ClassCastException.
        viewMapOnlyWithGPS.handleActivityResult(this.viewMap, (ActivityResult) result);
    }

    @Override
    public final void onComplete(Task task) {
        viewMapOnlyWithGPS.handleTaskComplete(this.viewMap, task);
    }

    @Override
    public final void onProductDetailsResponse(BillingResult billingResult, List list) {
        // The cast requires the library's list to be an ArrayList; any other list type throws
        // ClassCastException.
        viewMapOnlyWithGPS.onProductDetailsLoaded(this.viewMap, billingResult, (ArrayList) list);
    }
}
