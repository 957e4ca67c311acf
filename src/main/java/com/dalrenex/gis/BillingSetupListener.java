/*
 * Connects the billing client for a viewMapOnlyWithGPS screen and reconciles its in-app purchases.
 * Once setup reports code 0, owned purchases are queried, and the result returns through
 * ViewMapCallbacks into processPurchases. Each purchase is acknowledged if needed and passed to
 * the owner's handleConsumedPurchases; unless it is pending, its first product id is also recorded
 * once in the owner's purchased-item list. Acknowledgement is asynchronous, and its result comes
 * back through handleAcknowledgeResult. A lost connection hands setup back to the owner.
 */
package com.dalrenex.gis;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class BillingSetupListener implements BillingClientStateListener {
    /**
     * The steps here read and change this screen's billingClient, its purchase handling and its
     * purchased-item list.
     */
    final viewMapOnlyWithGPS owner;

    /**
     * Public static entry for the purchase-query result delivered to ViewMapCallbacks; it forwards
     * the arguments unchanged to the private body.
     */
    public static void processPurchases(viewMapOnlyWithGPS owner, BillingResult billingResult, List purchases) {
        processPurchasesBody(owner, billingResult, purchases);
    }

    public static void handleAcknowledgeResult(viewMapOnlyWithGPS owner, List purchases, int index, BillingResult billingResult) {
        handleAcknowledgeResultBody(owner, purchases, index, billingResult);
    }

    private static final void processPurchasesBody(viewMapOnlyWithGPS owner, BillingResult billingResult, List purchases) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(purchases, "purchases");
        int i = 0;

        // A null list fails the parameter check above, and an empty list does nothing.
        for(int size = purchases.size(); i < size; ++i) {
            // Acknowledge purchases that have not been acknowledged yet
            if (!((Purchase) purchases.get(i)).isAcknowledged()) {
                String purchaseToken = ((Purchase) purchases.get(i)).getPurchaseToken();
                // A missing token throws and stops the loop. Purchases earlier in the list are
                // already processed, and those after this one are not reached.
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }

                AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
                BillingClient client = owner.billingClient;
                // The owner must already hold a client; a null billingClient throws
                // NullPointerException here.
                Intrinsics.checkNotNull(client);
                // The lambda needs an effectively final copy because i keeps changing. The
                // callback later uses this index to find the same purchase in the list.
                final int index = i;
                client.acknowledgePurchase(acknowledgeParams, result -> handleAcknowledgeResult(owner, purchases, index, result));
            }

            // This runs for every purchase, whether or not acknowledgement was started. An
            // unacknowledged purchase therefore reaches handleConsumedPurchases here, and again if
            // its acknowledgement returns code 0.
            owner.handleConsumedPurchases((Purchase) purchases.get(i));
            // Any state except pending (4 in the JSON) counts, including a missing field, which
            // defaults to 1.
            if (((Purchase) purchases.get(i)).getPurchaseState() != Purchase.PurchaseState.PENDING) {
                List purchasedItems = owner.getPurchasedItem();
                List products = ((Purchase) purchases.get(i)).getProducts();
                // Only the first product id is checked and stored. A purchase with an empty
                // product list throws IndexOutOfBoundsException.
                if (!purchasedItems.contains(products.get(0))) {
                    // The cast requires getPurchasedItem to return an ArrayList; any other list
                    // type throws ClassCastException.
                    ArrayList purchasedList = (ArrayList) owner.getPurchasedItem();
                    List productsToAdd = ((Purchase) purchases.get(i)).getProducts();
                    purchasedList.add(productsToAdd.get(0));
                }
            }
        }

    }

    private static final void handleAcknowledgeResultBody(viewMapOnlyWithGPS owner, List purchases, int index, BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(purchases, "purchases");
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.getResponseCode();
        // Code 0 is BillingResponseCode.OK. On any other code the purchase is left as it is, and
        // nothing here retries.
        if (responseCode == 0) {
            owner.handleConsumedPurchases((Purchase)purchases.get(index));
        }

    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.getResponseCode();
        if (responseCode == 0) {
            BillingClient client = this.owner.billingClient;
            Intrinsics.checkNotNull(client);
            // Only the in-app product type is queried, so subscriptions never reach
            // processPurchases by this route.
            QueryPurchasesParams queryParams = QueryPurchasesParams.newBuilder().setProductType("inapp").build();
            client.queryPurchasesAsync(queryParams, new ViewMapCallbacks(this.owner));
        }

    }

    public BillingSetupListener(viewMapOnlyWithGPS owner) {
        this.owner = owner;
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Reconnection is left to the owner's initializeBillingAndCheckForPurchasedItems; this
        // class retries nothing itself.
        this.owner.initializeBillingAndCheckForPurchasedItems();
    }
}
