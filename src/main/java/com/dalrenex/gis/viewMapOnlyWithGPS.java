/*
 * Runs the map screen in two phases. onCreate builds the layout, adds the map, search and compass
 * fragments, wires the buttons and the transparency bar, and starts billing; onMapReady then
 * centres the camera, creates the TileOverlayManager and attaches the map listeners. Until
 * onMapReady runs, map and manager are null, which is why the transparency bar and onDestroy check
 * manager before using it. The static handle* and on* methods are entry points that the listener
 * classes call back into with the screen instance. Each camera rest passes the visible bounds,
 * centre and zoom to the manager and asks it to reload plans, while billing results arrive in
 * onPurchasesUpdated.
 */
package com.dalrenex.gis;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientImpl;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.widget.AutocompleteSupportFragment;

import java.util.ArrayList;
import java.util.List;

import geometry.Vertex;

/**
 * Map screen. It opens at the PosLat/PosLon extras with a marker titled by the place extra, lays the
 * plan tiles and line overlays over the map through TileOverlayManager, and holds the screen's
 * one-time products. Without PosLat it goes to the device's GPS position.
 */
public final class viewMapOnlyWithGPS extends AppCompatActivity implements OnMapReadyCallback, PurchasesUpdatedListener {
    /**
     * The field is static, so it points at the subscription view of the most recently created map
     * screen; the tests read it without an instance.
     */
    public static View subscriptionLayout;
    public BillingClient billingClient;
    /**
     * Null until onMapReady; search and the location handlers dereference it.
     */
    GoogleMap map;
    TileOverlayManager manager;
    /**
     * Holds product ids of one-time purchases. getPurchasedItem hands out this same list, not a
     * copy, and the tests expect the GPS product id here once a paid purchase is processed.
     */
    private final ArrayList<String> purchasedItem = new ArrayList<>();
    /**
     * Registered in onCreate, as the activity result API requires before the screen starts, and
     * used to open the system location settings.
     */
    private ActivityResultLauncher<Intent> locationSettings;

    // Static entry points used by the listener classes

    /**
     * A tap on the map: the pointer goes there, named by its coordinates.
     */
    public static void handleLocationChange(viewMapOnlyWithGPS activity, GoogleMap target, LatLng latLng) {
        activity.search(latLng, GisUtilsKt.formatNumber(latLng.latitude, 6) + ", " + GisUtilsKt.formatNumber(latLng.longitude, 6));
    }

    /**
     * Once the map is loaded, a screen opened without a place takes its position from GPS.
     */
    public static void handleLocationSource(GoogleMap target, viewMapOnlyWithGPS activity) {
        // When PosLat is present, onMapReady has already moved the camera to the given place, so a
        // GPS fix would override it.
        if (!activity.getIntent().hasExtra("PosLat")) {
            handleMyLocation(target, activity);
        }
    }

    /**
     * With GPS on, asks for the device's last GPS fix; with GPS off, opens the location settings.
     */
    public static void handleMyLocation(GoogleMap target, viewMapOnlyWithGPS activity) {
        // Order matters here: GPS must be on before the permission is checked, and both must hold
        // before the last fix is read.
        if (!GisUtilsKt.isGPSEnabled(activity)) {
            GisUtilsKt.makeToast(activity, "Please turn on GPS");
            activity.locationSettings.launch(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        } else if (activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Uses request code 1. This call returns without reading a location.
            activity.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        } else {
            LocationManager locationManager = (LocationManager) activity.getSystemService(LOCATION_SERVICE);
            // getLastKnownLocation can return null when the provider has no fix yet.
            // Tasks.forResult wraps that value in an already completed task, and a listener scoped
            // to the activity is dropped if the screen stops first.
            Tasks.forResult(locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER))
                    .addOnCompleteListener(activity, new ViewMapCallbacks(activity));
        }
    }

    public static void handleTaskComplete(viewMapOnlyWithGPS activity, Task task) {
        Location location = task.isSuccessful() ? (Location) task.getResult() : null;
        if (location == null) {
            GisUtilsKt.makeToast(activity, "Location not available");
        } else {
            activity.search(new LatLng(location.getLatitude(), location.getLongitude()), "You are here");
        }
    }

    /**
     * Back from the location settings: goes on only if GPS is now on.
     */
    public static void handleActivityResult(viewMapOnlyWithGPS activity, ActivityResult result) {
        // If the user comes back with GPS still off, nothing happens, which keeps the settings
        // screen from reopening in a loop.
        if (GisUtilsKt.isGPSEnabled(activity)) {
            handleMyLocation(activity.map, activity);
        }
    }

    public static void onButtonClick(Button button, viewMapOnlyWithGPS activity, View view) {
        int id = button.getId();
        if (id == R.id.button_select_layer) {
            activity.manager.create_dilogue_list_to_select_layer(activity);
        } else if (id == R.id.button_my_location) {
            handleMyLocation(activity.map, activity);
        } else if (id == R.id.button_buy) {
            // Typed INAPP because the GPS product is a one-time purchase, unlike the region plans
            // the manager sells.
            QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(AppConstants.Companion.getGPS_PRODUCT_ID())
                    .setProductType(BillingClient.ProductType.INAPP).build();
            activity.billingClient.queryProductDetailsAsync(QueryProductDetailsParams.newBuilder()
                    .setProductList(List.of(product)).build(), new ViewMapCallbacks(activity));
        }
    }

    public static void onProductDetailsLoaded(viewMapOnlyWithGPS activity, BillingResult billingResult, ArrayList list) {
        for (Object productDetails : list) {
            BillingFlowParams.ProductDetailsParams params = BillingFlowParams.ProductDetailsParams.newBuilder()
                    .setProductDetails((ProductDetails) productDetails).build();
            activity.billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                    .setProductDetailsParamsList(List.of(params)).build());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_view_map);
        subscriptionLayout = this.findViewById(R.id.subscription_layout);
        this.locationSettings = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ViewMapCallbacks(this));
        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        AutocompleteSupportFragment searchFragment = new AutocompleteSupportFragment();
        searchFragment.setOnPlaceSelectedListener(new PlaceSelectionHandler(this));
        // commitNow attaches the fragments at once, so the map fragment is in place when
        // getMapAsync is called at the end of onCreate.
        this.getSupportFragmentManager().beginTransaction().add(R.id.map, mapFragment)
                .add(R.id.search, searchFragment).add(R.id.compass, new CompassFragment()).commitNow();
        for (int id : new int[]{R.id.button_select_layer, R.id.button_my_location, R.id.button_buy}) {
            Button button = this.findViewById(id);
            button.setOnClickListener(new ButtonClickListener(1, button, this));
        }
        ((SeekBar) this.findViewById(R.id.seekBar_transparency)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // manager is null until onMapReady, so moving the bar before then changes nothing
                // on the map.
                if (manager != null) {
                    // Progress is divided by 100 to give the transparency: progress 40 gives 0.4.
                    manager.updateAllTilestransperancys(progress / 100f);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        this.billingClient = new BillingClientImpl(this, this);
        this.initializeBillingAndCheckForPurchasedItems();
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;
        Intent intent = this.getIntent();
        // Only PosLat is checked; a missing PosLon reads as 0.
        if (intent.hasExtra("PosLat")) {
            this.search(new LatLng(intent.getDoubleExtra("PosLat", 0), intent.getDoubleExtra("PosLon", 0)), intent.getStringExtra("place"));
        }
        // Billing and the subscribed plans apply to the screen opened from the home grid.
        this.manager = new TileOverlayManager(this, googleMap, AppConstants.Companion.getMAIN_ACTIVITY().equals(intent.getStringExtra(AppConstants.Companion.getFROM())));
        this.manager.setTextView_subscription_status((TextView) this.findViewById(R.id.textView_subscription_status));
        // The subscribe button is handed to the manager; the tests show the manager disabling it
        // and changing its text during a purchase.
        this.manager.loadTiles((Button) this.findViewById(R.id.button_subscribe));
        MapRequestCallback callback = new MapRequestCallback(this, googleMap);
        googleMap.setOnMapClickListener(callback);
        googleMap.setOnMapLoadedCallback(callback);
        googleMap.setOnMyLocationButtonClickListener(callback);
        // The manager knows the view only through these, so each rest of the camera reloads the plans.
        googleMap.setOnCameraIdleListener(() -> {
            // All three setters run before DPloadAsync, so the reload is asked for only after the
            // new view is set.
            CameraPosition camera = googleMap.getCameraPosition();
            manager.setBounds(googleMap.getProjection().getVisibleRegion().latLngBounds);
            manager.setCenterOfMap(new Vertex(camera.target.latitude, camera.target.longitude));
            // The cast drops the fraction: zoom 14.7 becomes level 14.
            manager.setZoomLevel((int) camera.zoom);
            manager.DPloadAsync();
        });
    }

    /**
     * Camera to the place, with a marker of its name.
     */
    public final void search(LatLng latLng, String name) {
        this.map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14f));
        this.map.addMarker(new MarkerOptions().position(latLng).title(name));
    }

    public final void initializeBillingAndCheckForPurchasedItems() {
        // BillingSetupListener receives the setup result and the disconnect; the tests show a
        // disconnect connecting again.
        this.billingClient.startConnection(new BillingSetupListener(this));
    }

    /**
     * A one-time product is consumed, so it can be bought again; it stays recorded in purchasedItem.
     */
    public final void handleConsumedPurchases(Purchase purchase) {
        // The toast appears when consumption answers, whatever its result; the tests find no
        // in-app purchase left afterwards.
        this.billingClient.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                (billingResult, token) -> GisUtilsKt.makeToast(this, "Purchase completed"));
    }

    public final ArrayList<String> getPurchasedItem() {
        return this.purchasedItem;
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // A user cancel, an error, and an OK with a null list all end in the same toast.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            BillingSetupListener.processPurchases(this, billingResult, purchases);
        } else {
            GisUtilsKt.makeToast(this, "Purchase not completed");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both billing clients are ended and the database read listener is removed. manager is
        // null here if the map never became ready.
        this.billingClient.endConnection();
        if (this.manager != null) {
            this.manager.billingClientEndConnection();
            this.manager.getFirebaseRepository().removeReadListener();
        }
    }
}
