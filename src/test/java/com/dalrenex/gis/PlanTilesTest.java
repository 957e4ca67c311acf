/*
 * Tests how plan tile overlays follow the map view, the polygon and view-bounds rules they rely
 * on, and the map binder stubs. Plans are written as records under DPURL with a KML outline, a
 * tile link, zoom limits and a z-index. Opening the map or moving the camera lays overlays for the
 * plans the view covers and drops the others. Other tests fetch tiles from a local HTTP server,
 * switch layers and transparency, check the Solapur lines and send parcels to binder stubs and the
 * factory proxy.
 */
package com.dalrenex.gis;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileProvider;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.maps.stub.MapFactoryProxy;
import geometry.Polygon;
import geometry.PolygonBuilder;
import geometry.Vertex;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PlanTilesTest {
    // Holds Pune's centre with every vertex far out of view.
    static final String BIG = "73.0,18.0,0 74.5,18.0,0 74.5,19.0,0 73.0,19.0,0 close";

    @After
    public void tearDown() {
        TestSupport.reset();
    }

    /**
     * Every plan shares the product id, the zoom range 10 to 18 and z-index 5. Only the key,
     * outline and link vary.
     */
    static void plan(String key, String kml, String link) {
        TestSupport.write("DPURL/" + key, Map.of("kml", kml, "link", link, "productPurchaseID", "pune_dp",
                "minZoom", "10", "maxZoom", "18", "zIndex", "5"));
    }

    @Test
    public void planHoldingTheCentreGetsTilesUntilTheCameraLeaves() {
        plan("plan1", BIG, "/pune/");
        viewMapOnlyWithGPS a = TestSupport.openMap(18.52, 73.85, "Pune");
        // One plan holds the centre, so one overlay appears at z-index 5 with transparency 0.5.
        // Its URL is the base link, then the plan link, then zoom/x/y.png, e.g. /pune/12/3/5.png.
        // Zooms 9 and 19, just outside 10 to 18, give null.
        assertEquals(1, a.map.getTileOverlays().size());
        TileOverlay tiles = a.map.getTileOverlays().get(0);
        assertEquals(5f, tiles.getZIndex(), 0);
        assertEquals(0.5f, tiles.getTransparency(), 0);
        FormattedTileProvider p = (FormattedTileProvider) tiles.getTileProvider();
        assertEquals(a.manager.getAmazonAWSLink() + "/pune/12/3/5.png", p.getTileUrl(3, 5, 12));
        assertNotNull(p.getTileUrl(3, 5, 10));
        assertNotNull(p.getTileUrl(3, 5, 18));
        assertNull(p.getTileUrl(3, 5, 9));
        assertNull(p.getTileUrl(3, 5, 19));
        // New data while the screen is open leaves one overlay a plan.
        plan("plan9", "1.0,1.0,0 2.0,1.0,0 2.0,2.0,0 close", "/far/");
        TestSupport.settle();
        assertEquals(1, a.map.getTileOverlays().size());
        // No plan covers the new view, so every overlay is removed and the status reads no data.
        a.map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(20, 80), 14));
        TestSupport.settle();
        assertTrue(a.map.getTileOverlays().isEmpty());
        assertEquals("No Data Available", ((TextView) a.findViewById(R.id.textView_subscription_status)).getText().toString());
    }

    @Test
    public void tilesComeFromTheServerOrNotAtAll() throws Exception {
        // Port 0 lets the system pick a free port. Only the path for tile 3,5 at zoom 12 answers,
        // with three bytes.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/pune/12/3/5.png", x -> {
            x.sendResponseHeaders(200, 3);
            x.getResponseBody().write(new byte[]{1, 2, 3});
            x.close();
        });
        server.start();
        try {
            viewMapOnlyWithGPS a = TestSupport.openMap(18.52, 73.85, "Pune");
            // The base link is pointed at the local server before the plan arrives, so the overlay
            // built on settle fetches from it.
            a.manager.setAmazonAWSLink("http://127.0.0.1:" + server.getAddress().getPort());
            plan("plan1", BIG, "/pune/");
            TestSupport.settle();
            TileProvider p = a.map.getTileOverlays().get(0).getTileProvider();
            // A served tile keeps its bytes and a width of 256. A path the server does not know,
            // and a zoom below the plan's minimum, both give NO_TILE.
            assertArrayEquals(new byte[]{1, 2, 3}, p.getTile(3, 5, 12).data);
            assertEquals(256, p.getTile(3, 5, 12).width);
            assertSame(TileProvider.NO_TILE, p.getTile(4, 5, 12));
            assertSame(TileProvider.NO_TILE, p.getTile(3, 5, 9));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void layersAndTransparencyApplyToEveryPlan() {
        plan("plan1", BIG, "/pune/");
        plan("plan2", "73.84,18.51,0 73.86,18.51,0 73.86,18.53,0 close", "/pune2/");
        viewMapOnlyWithGPS a = TestSupport.openMap(18.52, 73.85, "Pune");
        List<TileOverlay> tiles = a.map.getTileOverlays();
        assertEquals(2, tiles.size());
        ((SeekBar) a.findViewById(R.id.seekBar_transparency)).setProgress(30);
        tiles.forEach(t -> assertEquals(0.3f, t.getTransparency(), 1e-6));
        // Picking the second entry, Layouts, hides every overlay. The fourth, Show All Layers,
        // shows them all again.
        assertEquals(List.of("Development Plan", "Layouts", "Village Plans", "Show All Layers"), pickLayer(a, 1));
        tiles.forEach(t -> assertFalse(t.isVisible()));
        pickLayer(a, 3);
        tiles.forEach(t -> assertTrue(t.isVisible()));
        // After "Show All Layers" a camera move still lays the plans in view and takes off the others.
        plan("plan3", "1.0,1.0,0 2.0,1.0,0 2.0,2.0,0 close", "/far/");
        // LatLng(1.2, 1.8) is latitude 1.2, longitude 1.8. That lies inside plan3's triangle,
        // whose corners are (1,1), (2,1) and (2,2) in longitude,latitude, so only its overlay
        // remains.
        a.map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(1.2, 1.8), 14));
        TestSupport.settle();
        assertEquals(1, a.map.getTileOverlays().size());
        assertTrue(((FormattedTileProvider) a.map.getTileOverlays().get(0).getTileProvider()).getTileUrl(3, 5, 12).contains("/far/"));
    }

    /**
     * Opens the layer dialog, reads each entry of the list that is the first child of its custom
     * view, clicks the entry at position and checks that the dialog closed.
     */
    static List<Object> pickLayer(viewMapOnlyWithGPS a, int position) {
        a.findViewById(R.id.button_select_layer).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = (ListView) ((android.view.ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        List<Object> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(list.getAdapter().getItem(i));
        }
        list.performItemClick(null, position, position);
        // Lets the dismissal that the click queued run before the check.
        shadowOf(getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        return names;
    }

    @Test
    public void solapurLinesAreDrawnWithTheirColoursOverThePlans() {
        viewMapOnlyWithGPS a = TestSupport.openMap(17.66, 75.9, "Solapur");
        List<Polyline> lines = a.map.getPolylines();
        // Only the counts per colour are checked. Every line, whatever its colour, has width 2 and
        // z-index 20000.
        assertEquals(3, lines.stream().filter(l -> l.getColor() == Color.RED).count());
        assertEquals(2, lines.stream().filter(l -> l.getColor() == Color.WHITE).count());
        assertEquals(2, lines.stream().filter(l -> l.getColor() == Color.MAGENTA).count());
        lines.forEach(l -> {
            assertEquals(2f, l.getWidth(), 0);
            assertEquals(20000f, l.getZIndex(), 0);
        });
        Polyline first = lines.stream().filter(l -> l.getColor() == Color.RED).findFirst().get();
        assertEquals(List.of(new LatLng(17.650, 75.870), new LatLng(17.655, 75.890), new LatLng(17.671, 75.905),
                new LatLng(17.690, 75.902)), first.getPoints());
    }

    /**
     * Each array is one ring of x,y pairs, closed before the next ring starts. A second ring cuts
     * a hole in the first.
     */
    static Polygon poly(double[]... rings) {
        PolygonBuilder b = new PolygonBuilder();
        for (double[] r : rings) {
            for (int i = 0; i < r.length; i += 2) {
                b.addVertex(new Vertex(r[i], r[i + 1]));
            }
            b.close();
        }
        return b.build();
    }

    @Test
    public void polygonAndViewRules() {
        Polygon square = poly(new double[]{0, 0, 10, 0, 10, 10, 0, 10}, new double[]{3, 3, 7, 3, 7, 7, 3, 7});
        // (1,1) is inside, (5,5) falls in the inner ring's hole and (11,5) is outside. A null
        // point is never contained.
        assertTrue(square.contains(new Vertex(1, 1)));
        assertFalse(square.contains(new Vertex(5, 5)));
        assertFalse(square.contains(new Vertex(11, 5)));
        assertFalse(square.contains(null));
        // A point on an edge shared by two neighbours lies in exactly one of them.
        Polygon right = poly(new double[]{10, 0, 20, 0, 20, 10, 10, 10});
        Polygon top = poly(new double[]{0, 10, 10, 10, 10, 20, 0, 20});
        Polygon outer = poly(new double[]{0, 0, 10, 0, 10, 10, 0, 10});
        assertNotEquals(outer.contains(new Vertex(10, 5)), right.contains(new Vertex(10, 5)));
        assertNotEquals(outer.contains(new Vertex(5, 10)), top.contains(new Vertex(5, 10)));

        // These bounds cross the 180° meridian, from 170 to -170. With each vertex read as
        // latitude, longitude, 175 and -175 are in view, longitude 0 is not, and latitude 20 is
        // out.
        TileOverlayManager m = new TileOverlayManager(RuntimeEnvironment.getApplication(), null, false);
        m.setBounds(new LatLngBounds(new LatLng(-10, 170), new LatLng(10, -170)));
        assertTrue(m.isVertexofPolyintheView(poly(new double[]{0, 175})));
        assertTrue(m.isVertexofPolyintheView(poly(new double[]{0, -175})));
        assertFalse(m.isVertexofPolyintheView(poly(new double[]{0, 0})));
        assertFalse(m.isVertexofPolyintheView(poly(new double[]{20, 175})));
        m.setBounds(new LatLngBounds(new LatLng(-10, -10), new LatLng(10, 10)));
        // One vertex in view is enough: (50,50) is out but (0,0) is in.
        assertTrue(m.isVertexofPolyintheView(poly(new double[]{50, 50, 0, 0})));
        assertFalse(m.isVertexofPolyintheView(poly(new double[]{0, 175})));
    }

    @Test
    public void mapBindersAnswerOnlyTheirCodes() throws Exception {
        Parcel data = Parcel.obtain();
        for (k2.b_2 stub : new k2.b_2[]{new p2.x_2(null), new p2.v_2(null), new p2.w_2(null), new p2.l_2(null),
                new p2.k_2(null), new p2.o_2(null), new p2.p_2(null), new p2.q_2(null), new p2.r_2(null),
                new p2.s_2(null), new p2.t_2(null), new p2.u_2(null)}) {
            // Each stub returns false for the unknown code 99.
            assertFalse(stub.e(99, data, Parcel.obtain()));
        }
        String creator = "com.google.android.gms.maps.internal.ICreator";
        // Replies are indexed by transaction code. The checks below show the camera factory uses
        // code 4, the fragment code 2 and the bitmap descriptor factory code 5.
        IBinder[] answers = {null, null, new Binder(), null, new Binder(), new Binder()};
        IBinder[] sent = new IBinder[1];
        MapFactoryProxy proxy = new MapFactoryProxy(new Binder() {
            @Override
            protected boolean onTransact(int code, Parcel in, Parcel reply, int flags) {
                in.enforceInterface(creator);
                // Only the fragment call, code 2, sends a binder, which is kept so it can be
                // compared with the wrapper.
                sent[0] = code == 2 ? in.readStrongBinder() : null;
                reply.writeNoException();
                reply.writeStrongBinder(answers[code]);
                return true;
            }
        }, creator, 3);
        i2.b_2 wrapper = new i2.b_2("fragment");
        assertSame(answers[4], proxy.getCameraUpdateFactory().asBinder());
        assertSame(answers[2], proxy.getMapFragment(wrapper).asBinder());
        assertSame(wrapper, sent[0]);
        assertSame(answers[5], proxy.getBitmapDescriptorFactory().asBinder());
        // With every reply null, each proxy call returns null instead of a wrapper.
        java.util.Arrays.fill(answers, null);
        assertNull(proxy.getCameraUpdateFactory());
        assertNull(proxy.getMapFragment(wrapper));
        assertNull(proxy.getBitmapDescriptorFactory());
    }
}
