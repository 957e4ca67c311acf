/*
 * Checks the database layer under Robolectric: the application's database setup, the home screen's
 * loading dialog, FirebaseRepository reads and writes, and how TileOverlayManager filters plan
 * records. Writes go through TestSupport, and idle runs the main looper so posted listeners answer
 * before assertions. Volley is replaced by a shadow whose queue records requests instead of
 * sending them, so the order write can be checked for exactly one request.
 */
package com.dalrenex.gis;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.NoCache;
import com.android.volley.toolbox.Volley;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = FirebaseJobsTest.UnsentVolley.class, instrumentedPackages = "com.android.volley")
public class FirebaseJobsTest {
    static final String KML = "73.80,18.50,0 73.90,18.50,0 73.90,18.55,0 close";
    /**
     * Filled by the shadow's queue; the order test expects exactly one entry after its write.
     */
    static final List<Request<?>> QUEUED = new ArrayList<>();

    /** Volley's queue, never started: it keeps what the app adds and sends nothing. */
    @Implements(Volley.class)
    public static class UnsentVolley {
        @Implementation
        protected static RequestQueue newRequestQueue(Context context) {
            // Built with NoCache and a null network and never started, so add only records the
            // request.
            return new RequestQueue(new NoCache(), null) {
                @Override
                public <T> Request<T> add(Request<T> request) {
                    QUEUED.add(request);
                    return request;
                }
            };
        }
    }

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    /**
     * The remaining zIndex, zoom and product fields stay empty, matching what writeData stores.
     */
    static PropertyDetails pd(String kml, String link, String owner) {
        return new PropertyDetails(kml, link, owner, "", "", "", "");
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    static List<Object> read(String path) {
        List<Object> got = new ArrayList<>();
        new FirebaseRepository(path).readData((details, keys) -> {
            // Clearing first keeps only the latest answer if the listener fires more than once.
            got.clear();
            got.add(details);
            got.add(keys);
        });
        idle();
        return got;
    }

    @Test
    public void applicationTurnsPersistenceOnAndKeepsTheRootSyncedOnce() {
        // Idling first lets the application's startup work finish; calling onCreate a second time
        // must then throw.
        idle();
        b4.g_2 database = b4.g_2.b();
        assertTrue(database.b.i);
        assertTrue(database.c.k.contains("/"));
        applicationOnCreate app = (applicationOnCreate) RuntimeEnvironment.getApplication();
        assertThrows(b4.d_2.class, app::onCreate);
    }

    @Test
    public void homeLoadingDialogStaysUntilTheDataArrivesAndACancelClosesIt() {
        TestSupport.write("DPURL/p1", pd(KML, "/pune/", ""));
        MainActivity cancelled = Robolectric.buildActivity(MainActivity.class).create().get();
        MainActivity loaded = Robolectric.buildActivity(MainActivity.class).create().get();
        assertTrue(loaded.progressDialog.isShowing());
        assertFalse(loaded.firebaseDataLoaded);
        // The cancel is delivered by hand before the looper runs, so this activity's dialog closes
        // without its data ever loading.
        new FirebaseDataListener(cancelled).onCancelled(new b4.c_2("Permission denied"));
        assertFalse(cancelled.progressDialog.isShowing());
        assertFalse(cancelled.firebaseDataLoaded);
        // Only after idle does the real read answer, closing the other dialog and marking its data
        // loaded.
        idle();
        assertFalse(loaded.progressDialog.isShowing());
        assertTrue(loaded.firebaseDataLoaded);
    }

    @Test
    public void readDataGivesTheRecordsAndTheirKeysInKeyOrder() {
        TestSupport.write("plans/b", pd(KML, "/b/", "sample"));
        TestSupport.write("plans/a", pd("1,2,0", "/a/", "me@x.in"));
        // The records are written b then a, but read back in key order a, b, with the list of keys
        // beside the records.
        assertEquals(List.of(List.of(pd("1,2,0", "/a/", "me@x.in"), pd(KML, "/b/", "sample")), List.of("a", "b")),
                read("plans"));
    }

    @Test
    public void writeDataStoresEachCoordinateUnderItsLinksLastPart() {
        // Each coordinate is paired with the link at the same index and stored under the part
        // after the link's last '/'. For example, "maps/pune/t1" gives the key t1, and "t2", with
        // no '/', stays t2; the owner stays empty.
        new FirebaseRepository("plans").writeData(new ArrayList<>(List.of("c1", "c2")),
                new ArrayList<>(List.of("maps/pune/t1", "t2")));
        idle();
        assertEquals(List.of(List.of(pd("c1", "maps/pune/t1", ""), pd("c2", "t2", "")), List.of("t1", "t2")),
                read("plans"));
    }

    @Test
    public void writeSingleLineStoresTheOrderAndQueuesItToTheSheetOnce() {
        FirebaseRepository repository = new FirebaseRepository("orders");
        // One call stores the order under orders/o1 and queues one POST whose parameters name the
        // action and repeat the order's fields.
        repository.writeSingleLine("o1", "Pune DP", "me@x.in", "https://files/o1", "18.5,73.8", "none",
                RuntimeEnvironment.getApplication());
        idle();
        assertEquals(new MapLayerLink("o1", "", "", "18.5,73.8", "", "", "", "me@x.in", "Pune DP", "https://files/o1", "none"),
                k4.b_2.b(repository.mRef.a.a(new g4.g_2("orders/o1")), MapLayerLink.class));
        assertEquals(1, QUEUED.size());
        AddDataRequest request = (AddDataRequest) QUEUED.get(0);
        assertEquals(Request.Method.POST, request.getMethod());
        assertEquals("https://script.google.com/macros/s/YOUR_SCRIPT_ID/exec", request.getUrl());
        assertEquals(Map.of("action", "addData", "id", "o1", "nameofproject", "Pune DP", "ownerEmail", "me@x.in",
                "uploadFileLink", "https://files/o1", "atCoordinates", "18.5,73.8", "instructions", "none"), request.getParams());
        // A later write under orders queues nothing more, so the request belongs to the single
        // write, not to a standing listener.
        TestSupport.write("orders/o2", "later");
        idle();
        assertEquals(1, QUEUED.size());
    }

    @Test
    public void mapKeepsOneOfEqualRecordsAndWithoutBillingOnlyTheOwnersAndSamples() {
        // Records a and b are equal and c has empty KML; the manager keeps one copy of the plan, c
        // is absent as well, and one polygon is built.
        TestSupport.write("DPURL/a", pd(KML, "/pune/", ""));
        TestSupport.write("DPURL/b", pd(KML, "/pune/", ""));
        TestSupport.write("DPURL/c", pd("", "/none/", ""));
        TileOverlayManager manager = TestSupport.openMap(18.52, 73.85, "Pune").manager;
        assertEquals(List.of(pd(KML, "/pune/", "")), manager.dpFireBaseData);
        assertEquals(1, manager.getDPPolygonArraylist().size());
        // With billing off, a record shows if its owner is the set owner or "sample", but not when
        // its KML is empty.
        manager.setEnableBilling(false);
        manager.setOwnerEmail("me@x.in");
        assertTrue(manager.showOnlyOwnedMaps(pd(KML, "/a/", "me@x.in")));
        assertTrue(manager.showOnlyOwnedMaps(pd(KML, "/b/", "sample")));
        assertFalse(manager.showOnlyOwnedMaps(pd(KML, "/c/", "other@x.in")));
        assertFalse(manager.showOnlyOwnedMaps(pd("", "/a/", "me@x.in")));
    }
}
