package com.dalrenex.gis;

import androidx.activity.result.b_2;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

/**
 * Forwards four callback kinds to static handlers on viewMapOnlyWithGPS. It holds the activity
 * strongly for as long as any callback holder keeps it.
 */
public final class ViewMapCallbacks implements u2.e_2, g1.p_2, androidx.activity.result.c_2, g1.q_2 {
    public final viewMapOnlyWithGPS viewMap;

    public ViewMapCallbacks(viewMapOnlyWithGPS viewMap) {
        this.viewMap = viewMap;
    }

    // Purchases query result
    @Override
    public final void a(g1.k_2 billingResult, List list) {
        BillingSetupListener.processPurchases(this.viewMap, billingResult, list);
    }

    // Activity result callback
    @Override
    public final void i(Object result) {
        // The result must be a b_2; any other type throws ClassCastException.
        viewMapOnlyWithGPS.handleActivityResult(this.viewMap, (b_2) result);
    }

    @Override
    public final void onComplete(Task task) {
        viewMapOnlyWithGPS.handleTaskComplete(this.viewMap, task);
    }

    @Override
    public final void onProductDetailsResponse(g1.k_2 billingResult, List list) {
        // Same ArrayList cast as in BillingCallbackAdapter.
        viewMapOnlyWithGPS.onProductDetailsLoaded(this.viewMap, billingResult, (ArrayList) list);
    }
}
