/*
 * Drives the home grid, the location dialog, the settings list and the MIDC screen under
 * Robolectric, and checks which screen each tap starts and with what extras. The static helpers
 * lay a RecyclerView out in a huge area so the wanted cell has a view holder, click and then drain
 * the main looper, pick a row in the newest list dialog, and read the next started intent. Because
 * pickRow reads the latest dialog and started takes the next intent from a queue, each tap must be
 * followed by its check before the next tap of the same kind. tearDown clears the database and
 * billing state that Robolectric keeps between tests.
 */
package com.dalrenex.gis;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @After
    public void tearDown() {
        // Without this, persistence settings and purchases set by one test would still be in place
        // for the next.
        TestSupport.reset();
    }

    /**
     * Measures and lays out a 20000-pixel square so the cell at position gets bound;
     * findViewHolderForAdapterPosition gives null for a cell that is not laid out, and this line
     * would then throw.
     */
    static View cell(RecyclerView grid, int position) {
        int spec = View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY);
        grid.measure(spec, spec);
        grid.layout(0, 0, 20000, 20000);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Idling the main looper runs whatever the click posted, so dialogs, toasts and started
     * intents are in place for the very next assertion.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * The newest dialog must be an AppCompat AlertDialog with a list, or the cast fails; rows
     * count from 0.
     */
    static void pickRow(int row) {
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, row, row);
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Consumes the next intent from the activity's started queue, so two calls check two starts in
     * order; if nothing was started the intent is null and getComponent throws.
     */
    static Intent started(Activity activity, Class<?> screen) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * A missing double extra reads as 0, which fails these checks unless the expected coordinate
     * is itself 0.
     */
    static void assertMap(Activity activity, double lat, double lon, String place) {
        Intent intent = started(activity, viewMapOnlyWithGPS.class);
        assertEquals(lat, intent.getDoubleExtra("PosLat", 0), 1e-9);
        assertEquals(lon, intent.getDoubleExtra("PosLon", 0), 1e-9);
        assertEquals(place, intent.getStringExtra("place"));
        assertEquals("MainActivity", intent.getStringExtra("FROM"));
    }

    @Test
    public void homeTilesOpenTheirScreens() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = home.findViewById(R.id.data_List);
        // Tiles are looked up by their title's index, so the test does not depend on the grid's
        // order.
        click(cell(grid, home.titles.indexOf("MIDC Map")));
        started(home, MIDC_map_activity.class);
        click(cell(grid, home.titles.indexOf("Navi Mumbai")));
        pickRow(1);
        assertMap(home, 19.018068, 73.03639, "Belapur");
        // Unlike Navi Mumbai, this tile opens the map with no list dialog in between.
        click(cell(grid, home.titles.indexOf("Satara")));
        assertMap(home, 17.678787, 74.012253, "Satara");
        click(home.findViewById(R.id.buttonSettings));
        started(home, Settings.class);
        // An adapter holding a title the click handling does not know shows that title as a toast
        // and starts no screen.
        grid.setAdapter(new PlaceGridAdapter(home, new ArrayList<>(List.of("Mars")), new ArrayList<>(List.of(R.drawable.ic_gps))));
        click(cell(grid, 0));
        assertEquals("Mars", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void goToLocationUsesGpsOrTypedCoordinates() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = home.findViewById(R.id.data_List);
        click(cell(grid, home.titles.indexOf("Nashik")));
        // Consumes the Nashik start so that started below reads the intent of the Go to Location
        // choice.
        started(home, viewMapOnlyWithGPS.class);
        View tile = cell(grid, home.titles.indexOf("Go to Location"));
        click(tile);
        pickRow(0);
        // The GPS choice opens the map at the fix, not at the place of the tile tapped before.
        Intent gpsChoice = started(home, viewMapOnlyWithGPS.class);
        assertEquals("MainActivity", gpsChoice.getStringExtra("FROM"));
        // GPS, a fix and the fine-location grant are set up before the map is built from the GPS
        // choice's intent, so its setup finds them.
        MapScreenTest.gps(true);
        MapScreenTest.fix();
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        viewMapOnlyWithGPS map = Robolectric.buildActivity(viewMapOnlyWithGPS.class, gpsChoice).setup().get();
        // Waits for background work to come back to the main looper before the marker is checked.
        TestSupport.settle();
        MapScreenTest.assertAt(map, MapScreenTest.FIX, "You are here", 1);
        click(tile);
        pickRow(1);
        Dialog input = ShadowDialog.getLatestDialog();
        EditText lat = input.findViewById(R.id.edittext_latitude), lon = input.findViewById(R.id.edittext_longitude);
        // An empty latitude and "90" are both refused with the same toast while the dialog stays
        // open; resetting the toast makes each pass check a fresh one.
        for (String latitude : new String[]{"", "90"}) {
            lat.setText(latitude);
            lon.setText("73.8");
            click(input.findViewById(R.id.button_ok));
            assertEquals("Please enter valid co-ordinates", ShadowToast.getTextOfLatestToast());
            assertTrue(input.isShowing());
            ShadowToast.reset();
        }
        // The longitude 73.8 is still in its field from the loop, so only the latitude needs a
        // valid value here.
        lat.setText("18.5");
        click(input.findViewById(R.id.button_ok));
        assertMap(home, 18.5, 73.8, "Pointer");
        assertFalse(input.isShowing());
    }

    @Test
    public void settingsEntriesDoWhatTheirTitlesSay() {
        Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
        RecyclerView list = settings.findViewById(R.id.settings);
        String[] titles = {"Manage Subscription", "Video Guide", "Email Developer", "Privacy Policy"};
        String[] targets = {AppConstants.Companion.getMANAGE_SUBSCRIPTION_URL(), AppConstants.Companion.getVIDEO_GUIDE_URL(),
                "mailto:developer@example.com", AppConstants.Companion.getPRIVACY_POLICY_URL()};
        // Five rows: four that start intents, checked in the loop, and the disclaimer, checked
        // last.
        assertEquals(5, list.getAdapter().getItemCount());
        for (int i = 0; i < 4; i++) {
            View row = cell(list, i);
            assertEquals(titles[i], ((TextView) row.findViewById(R.id.textViewItem)).getText().toString());
            click(row);
            Intent intent = shadowOf(settings).getNextStartedActivity();
            // Row 2, the email entry, sends ACTION_SENDTO with a mailto URI; the other three send
            // ACTION_VIEW with a URL from AppConstants.
            assertEquals(i == 2 ? Intent.ACTION_SENDTO : Intent.ACTION_VIEW, intent.getAction());
            assertEquals(targets[i], intent.getDataString());
        }
        // The fifth row opens a dialog instead of a screen, and its message must equal
        // DISCLAIMER_TEXT.
        View row = cell(list, 4);
        assertEquals("Disclaimer", ((TextView) row.findViewById(R.id.textViewItem)).getText().toString());
        click(row);
        AlertDialog disclaimer = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(disclaimer.isShowing());
        assertEquals(AppConstants.Companion.getDISCLAIMER_TEXT(), shadowOf(disclaimer).getMessage().toString());
    }

    @Test
    public void midcScreenShowsTwoTilesWhosePopupsOpenTheMap() {
        MIDC_map_activity midc = Robolectric.buildActivity(MIDC_map_activity.class).setup().get();
        RecyclerView grid = midc.findViewById(R.id.data_List_midc);
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals("MIDC Pune Region", ((TextView) cell(grid, 0).findViewById(R.id.textView2)).getText().toString());
        View thane = cell(grid, 1);
        assertEquals("MIDC Thane Region", ((TextView) thane.findViewById(R.id.textView2)).getText().toString());
        click(thane);
        // Row 3 of the Thane popup is expected to open the map at Tarapur MIDC.
        pickRow(3);
        assertMap(midc, 19.792877937326786, 72.720035077111830, "Tarapur MIDC");
    }
}
