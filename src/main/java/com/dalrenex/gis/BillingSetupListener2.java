package com.dalrenex.gis;

import com.android.billingclient.api.Purchase;

import g1.a_2;
import g1.b_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Once billing setup succeeds, this queries the user's subscription purchases. Other results and
 * disconnects do nothing.
 */
public final class BillingSetupListener2 implements g1.f_2 {

    final TileOverlayManager manager;

    public BillingSetupListener2(TileOverlayManager manager) {
        this.manager = manager;
    }

    @Override
    public void onBillingSetupFinished(g1.k_2 billingResult) {
        a6.n_2.e(billingResult, "billingResult");
        // 0 is the success code. Any other result skips the query, and nothing is retried.
        if (billingResult.a == 0) {
            g1.d_2 client = this.manager.billingClient;
            a6.n_2.b(client);
            a_2 builder = new a_2(2);
            builder.b = "subs";
            client.f(builder.a(),
                    new BillingCallbackAdapter(this.manager, 2));
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    public static void onPurchasesQueried(TileOverlayManager manager,
                                          g1.k_2 billingResult,
                                          List purchases) {
        processPurchases(manager, billingResult, purchases);
    }

    public static void onPurchaseAcknowledged(g1.k_2 billingResult2) {
        logAcknowledge(billingResult2);
    }

    /**
     * Processes the list of purchases by acknowledging any unacknowledged purchases
     * and recording the products of purchases that are not pending.
     * @param purchases The list of purchases made.
     */
    private static final void processPurchases(TileOverlayManager manager, g1.k_2 requestProductsBillingResult, List purchases) {
        a6.n_2.e(manager, "this$0");
        a6.n_2.e(purchases, "purchases");
        int size = purchases.size();
        for (int i = 0; i < size; i++) {
            // A purchase without an acknowledged field counts as acknowledged and is not sent for
            // acknowledgement.
            if (!((Purchase) purchases.get(i)).c.optBoolean("acknowledged", true)) {
                String token = ((Purchase) purchases.get(i)).b();
                // A missing token throws, which also stops the loop for every later purchase in
                // the list.
                if (token == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                b_2 params = new b_2(0);
                params.b = token;
                g1.d_2 client = manager.billingClient;
                a6.n_2.b(client);
                // The acknowledgement result only goes to logAcknowledge and never changes
                // purchasedItem.
                client.a(params, billingResult2 -> onPurchaseAcknowledged(billingResult2));
            }

            // Purchases with purchaseState 4 are not recorded. A missing state defaults to 1 and
            // is recorded. Only the first product of each purchase is added, and only once.
            // getPurchasedItem must return an ArrayList, or the cast below throws.
            if (((Purchase) purchases.get(i)).c.optInt("purchaseState", 1) != 4
                    && !manager.getPurchasedItem().contains(
                            ((Purchase) purchases.get(i)).a()
                            .get(0))) {
                ((ArrayList) manager.getPurchasedItem()).add(
                        ((Purchase) purchases.get(i)).a().get(0));
            }
        }
    }

    private static final void logAcknowledge(g1.k_2 billingResult2) {
        a6.n_2.e(billingResult2, "billingResult2");
    }
}
