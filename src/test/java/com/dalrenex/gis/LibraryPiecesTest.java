/*
 * Tests pieces of the app's library code, split by JUnit's Enclosed runner into a plain group and
 * an Android group. The plain group checks the collection-to-array helper against collections
 * whose size disagrees with their iterator, the coroutine context chain, and the coordinate, area,
 * number-format and line-wrap helpers. The Android group runs under Robolectric with a map screen
 * opened through TestSupport. It checks label bitmaps, the subscribe button's busy state and how
 * purchase updates are acknowledged and recorded.
 */
package com.dalrenex.gis;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.Button;

import app.collections.CollectionArrays;
import b6.CombinedContext;

import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.maps.model.LatLng;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContext.Element;

import org.junit.After;
import org.junit.Test;
import org.junit.experimental.runners.Enclosed;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(Enclosed.class)
public class LibraryPiecesTest {
    public static class Plain {
        /**
         * Returns a collection whose size() gives the number passed in, no matter how many items
         * its iterator yields.
         */
        static AbstractCollection<Object> lying(int size, Object... items) {
            return new AbstractCollection<>() {
                public Iterator<Object> iterator() { return List.of(items).iterator(); }
                public int size() { return size; }
            };
        }

        /**
         * Each call makes a fresh key, so elements from separate calls never share a key even when
         * their names match. toString gives the name used by fold and by the chain's toString.
         */
        static Element el(String name) {
            return new AbstractCoroutineContextElement(new CoroutineContext.Key<Element>() { }) {
                public String toString() { return name; }
            };
        }

        @Test
        public void toArrayTrustsTheIteratorAndReusesAFittingArray() {
            // Empty input, or a claimed size of 3 with no items, returns the shared EMPTY array.
            // Otherwise the length follows the iterator: 5 claimed with 2 items gives 2, and 1
            // claimed with 3 items gives 3.
            assertSame(CollectionArrays.EMPTY, CollectionArrays.toArray(List.of()));
            assertSame(CollectionArrays.EMPTY, CollectionArrays.toArray(lying(3)));
            assertArrayEquals(new Object[]{"a", "b"}, CollectionArrays.toArray(lying(5, "a", "b")));
            assertArrayEquals(new Object[]{"a", "b", "c"}, CollectionArrays.toArray(lying(1, "a", "b", "c")));
            // A given array that fits is reused. The slot after the last copied item is set to
            // null and later slots keep their old values, so ["x","x","x","x"] filled with a and b
            // becomes [a, b, null, x].
            String[] mine = {"x", "y"};
            assertSame(mine, CollectionArrays.toArray(List.of(), mine));
            assertArrayEquals(new String[]{null, "y"}, mine);
            mine = new String[]{"x", "x", "x", "x"};
            assertSame(mine, CollectionArrays.toArray(lying(3, "a", "b"), mine));
            assertArrayEquals(new String[]{"a", "b", null, "x"}, mine);
            // An array that is too small is replaced by a new one of the same component type, here
            // a String[] of length 3.
            Object[] grown = CollectionArrays.toArray(lying(2, "a", "b", "c"), new String[1]);
            assertEquals(String[].class, grown.getClass());
            assertArrayEquals(new String[]{"a", "b", "c"}, grown);
            // A claimed size of 3 does not fit the given length-2 array, so a new one is made and
            // cut down to the one real item.
            assertArrayEquals(new String[]{"a"}, CollectionArrays.toArray(lying(3, "a"), new String[2]));
        }

        @Test
        public void contextChainFoldsGetsRemovesAndCompares() {
            Element a = el("a"), b = el("b"), c = el("c");
            // c holds the nested context of b and a. Both fold and toString list the elements as
            // a, b, c.
            CombinedContext chain = new CombinedContext(c, new CombinedContext(b, a));
            assertEquals("abc", chain.fold("", (acc, e) -> acc + e));
            assertEquals("[a, b, c]", chain.toString());
            assertSame(a, chain.get(a.getKey()));
            assertSame(b, chain.get(b.getKey()));
            assertNull(chain.get(el("z").getKey()));
            // Removing c returns the inner context d itself, and removing an absent key returns
            // the same chain. Removing one of two elements leaves the other element bare.
            assertSame(chain.d, chain.minusKey(c.getKey()));
            assertSame(chain, chain.minusKey(el("z").getKey()));
            assertSame(c, new CombinedContext(c, a).minusKey(a.getKey()));
            CoroutineContext rest = chain.minusKey(b.getKey());
            assertTrue(rest instanceof CombinedContext);
            assertEquals("[a, c]", rest.toString());
            // Equality ignores nesting order, and equal chains give equal hash codes. A missing
            // element, or an element named a but with another key, makes the chains unequal.
            CombinedContext reordered = new CombinedContext(a, new CombinedContext(b, c));
            assertEquals(chain, reordered);
            assertEquals(chain.hashCode(), reordered.hashCode());
            assertNotEquals(chain, new CombinedContext(c, b));
            assertNotEquals(chain, new CombinedContext(c, new CombinedContext(b, el("a"))));
        }

        @Test
        public void gisHelpers() {
            // Both decimal pairs and degree-minute-second text are picked out of surrounding
            // words. Text with no coordinate pattern gives null.
            assertEquals("18.5204, 73.8567", GisUtilsKt.extractCoordinateString("at 18.5204, 73.8567 now"));
            String dms = "18°31'13.4\"N 73°51'24.1\"E";
            assertEquals(dms, GisUtilsKt.extractCoordinateString("pin " + dms));
            assertNull(GisUtilsKt.extractCoordinateString("Pune 411001"));
            // A square with 0.01° sides at the equator: with a radius of 6371009 m each side is
            // about 1112 m, so the area is about 1.236 million m², checked to 0.01%. Reversing the
            // vertex order gives the same positive area, and two points give 0.
            List<LatLng> square = List.of(new LatLng(0, 0), new LatLng(0, 0.01), new LatLng(0.01, 0.01), new LatLng(0.01, 0));
            double side = 6371009 * Math.toRadians(0.01);
            assertEquals(side * side, GisUtilsKt.getareaOfPolygonFromLatLngList(square), side * side * 1e-4);
            assertEquals(side * side, GisUtilsKt.getareaOfPolygonFromLatLngList(List.of(square.get(3), square.get(2), square.get(1), square.get(0))), side * side * 1e-4);
            assertEquals(0.0, GisUtilsKt.getareaOfPolygonFromLatLngList(square.subList(0, 2)), 0);
            // Groups thousands with commas and rounds to two decimals, so 1234567.891 becomes
            // 1,234,567.89. formatNumber pads to the requested number of decimals.
            assertEquals("1,234,567.89", GisUtilsKt.convertDecimalFormat(1234567.891));
            assertEquals("0.50", GisUtilsKt.convertDecimalFormat(0.5));
            assertEquals("2.000", GisUtilsKt.formatNumber(2.0, 3));
            // With 2 words per line, "a b c d e" becomes " a b\nc d\ne", with a leading space.
            assertEquals(" a b\nc d\ne", GisUtilsKt.nextLineSentenceAfterLengthOnString("a b c d e", 2));
            // KML points are longitude,latitude[,altitude], so "73.85,18.52,0" becomes
            // LatLng(18.52, 73.85). A point with no altitude is accepted too.
            assertEquals(List.of(new LatLng(18.52, 73.85), new LatLng(19.2, 74.1)),
                    GisUtilsKt.getBuilderPolyLinesKML(new String[]{"73.85,18.52,0", "74.1,19.2"}, null).getPoints());
        }
    }

    @RunWith(RobolectricTestRunner.class)
    public static class OnAndroid {
        @After
        public void tearDown() {
            TestSupport.reset();
        }

        /**
         * Builds a purchase from its JSON form with a fixed signature, putting the product, token,
         * state and acknowledged flag straight into the JSON.
         */
        static Purchase purchase(String product, String token, int state, boolean acknowledged) {
            return new Purchase("{\"productIds\":[\"" + product + "\"],\"purchaseToken\":\"" + token
                    + "\",\"purchaseState\":" + state + ",\"acknowledged\":" + acknowledged + "}", "sig");
        }

        @Test
        public void labelBitmapGrowsWithItsText() {
            // Only the relation matters: the longer text gives a wider bitmap, and the height is
            // at least 15 px.
            Bitmap one = GisUtilsKt.writeOnDrawable("Solapur", 40, 255, 2);
            Bitmap three = GisUtilsKt.writeOnDrawable("Solapur North Village Boundary", 40, 255, 2);
            assertTrue(three.getWidth() > one.getWidth());
            assertTrue(one.getHeight() >= 15);
        }

        @Test
        public void actionRunnableBusiesTheButtonAndAnyOtherIndexFreesIt() {
            TileOverlayManager manager = TestSupport.openMap(18.5, 73.8, "Pune").manager;
            Button button = manager.getButtonSubscription();
            PropertyDetails plan = new PropertyDetails();
            plan.setProductPurchaseID("pune_dp");
            // Sets the button's normal text from the plan at index 0.
            manager.showSubscriptionText(0, List.of(plan));
            assertEquals("Subscribe Pune Region", button.getText().toString());
            // Index 1 disables the button and shows the processing text. Any other index, here -1,
            // enables it again and restores the text set above.
            new ActionRunnable(manager, 1).run();
            assertFalse(button.isEnabled());
            assertEquals("Processing Payment\nPlease Wait...", button.getText().toString());
            new ActionRunnable(manager, -1).run();
            assertTrue(button.isEnabled());
            assertEquals("Subscribe Pune Region", button.getText().toString());
        }

        @Test
        public void paidPurchaseThanksAndIsRecordedOnce() {
            TileOverlayManager manager = TestSupport.openMap(18.5, 73.8, "Pune").manager;
            Purchase paid = purchase("pune_dp", "t1", 0, false);
            // Of the two subscriptions the client returns, only pune_dp ends up in the recorded
            // list.
            BillingClientImpl.setPurchases("subs", List.of(paid, purchase("thane_dp", "t2", 4, true)));
            // The button is disabled and the layout shown first, so the checks below prove the
            // update re-enables one and hides the other.
            manager.getButtonSubscription().setEnabled(false);
            viewMapOnlyWithGPS.subscriptionLayout.setVisibility(View.VISIBLE);
            BillingResult ok = new BillingResult(0, "");
            // The update passes a null list, yet pune_dp is recorded, so the purchases come from
            // the client set above.
            manager.onPurchasesUpdated(ok, null);
            assertTrue(manager.getButtonSubscription().isEnabled());
            assertEquals(View.GONE, viewMapOnlyWithGPS.subscriptionLayout.getVisibility());
            assertEquals("Thank you for Subscribing", ShadowToast.getTextOfLatestToast());
            // Queued main-looper work runs before the recorded list and the acknowledgement are
            // checked.
            shadowOf(getMainLooper()).idle();
            assertEquals(List.of("pune_dp"), manager.getPurchasedItem());
            assertTrue(paid.isAcknowledged());
            // Both routes of the adapter feed the same purchase again, and it is still recorded
            // only once.
            for (int route : new int[]{0, 1}) {
                new BillingCallbackAdapter(manager, route).onQueryPurchasesResponse(ok, List.of(paid));
            }
            assertEquals(List.of("pune_dp"), manager.getPurchasedItem());
            // A purchase with no token makes the adapter throw IllegalArgumentException.
            Purchase tokenless = new Purchase("{\"productIds\":[\"dhule_dp\"],\"acknowledged\":false}", "sig");
            assertThrows(IllegalArgumentException.class,
                    () -> new BillingCallbackAdapter(manager, 0).onQueryPurchasesResponse(ok, List.of(tokenless)));
        }
    }
}
