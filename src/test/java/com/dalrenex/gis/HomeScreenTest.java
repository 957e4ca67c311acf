/*
 * Drives the launcher activity under Robolectric. It checks the 19-item grid and the hidden action
 * bar, lets pending work settle so the data loads and the progress dialog closes, then declines
 * the disclaimer so the activity finishes. After teardown, a data write must no longer set the
 * loaded flag again.
 */
package com.dalrenex.gis;

import android.app.AlertDialog;
import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    @After
    public void tearDown() {
        // Runs after every test so shared state from one test does not reach the next.
        TestSupport.reset();
    }

    @Test
    public void launcherShowsTheGridTheDisclaimerAndLoadsTheData() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        RecyclerView grid = activity.findViewById(R.id.data_List);
        assertEquals(19, grid.getAdapter().getItemCount());
        assertFalse(activity.getSupportActionBar().isShowing());
        TestSupport.settle();
        assertTrue(activity.firebaseDataLoaded);
        assertFalse(activity.progressDialog.isShowing());
        Dialog disclaimer = ShadowDialog.getLatestDialog();
        assertTrue(disclaimer.isShowing());
        ((AlertDialog) disclaimer).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        // Cleared by hand so the check below can show whether the write still reaches the
        // destroyed activity.
        activity.firebaseDataLoaded = false;
        TestSupport.write("DPURL/plan1/link", "/pune/");
        TestSupport.settle();
        assertFalse(activity.firebaseDataLoaded);
    }
}
