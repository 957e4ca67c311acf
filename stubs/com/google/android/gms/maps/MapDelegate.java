// Stand-in for Play services' map delegate: keeps the camera, overlays, polylines, markers and listeners; draws nothing.
package com.google.android.gms.maps;

import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.VisibleRegion;

import java.util.ArrayList;
import java.util.List;

public final class MapDelegate extends k2.b_2 {
    private static final float MIN_ZOOM = 2f;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Fragment fragment;
    LatLng target = new LatLng(0, 0);
    float zoom = MIN_ZOOM;
    float maxZoom = 21f;
    final List<TileOverlay> tileOverlays = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    final List<r2.i_2> markers = new ArrayList<>();
    GoogleMap.OnCameraIdleListener cameraIdleListener;
    IBinder mapClickListener;
    IBinder myLocationButtonListener;

    MapDelegate(Fragment fragment) {
        super("com.google.android.gms.maps.internal.IGoogleMapDelegate", 3);
        this.fragment = fragment;
    }

    // GoogleMap reaches this delegate in-process, so no call comes as a transaction.
    @Override
    public boolean e(int code, Parcel data, Parcel reply) {
        return false;
    }

    /** A tap on the map at point, as the user would make it. */
    public void click(LatLng point) {
        send(mapClickListener, point);
    }

    public void clickMyLocationButton() {
        send(myLocationButtonListener, null);
    }

    void moveCamera(LatLng target, float zoom) {
        this.target = target;
        this.zoom = Math.max(MIN_ZOOM, Math.min(maxZoom, zoom));
        main.post(() -> {
            if (cameraIdleListener != null) {
                cameraIdleListener.onCameraIdle();
            }
        });
    }

    void setMaxZoomPreference(float maxZoom) {
        this.maxZoom = maxZoom;
        if (zoom > maxZoom) {
            moveCamera(target, maxZoom);
        }
    }

    /** Web Mercator: the world is 256 * 2^zoom px wide, the view (1080x1920 px before layout) centred on the target. */
    VisibleRegion visibleRegion() {
        View view = fragment.getView();
        boolean laidOut = view != null && view.getWidth() > 0 && view.getHeight() > 0;
        double width = laidOut ? view.getWidth() : 1080;
        double height = laidOut ? view.getHeight() : 1920;
        double world = 256 * Math.pow(2, zoom);
        double x = (target.longitude + 180) / 360 * world;
        double sin = Math.sin(Math.toRadians(target.latitude));
        double y = (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * world;
        boolean wholeWorld = width >= world;
        LatLng southwest = new LatLng(latitude(y + height / 2, world),
                wholeWorld ? -180 : (x - width / 2) / world * 360 - 180);
        LatLng northeast = new LatLng(latitude(y - height / 2, world),
                wholeWorld ? 180 : (x + width / 2) / world * 360 - 180);
        return new VisibleRegion(new LatLngBounds(southwest, northeast));
    }

    private static double latitude(double y, double world) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / world))));
    }

    /** Calls the listener later on the main thread, as the map service does. */
    void post(IBinder listener, Object argument) {
        main.post(() -> send(listener, argument));
    }

    // Transaction 1 to a listener binder, with a binder or a LatLng (as a parcelable) or nothing.
    private static void send(IBinder listener, Object argument) {
        if (listener == null) {
            return;
        }
        try {
            k2.a_2 proxy = new k2.a_2(listener, listener.getInterfaceDescriptor(), 3);
            Parcel data = proxy.d();
            if (argument instanceof IBinder) {
                data.writeStrongBinder((IBinder) argument);
            } else if (argument instanceof LatLng) {
                data.writeInt(1);
                ((LatLng) argument).writeToParcel(data, 0);
            }
            proxy.e(data, 1);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
