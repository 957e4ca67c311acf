package com.dalrenex.gis;

import android.widget.Toast;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import kotlin.jvm.internal.Intrinsics;

/**
 * A listener for handling the purchase flow in TileOverlayManager when the billing client is connected.
 *
 * This listener is used to trigger the in-app purchase process once the billing service is successfully connected.
 */
public final class PurchaseFlowListener implements BillingClientStateListener {

    final TileOverlayManager manager;

    final String productId;

    /**
     * The productId is passed unchanged to initiatePurchase, and only after setup succeeds.
     */
    public PurchaseFlowListener(TileOverlayManager manager, String productId) {
        this.manager = manager;
        this.productId = productId;
    }

    /**
     * Callback method that is invoked when the billing client is connected.
     *
     * If the billing setup is successful (response code 0),
     * it initiates the purchase using the provided product ID.
     * Otherwise, it displays an error toast with the billing result's message.
     *
     * @param billingResult The result of the billing setup.
     */
    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // A failed setup never calls initiatePurchase. The user only sees a short toast (duration
        // 0 is Toast.LENGTH_SHORT) showing the result text from billingResult.getDebugMessage().
        if (billingResult.getResponseCode() == 0) {

            // The billing client is connected, now initiate the purchase.
            manager.initiatePurchase(productId);
        } else {
            // The billing setup failed, so show the error.
            Toast.makeText(this.manager.getContext(), "Error " + billingResult.getDebugMessage(),
                    0).show();
        }
    }

    /**
     * Callback method that is invoked when the billing client disconnects.
     *
     * Nothing is done on disconnection.
     */
    @Override
    public void onBillingServiceDisconnected() {
    }
}
