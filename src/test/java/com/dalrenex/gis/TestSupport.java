package com.dalrenex.gis;

import android.content.Intent;

import com.android.billingclient.api.BillingClientImpl;

import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the Robolectric tests share.
 */
final class TestSupport {
    private TestSupport() {
    }

    /**
     * Robolectric keeps static state between tests: the database goes back to unused, so that
     * applicationOnCreate may switch persistence on again, and the billing service forgets purchases.
     */
    static void reset() {
        b4.g_2 database = b4.g_2.b();
        database.c = null;
        database.b.l = false;
        database.b.i = false;
        BillingClientImpl.setPurchases("subs", List.of());
        BillingClientImpl.setPurchases("inapp", List.of());
    }

    /**
     * Runs the main looper until the work of the background coroutines has come back to it.
     */
    static void settle() {
        for (int i = 0; i < 15; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Opens the map screen as the home grid does, and lets it settle.
     */
    static viewMapOnlyWithGPS openMap(double latitude, double longitude, String place) {
        Intent intent = new Intent().putExtra("PosLat", latitude).putExtra("PosLon", longitude).putExtra("place", place)
                .putExtra(AppConstants.Companion.getFROM(), AppConstants.Companion.getMAIN_ACTIVITY());
        viewMapOnlyWithGPS activity = Robolectric.buildActivity(viewMapOnlyWithGPS.class, intent).setup().get();
        settle();
        return activity;
    }

    /**
     * Writes a value into the database at path, as the app's records are stored.
     */
    static void write(String path, Object value) {
        new FirebaseRepository(path).mRef.d(value);
    }
}
