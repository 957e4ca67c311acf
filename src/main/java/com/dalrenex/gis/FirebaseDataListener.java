package com.dalrenex.gis;

import android.app.Dialog;

/**
 * Ends MainActivity's loading dialog once the database answers. Data marks the load as done; a
 * cancelled read only closes the dialog.
 */
public final class FirebaseDataListener implements b4.p_2 {

    final MainActivity activity;

    public FirebaseDataListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDataChange(b4.b_2 dataSnapshot) {
        dismissProgressDialog();
        activity.firebaseDataLoaded = true;
    }

    @Override
    public void onCancelled(b4.c_2 databaseError) {
        dismissProgressDialog();
    }

    private void dismissProgressDialog() {
        // Null if the activity never showed its dialog.
        Dialog dialog = activity.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
