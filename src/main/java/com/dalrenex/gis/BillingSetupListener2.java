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

/**
 * Once billing setup succeeds, this queries the user's subscription purchases. Other results and
 * disconnects do nothing.
 */
public final class BillingSetupListener2 implements BillingClientStateListener {

    final TileOverlayManager manager;

    public BillingSetupListener2(TileOverlayManager manager) {
        this.manager = manager;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // 0 is the success code. Any other result skips the query, and nothing is retried.
        if (billingResult.getResponseCode() == 0) {
            BillingClient client = this.manager.billingClient;
            Intrinsics.checkNotNull(client);
            client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("subs").build(),
                    new BillingCallbackAdapter(this.manager, 2));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    public static void onPurchasesQueried(TileOverlayManager manager,
                                          BillingResult billingResult,
                                          List purchases) {
        processPurchases(manager, billingResult, purchases);
    }

    public static void onPurchaseAcknowledged(BillingResult billingResult2) {
        logAcknowledge(billingResult2);
    }

    /**
     * Processes the list of purchases by acknowledging any unacknowledged purchases
     * and recording the products of purchases that are not pending.
     * @param purchases The list of purchases made.
     */
    private static final void processPurchases(TileOverlayManager manager, BillingResult requestProductsBillingResult, List purchases) {
        Intrinsics.checkNotNullParameter(manager, "manager");
        Intrinsics.checkNotNullParameter(purchases, "purchases");
        int size = purchases.size();
        for (int i = 0; i < size; i++) {
            // A purchase without an acknowledged field counts as acknowledged and is not sent for
            // acknowledgement.
            if (!((Purchase) purchases.get(i)).isAcknowledged()) {
                String token = ((Purchase) purchases.get(i)).getPurchaseToken();
                // A missing token throws, which also stops the loop for every later purchase in
                // the list.
                if (token == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(token).build();
                BillingClient client = manager.billingClient;
                Intrinsics.checkNotNull(client);
                // The acknowledgement result only goes to logAcknowledge and never changes
                // purchasedItem.
                client.acknowledgePurchase(params, billingResult -> onPurchaseAcknowledged(billingResult));
            }

            // Pending purchases (purchaseState 4) are not recorded. A missing state defaults to 1 and
            // is recorded. Only the first product of each purchase is added, and only once.
            // getPurchasedItem must return an ArrayList, or the cast below throws.
            if (((Purchase) purchases.get(i)).getPurchaseState() != Purchase.PurchaseState.PENDING
                    && !manager.getPurchasedItem().contains(
                            ((Purchase) purchases.get(i)).getProducts()
                            .get(0))) {
                ((ArrayList) manager.getPurchasedItem()).add(
                        ((Purchase) purchases.get(i)).getProducts().get(0));
            }
        }
        // The plans may have been checked before the purchases came: check them again.
        manager.DPloadAsync();
    }

    private static final void logAcknowledge(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
    }
}
