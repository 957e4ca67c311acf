package com.dalrenex.gis;

import com.android.billingclient.api.Purchase;

import g1.a_2;
import g1.b_2;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Once billing connects, queries one-time ("inapp") purchases. On disconnect it starts
 * initialization again.
 */
public final class BillingSetupListener implements g1.f_2 {
    final viewMapOnlyWithGPS owner;

    public static void processPurchases(viewMapOnlyWithGPS owner, g1.k_2 billingResult, List purchases) {
        processPurchasesBody(owner, billingResult, purchases);
    }

    public static void handleAcknowledgeResult(viewMapOnlyWithGPS owner, List purchases, int index, g1.k_2 billingResult) {
        handleAcknowledgeResultBody(owner, purchases, index, billingResult);
    }

    private static final void processPurchasesBody(viewMapOnlyWithGPS this$0, g1.k_2 billingResult, List purchases) {
        a6.n_2.e(this$0, "this$0");
        a6.n_2.e(purchases, "purchases");
        int i = 0;

        for(int size = purchases.size(); i < size; ++i) {
            JSONObject purchaseJson = ((Purchase) purchases.get(i)).c;
            // Acknowledge purchases that have not been acknowledged yet
            if (!purchaseJson.optBoolean("acknowledged", true)) {
                String purchaseToken = ((Purchase) purchases.get(i)).b();
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }

                b_2 acknowledgeParams = new b_2(0);
                acknowledgeParams.b = purchaseToken;
                g1.d_2 client = this$0.billingClient;
                a6.n_2.b(client);
                // Acknowledgement completes asynchronously. On success, handleAcknowledgeResult
                // passes the purchase to handleConsumedPurchases again, so that method must
                // tolerate a second call for the same purchase.
                client.a(acknowledgeParams, new s1.g_2(i, this$0, purchases));
            }

            this$0.handleConsumedPurchases((Purchase) purchases.get(i));
            purchaseJson = ((Purchase) purchases.get(i)).c;
            // Any state except 4 counts, including a missing field, which defaults to 1.
            int purchaseState = purchaseJson.optInt("purchaseState", 1);
            if (purchaseState != 4) {
                List purchasedItems = this$0.getPurchasedItem();
                List products = ((Purchase) purchases.get(i)).a();
                // Only the first product id is recorded, and contains() prevents duplicates. An
                // empty product list would throw IndexOutOfBoundsException.
                if (!purchasedItems.contains(products.get(0))) {
                    ArrayList purchasedList = (ArrayList) this$0.getPurchasedItem();
                    List productsToAdd = ((Purchase) purchases.get(i)).a();
                    purchasedList.add(productsToAdd.get(0));
                }
            }
        }

    }

    private static final void handleAcknowledgeResultBody(viewMapOnlyWithGPS this$0, List purchases, int index, g1.k_2 billingResult2) {
        a6.n_2.e(this$0, "this$0");
        a6.n_2.e(purchases, "$purchases");
        a6.n_2.e(billingResult2, "billingResult2");
        int responseCode = billingResult2.a;
        // Only response code 0 is handled. Any other code is dropped without a retry.
        if (responseCode == 0) {
            this$0.handleConsumedPurchases((Purchase)purchases.get(index));
        }

    }

    @Override
    public void onBillingSetupFinished(g1.k_2 billingResult) {
        a6.n_2.e(billingResult, "billingResult");
        int responseCode = billingResult.a;
        // A non-zero setup result runs no query and makes no retry.
        if (responseCode == 0) {
            g1.d_2 client = this.owner.billingClient;
            a6.n_2.b(client);
            a_2 paramsBuilder = new a_2(2);
            paramsBuilder.b = "inapp";
            b_2 queryParams = paramsBuilder.a();
            client.f(queryParams, new ViewMapCallbacks(this.owner));
        }

    }

    public BillingSetupListener(viewMapOnlyWithGPS owner) {
        this.owner = owner;
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Every disconnect re-runs initialization, so repeated disconnects reconnect repeatedly.
        this.owner.initializeBillingAndCheckForPurchasedItems();
    }
}
