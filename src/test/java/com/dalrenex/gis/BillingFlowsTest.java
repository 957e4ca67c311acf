/*
 * Drives the map screen through its billing paths under Robolectric, using TestSupport's in-memory
 * database and the test BillingClientImpl, whose setPurchases preloads purchases by type. Each
 * test opens the screen on one plan record and lets queued work finish with TestSupport.settle or
 * the main looper before asserting; tearDown resets the shared fake state. The cases cover an
 * unsubscribed region that is capped and whose purchase ends cancelled, a subscribed region that
 * is opened and acknowledged, and the one-time product either ending unpaid or being recorded once
 * and consumed.
 */
package com.dalrenex.gis;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BillingFlowsTest {
    @After
    public void tearDown() {
        TestSupport.reset();
    }

    private static viewMapOnlyWithGPS open() {
        // The plan is a rectangle from 73.80 to 73.90 longitude and 18.50 to 18.55 latitude, ended
        // by close. The screen opens at 18.52, 73.85, inside it, and the product id pune_dp names
        // the district Pune, hence the "Subscribe Pune Region" text.
        TestSupport.write("DPURL/plan1", Map.of("kml", "73.80,18.50,0 73.90,18.50,0 73.90,18.55,0 73.80,18.55,0 close",
                "link", "/pune", "productPurchaseID", "pune_dp"));
        return TestSupport.openMap(18.52, 73.85, "Pune");
    }

    /**
     * Builds a purchase from its JSON. In these tests state 0 is the paid state, and a purchase
     * with state 4 is not recorded.
     */
    private static Purchase purchase(String id, String token, int state) {
        return new Purchase("{\"productIds\":[\"" + id + "\"],\"purchaseToken\":\"" + token + "\",\"purchaseState\":" + state
                + ",\"acknowledged\":false}", "sig");
    }

    private static String status(viewMapOnlyWithGPS a) {
        return ((TextView) a.findViewById(R.id.textView_subscription_status)).getText().toString();
    }

    private static void zoom(viewMapOnlyWithGPS a, float zoom) {
        // settle lets the camera idle listener run, so the manager reloads for the new zoom.
        a.map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(18.52, 73.85), zoom));
        TestSupport.settle();
    }

    @Test
    public void unsubscribedRegionIsCappedAndItsPurchaseEndsCancelled() {
        viewMapOnlyWithGPS a = open();
        Button subscribe = a.findViewById(R.id.button_subscribe);
        assertEquals("Region is not Subscribed", status(a));
        assertEquals("Subscribe Pune Region", subscribe.getText().toString());
        // While the region is unsubscribed, the max zoom is capped at 15 instead of
        // MAX_ZOOM_FOR_DP.
        assertEquals(15f, a.map.getMaxZoomPreference(), 0);
        assertEquals(View.GONE, viewMapOnlyWithGPS.subscriptionLayout.getVisibility());
        zoom(a, 18);
        // Zoom 18 is clamped to the cap of 15, and reaching the cap shows the subscription layout;
        // back at zoom 12 the layout hides.
        assertEquals(15f, a.map.getCameraPosition().zoom, 0);
        assertEquals(View.VISIBLE, viewMapOnlyWithGPS.subscriptionLayout.getVisibility());
        zoom(a, 12);
        assertEquals(View.GONE, viewMapOnlyWithGPS.subscriptionLayout.getVisibility());
        zoom(a, 15);
        subscribe.performClick();
        // While the flow runs, the button is disabled and shows a processing text; after settle
        // the cancelled flow restores both.
        assertFalse(subscribe.isEnabled());
        assertEquals("Processing Payment\nPlease Wait...", subscribe.getText().toString());
        TestSupport.settle();
        assertTrue(subscribe.isEnabled());
        assertEquals("Subscribe Pune Region", subscribe.getText().toString());
        // Disconnected: the click connects again before it starts the flow.
        a.manager.billingClientEndConnection();
        subscribe.performClick();
        TestSupport.settle();
        assertTrue(a.manager.billingClient.isReady());
        assertTrue(subscribe.isEnabled());
        assertEquals("Subscribe Pune Region", subscribe.getText().toString());
        // A failed setup result toasts "Error " followed by its debug message.
        new PurchaseFlowListener(a.manager, "pune_dp").onBillingSetupFinished(new BillingResult(6, "Service unavailable"));
        assertEquals("Error Service unavailable", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void oneTimeProductEndsUnpaidAndADisconnectConnectsAgain() {
        viewMapOnlyWithGPS a = open();
        a.findViewById(R.id.button_buy).performClick();
        TestSupport.settle();
        // No in-app purchase is preset, so the flow returns unpaid and nothing is recorded.
        assertEquals("Purchase not completed", ShadowToast.getTextOfLatestToast());
        assertTrue(a.getPurchasedItem().isEmpty());
        a.billingClient.endConnection();
        new BillingSetupListener(a).onBillingServiceDisconnected();
        shadowOf(getMainLooper()).idle();
        // After the connection ends, the disconnect callback connects again once the main looper
        // runs.
        assertTrue(a.billingClient.isReady());
    }

    @Test
    public void subscribedRegionIsOpenAndItsPurchaseAcknowledged() {
        Purchase paid = purchase("pune_dp", "t1", 0);
        // Only the paid pune_dp subscription counts; the state-4 purchase for another district is
        // left out of the manager's list.
        BillingClientImpl.setPurchases("subs", List.of(paid, purchase("mumbai_dp", "t2", 4)));
        viewMapOnlyWithGPS a = open();
        assertEquals("Region is Subscribed", status(a));
        // Once the region is subscribed, the cap rises to MAX_ZOOM_FOR_DP, which is 21.
        assertEquals(21f, a.map.getMaxZoomPreference(), 0);
        zoom(a, 18);
        assertEquals(View.GONE, viewMapOnlyWithGPS.subscriptionLayout.getVisibility());
        assertTrue(paid.isAcknowledged());
        assertEquals(List.of("pune_dp"), a.manager.getPurchasedItem());
    }

    @Test
    public void oneTimePurchaseIsRecordedOnceAndConsumed() {
        Purchase paid = purchase(AppConstants.Companion.getGPS_PRODUCT_ID(), "t3", 0);
        BillingClientImpl.setPurchases("inapp", List.of(paid));
        viewMapOnlyWithGPS a = open();
        // The preset paid purchase is processed while the screen opens: it is recorded once,
        // acknowledged and consumed, so a later query finds no in-app purchase left.
        assertEquals(List.of(AppConstants.Companion.getGPS_PRODUCT_ID()), a.getPurchasedItem());
        assertTrue(paid.isAcknowledged());
        assertEquals("Purchase completed", ShadowToast.getTextOfLatestToast());
        List<Purchase> left = new ArrayList<>();
        a.billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(),
                (result, list) -> left.addAll(list));
        shadowOf(getMainLooper()).idle();
        assertTrue(left.isEmpty());
    }
}
