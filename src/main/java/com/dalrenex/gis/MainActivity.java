/*
 * Home screen of the app. onCreate attaches a database listener, shows a loading dialog that
 * cannot be cancelled, and fills a two-column grid with 19 title and drawable pairs. It then hides
 * the action bar, shows a disclaimer that must be answered, and wires the settings button.
 * progressDialog is package-private, and onDestroy hands the stored listener back to the stored
 * query. Static wrappers let the listener classes reach private handlers; choosing Disagree on the
 * disclaimer finishes the activity.
 */
package com.dalrenex.gis;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

import databinding.ActivityMainBinding;
import kotlin.jvm.internal.Intrinsics;

public final class MainActivity extends AppCompatActivity {
    public RecyclerView dataList;
    public ArrayList<String> titles;
    private ArrayList<Integer> images;
    private PlaceGridAdapter adapter;
    private ActivityMainBinding binding;
    private ToastHelper helperManager;
    /**
     * Package-private, so code elsewhere in the package can reach it. Each call to
     * showProgressDialog replaces it with a new Dialog.
     */
    Dialog progressDialog;
    boolean firebaseDataLoaded;
    /**
     * Both this field and firebaseDataListener are set in loadDataFromFirebase. They are read
     * again in onDestroy, which needs the same listener instance.
     */
    private b4.n_2 firebaseQuery;
    private FirebaseDataListener firebaseDataListener;

    // Static entry points used by the listener classes
    public static void lambdaOpenSettings(MainActivity activity, View view) {
        openSettings(activity, view);
    }

    /**
     * Dismisses whichever dialog it is given; the button index is ignored.
     */
    public static void lambdaAlertDismiss(DialogInterface dialog, int which) {
        dismissDialog(dialog, which);
    }

    public static void lambdaAlertFinish(MainActivity activity, DialogInterface dialog, int which) {
        finishOnDisagree(activity, dialog, which);
    }

    /**
     * Attaches a FirebaseDataListener for this activity at the path named by DP_URL_DATABASE_NAME,
     * until onDestroy. A null path throws before any reference is built.
     */
    private final void loadDataFromFirebase() {
        final b4.g_2 firebaseInstance = b4.g_2.b();
        String dbPath = AppConstants.Companion.getDP_URL_DATABASE_NAME();
        firebaseInstance.a();

        if (dbPath == null) {
            throw new NullPointerException("Can't pass null for argument 'pathString' in FirebaseDatabase.getReference()");
        } else {
            j4.n_2.b(dbPath);
            g4.g_2 dbRef = new g4.g_2(dbPath);
            g4.n_2 repo = firebaseInstance.c;
            // The query and the listener are kept in fields so that onDestroy can pass the
            // identical listener object to firebaseQuery.a.d.
            firebaseQuery = new b4.e_2(repo, dbRef);
            firebaseDataListener = new FirebaseDataListener(this);
            firebaseQuery.a(new g4.k0_2(repo, firebaseDataListener, new l4.f_2(dbRef, firebaseQuery.c)));
        }
    }

    /**
     * view is not used; Settings opens the same way whichever view was clicked.
     */
    private static final void openSettings(MainActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.startActivity(new Intent(activity, Settings.class));
    }

    private static final void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Ignores the dialog and the button index, and ends the activity.
     */
    private static final void finishOnDisagree(MainActivity activity, DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.finish();
    }

    /**
     * Builds a fresh dialog with no title and the dialog_loading layout, which the back key cannot
     * close.
     */
    private final void showProgressDialog(Context context) {
        this.progressDialog = new Dialog(context);
        Dialog dialog = this.progressDialog;
        if (dialog != null) {
            // 1 is Window.FEATURE_NO_TITLE. A window feature must be requested before
            // setContentView, which is why this call comes first.
            dialog.requestWindowFeature(1);
        }

        dialog = this.progressDialog;
        if (dialog != null) {
            dialog.setContentView(R.layout.dialog_loading);
        }

        dialog = this.progressDialog;
        if (dialog != null) {
            dialog.setCancelable(false);
        }

        dialog = this.progressDialog;
        if (dialog != null) {
            // The dialog has no timeout and cannot be cancelled, so it stays on screen until code
            // holding progressDialog dismisses it.
            dialog.show();
        }

    }

    /**
     * Late-init getter: reading the field before onCreate assigns it throws
     * UninitializedPropertyAccessException instead of returning null.
     */
    public final RecyclerView getDataList() {
        RecyclerView dataList = this.dataList;
        if (dataList == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dataList");
        }

        return dataList;
    }

    public final void setDataList(RecyclerView dataList) {
        Intrinsics.checkNotNullParameter(dataList, "<set-?>");
        this.dataList = dataList;
    }

    /**
     * Follows the same late-init rule as getDataList.
     */
    public final ArrayList<String> getTitles() {
        ArrayList titles = this.titles;
        if (titles == null) {
            Intrinsics.throwUninitializedPropertyAccessException("titles");
        }

        return titles;
    }

    public final void setTitles(ArrayList<String> titles) {
        Intrinsics.checkNotNullParameter(titles, "<set-?>");
        this.titles = titles;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMainBinding inflated = ActivityMainBinding.inflate(this.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflated, "inflate(...)");
        this.binding = inflated;
        // The content view must be set before findViewById below, or the RecyclerView lookup
        // returns null.
        this.setContentView(inflated.getRoot());
        // Because the listener is attached first, a null database path throws before the loading
        // dialog or the grid is created.
        this.loadDataFromFirebase();
        this.showProgressDialog(this);
        View listView = this.findViewById(R.id.data_List);
        Intrinsics.checkNotNullExpressionValue(listView, "findViewById(...)");
        this.setDataList((RecyclerView) listView);
        // titles and images are parallel lists that the adapter pairs by position, so each title
        // add is followed by its image add. Index 0 is MIDC_Map with icon_midc, and index 18 is
        // LATUR with icon_latur.
        this.setTitles(new ArrayList<String>());
        this.images = new ArrayList<Integer>();
        ((ArrayList) this.getTitles()).add(AppConstants.Companion.getMIDC_Map());
        ArrayList images = this.images;
        if (images == null) {
            Intrinsics.throwUninitializedPropertyAccessException("images");
        }

        ((ArrayList) images).add(R.drawable.icon_midc);
        ((ArrayList) this.getTitles()).add(AppConstants.Companion.getGO_TO_LOCATION());
        images = this.images;
        if (images == null) {
            Intrinsics.throwUninitializedPropertyAccessException("images");
        }

        ((ArrayList) images).add(R.drawable.ic_gps);
        ((ArrayList) this.getTitles()).add(AppConstants.Companion.getNAVIMUMBAI());
        images = this.images;
        if (images == null) {
            Intrinsics.throwUninitializedPropertyAccessException("images");
        }

        ((ArrayList) images).add(R.drawable.ic_navimumbai);
        ((ArrayList) this.getTitles()).add(AppConstants.Companion.getPMRDA());
        images = this.images;
        if (images == null) {
            Intrinsics.throwUninitializedPropertyAccessException("images");
        }

        ((ArrayList) images).add(R.drawable.icon_pmrda);
        ((ArrayList) this.getTitles()).add(AppConstants.Companion.getNAGPUR());
        images = this.images;
        if (images == null) {
            Intrinsics.throwUninitializedPropertyAccessException("images");
        }

        ((ArrayList) images).add(R.drawable.icon_nagpur);
        ((ArrayList) this.getTitles()).add(AppConstants.Companion.getMIRABHAYANDAR());
        images = this.images;
        if (images == null) {
            Intrinsics.throwUninitializedPropertyAccessException("images");
        }

        ((ArrayList) images).add(R.drawable.icon_mirabhayandar);
        ((ArrayList) this.getTitles()).add(AppConstants.Companion.getVASAIVIRAR());
        images = this.images;
        if (images == null) {
            Intrinsics.throwUninitializedPropertyAccessException("images");
        }

        ((ArrayList) images).add(R.drawable.icon_vasaivirar);
        ((ArrayList) this.getTitles()).add(AppConstants.Companion.getTHANE());
        images = this.images;
        if (images == null) {
            Intrinsics.throwUninitializedPropertyAccessException("images");
        }

        ((ArrayList) images).add(R.drawable.icon_thane);
        ((ArrayList) this.getTitles()).add(AppConstants.Companion.getPUNE());
        images = this.images;
        if (images == null) {
            Intrinsics.throwUninitializedPropertyAccessException("images");
        }

        ((ArrayList) images).add(R.drawable.pune_black_icon);
        ((ArrayList) this.getTitles()).add(AppConstants.Companion.getKOLHAPUR());
        images = this.images;
        if (images == null) {
            Intrinsics.throwUninitializedPropertyAccessException("images");
        }

        ((ArrayList) images).add(R.drawable.icon_kolhapur);
        ((ArrayList) this.getTitles()).add(AppConstants.Companion.getNASHIK());
        images = this.images;
        if (images == null) {
            Intrinsics.throwUninitializedPropertyAccessException("images");
        }

        ((ArrayList) images).add(R.drawable.icon_nashik);
        ((ArrayList) this.getTitles()).add(AppConstants.Companion.getSOLAPUR());
        images = this.images;
        if (images == null) {
            Intrinsics.throwUninitializedPropertyAccessException("images");
        }

        ((ArrayList) images).add(R.drawable.icon_solapur_district);
        ((ArrayList) this.getTitles()).add(AppConstants.Companion.getSATARA());
        images = this.images;
        if (images == null) {
            Intrinsics.throwUninitializedPropertyAccessException("images");
        }

        ((ArrayList) images).add(R.drawable.icon_satara);
        ((ArrayList) this.getTitles()).add(AppConstants.Companion.getAHMEDNAGAR());
        images = this.images;
        if (images == null) {
            Intrinsics.throwUninitializedPropertyAccessException("images");
        }

        ((ArrayList) images).add(R.drawable.icon_ahamadnagar);
        ((ArrayList) this.getTitles()).add(AppConstants.Companion.getDHULE());
        images = this.images;
        if (images == null) {
            Intrinsics.throwUninitializedPropertyAccessException("images");
        }

        ((ArrayList) images).add(R.drawable.icon_dhule);
        ((ArrayList) this.getTitles()).add(AppConstants.Companion.getSANGLI_MIRAJ());
        images = this.images;
        if (images == null) {
            Intrinsics.throwUninitializedPropertyAccessException("images");
        }

        ((ArrayList) images).add(R.drawable.icon_sangali);
        ((ArrayList) this.getTitles()).add(AppConstants.Companion.getAURANGABAD());
        images = this.images;
        if (images == null) {
            Intrinsics.throwUninitializedPropertyAccessException("images");
        }

        ((ArrayList) images).add(R.drawable.icon_aurangabad);
        ((ArrayList) this.getTitles()).add(AppConstants.Companion.getOSMANABAD());
        images = this.images;
        if (images == null) {
            Intrinsics.throwUninitializedPropertyAccessException("images");
        }

        ((ArrayList) images).add(R.drawable.icon_osmanabad);
        ((ArrayList) this.getTitles()).add(AppConstants.Companion.getLATUR());
        images = this.images;
        if (images == null) {
            Intrinsics.throwUninitializedPropertyAccessException("images");
        }

        ((ArrayList) images).add(R.drawable.icon_latur);
        ArrayList titles = this.getTitles();
        images = this.images;
        if (images == null) {
            Intrinsics.throwUninitializedPropertyAccessException("images");
        }

        this.adapter = new PlaceGridAdapter(this, titles, images);
        // Two columns for 19 entries give ten rows, and the last row holds LATUR alone.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        this.getDataList().setLayoutManager(manager);
        RecyclerView recyclerView = this.getDataList();
        PlaceGridAdapter gridAdapter = this.adapter;
        if (gridAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }

        recyclerView.setAdapter(gridAdapter);
        ActionBar actionBar = this.getSupportActionBar();
        // Throws NullPointerException if the theme gives this activity no action bar.
        Intrinsics.checkNotNull(actionBar);
        actionBar.hide();
        // Opened after the loading dialog. It cannot be cancelled, so it closes only through one
        // of its two buttons.
        this.showAlertDialog(this, "Disclaimer", AppConstants.Companion.getDISCLAIMER_TEXT());
        this.helperManager = new ToastHelper(this);
        ActivityMainBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        // The lambda captures this activity and goes through the static wrapper to start Settings.
        currentBinding.buttonSettings.setOnClickListener(view -> lambdaOpenSettings(this, view));
    }


    /**
     * Builds and shows a two-button dialog that cannot be cancelled. Disagree goes through
     * DialogClickListener kind 1 and finishes this activity, while I Agree uses an
     * AlertDismissListener.
     */
    public final void showAlertDialog(Context context, String title, String message) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(message, "message");
        (new AlertDialog.Builder(context)).setTitle(title).setMessage(message).setCancelable(false).setPositiveButton("I Agree", new AlertDismissListener(0)).setNegativeButton("Disagree", new DialogClickListener(this, 1)).create().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // firebaseQuery is only assigned in loadDataFromFirebase during onCreate. The listener
        // object attached there is the one passed here.
        this.firebaseQuery.a.d(this.firebaseDataListener);
    }
}
