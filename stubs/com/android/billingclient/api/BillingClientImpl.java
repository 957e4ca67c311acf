// Stand-in for Google Play Billing's client: connects, lists products and test-set purchases, never takes payment.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class BillingClientImpl extends BillingClient {
    private static final Map<String, List<Purchase>> purchases = new HashMap<>();
    private static final BillingResult OK = new BillingResult(BillingResponseCode.OK, "");
    private final Handler main = new Handler(Looper.getMainLooper());
    private final PurchasesUpdatedListener updatedListener;
    private boolean ready;

    public BillingClientImpl(Context context, PurchasesUpdatedListener listener) {
        updatedListener = listener;
    }

    // For tests: the purchases the store holds for a product type (the only way to have any).
    public static void setPurchases(String productType, List<Purchase> list) {
        purchases.put(productType, new ArrayList<>(list));
    }

    private static Purchase find(String token) {
        for (List<Purchase> list : purchases.values()) {
            for (Purchase p : list) {
                if (Objects.equals(token, p.getPurchaseToken())) return p;
            }
        }
        return null;
    }

    private static BillingResult owned(Purchase p) {
        return p != null ? OK : new BillingResult(BillingResponseCode.ERROR, "No purchase has this token");
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void startConnection(BillingClientStateListener listener) {
        // Unlike Play Billing, which binds to the Play service and can report a failed setup, this
        // always succeeds on a later main-looper turn.
        main.post(() -> {
            ready = true;
            listener.onBillingSetupFinished(OK);
        });
    }

    @Override
    public void endConnection() {
        ready = false;
    }

    @Override
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
        main.post(() -> {
            ArrayList<ProductDetails> details = new ArrayList<>();
            for (QueryProductDetailsParams.Product p : params.productList) {
                details.add(new ProductDetails(p.productId, p.productType));
            }
            listener.onProductDetailsResponse(OK, details);
        });
    }

    @Override
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
        main.post(() -> listener.onQueryPurchasesResponse(OK,
                new ArrayList<>(purchases.getOrDefault(params.productType, List.of()))));
    }

    @Override
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        main.post(() -> {
            Purchase p = find(params.purchaseToken);
            if (p != null) p.acknowledge();
            listener.onAcknowledgePurchaseResponse(owned(p));
        });
    }

    @Override
    public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) {
        main.post(() -> {
            Purchase p = find(params.purchaseToken);
            purchases.values().forEach(list -> list.remove(p));
            listener.onConsumeResponse(owned(p), params.purchaseToken);
        });
    }

    @Override
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        main.post(() -> updatedListener.onPurchasesUpdated(
                new BillingResult(BillingResponseCode.USER_CANCELED, "No payment can be made here"), null));
        return OK;
    }
}
