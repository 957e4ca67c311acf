/*
 * Runs the app's screens with no device. main hands its arguments to a nested Robolectric test
 * through a system property, runs that test with JUnit, prints any failure traces and exits with 0
 * on success or 1 otherwise. The test builds either the home activity or the map activity and lets
 * the main looper run for a while. It then prints the view tree of the window and of each dialog
 * still showing, and on the map screen also the camera, markers, tile overlays and lines.
 */
package com.dalrenex.gis;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would, with Robolectric as the host, and prints what the screen shows.
 * No arguments: the home screen. "lat lon place" (or the property launcher.args): the map screen,
 * opened as the home grid opens it.
 */
public final class Launcher {
    public static void main(String[] args) {
        // Set before the runner starts, so Robolectric sees it when it builds its environment.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // Robolectric loads the screen class anew, so the arguments go over as a property.
        if (args.length > 0) {
            System.setProperty("launcher.args", String.join(" ", args));
        }
        // The nested class runs as a single JUnit run, and its result alone decides the exit code.
        Result result = new JUnitCore().run(Screen.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static final class Screen {
        @Test
        public void show() {
            // The limit of 3 keeps spaces in the place name: "18.52 73.85 Pune Camp" gives
            // "18.52", "73.85" and "Pune Camp". An unset property yields one empty string, so the
            // home screen is chosen.
            String[] arguments = System.getProperty("launcher.args", "").split(" ", 3);
            Activity activity;
            if (arguments.length >= 3) {
                // A value that is not a number makes parseDouble throw, so the test fails and main
                // prints the trace.
                Intent intent = new Intent().putExtra("PosLat", Double.parseDouble(arguments[0]))
                        .putExtra("PosLon", Double.parseDouble(arguments[1])).putExtra("place", arguments[2])
                        .putExtra(AppConstants.Companion.getFROM(), AppConstants.Companion.getMAIN_ACTIVITY());
                activity = Robolectric.buildActivity(viewMapOnlyWithGPS.class, intent).setup().get();
            } else {
                activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            }
            // Twenty rounds move the looper clock 100 ms each, two seconds of scheduled work in
            // all. Each round also sleeps 50 ms of real time so work on other threads can post
            // back.
            for (int i = 0; i < 20; i++) {
                shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
                try {
                    Thread.sleep(50);
                } catch (InterruptedException e) {
                    // Keeps the interrupt flag set instead of dropping it.
                    Thread.currentThread().interrupt();
                }
            }
            System.out.println("== " + activity.getClass().getSimpleName());
            print(activity.getWindow().getDecorView(), "");
            if (activity instanceof viewMapOnlyWithGPS) {
                GoogleMap map = ((viewMapOnlyWithGPS) activity).map;
                System.out.println("== map: camera " + map.getCameraPosition().target + " zoom " + map.getCameraPosition().zoom
                        + ", view " + map.getProjection().getVisibleRegion().latLngBounds.southwest + " to "
                        + map.getProjection().getVisibleRegion().latLngBounds.northeast);
                map.getMarkers().forEach(marker -> System.out.println("marker \"" + marker.getTitle() + "\" at " + marker.getPosition()));
                // Prints the URL for tile (0,0) at the camera zoom cut to an int. The cast needs
                // every overlay's provider to be a BaseTileProvider.
                map.getTileOverlays().forEach(tiles -> System.out.println("plan tiles z-index " + tiles.getZIndex()
                        + ", transparency " + tiles.getTransparency() + ", tile 0/0 at this zoom: "
                        + ((BaseTileProvider) tiles.getTileProvider()).getTileUrl(0, 0, (int) map.getCameraPosition().zoom)));
                map.getPolylines().forEach(line -> System.out.println("line colour #" + Integer.toHexString(line.getColor())
                        + ", " + line.getPoints().size() + " points, width " + line.getWidth() + ", z-index " + line.getZIndex()));
            }
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                // Only dialogs still on screen are printed.
                if (dialog.isShowing()) {
                    System.out.println("== dialog");
                    print(dialog.getWindow().getDecorView(), "");
                }
            }
        }

        /**
         * Prints one line per view, depth first, with two more spaces of indent per level. A GONE
         * view is skipped together with its whole subtree, while INVISIBLE views still print.
         */
        private static void print(View view, String indent) {
            if (view.getVisibility() == View.GONE) {
                return;
            }
            StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
            // Prints the resource name when the id resolves, otherwise the raw number.
            if (view.getId() != View.NO_ID && view.getId() > 0) {
                try {
                    line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
                } catch (RuntimeException e) {
                    line.append(" #").append(view.getId());
                }
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                line.append(" \"").append(((TextView) view).getText()).append('"');
            }
            // Bounds print as [left,top widthxheight], relative to the parent view.
            line.append(" [").append(view.getLeft()).append(',').append(view.getTop()).append(' ')
                    .append(view.getWidth()).append('x').append(view.getHeight()).append(']');
            System.out.println(line);
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    print(group.getChildAt(i), indent + "  ");
                }
            }
        }
    }
}
