/*
 * Requests objects from a remote map factory over binder. Each method gets a data parcel from d()
 * and sends it through c under its own transaction code: 2 for the map fragment, 4 for the camera
 * update factory, 5 for the bitmap descriptor factory. It then reads one strong binder from the
 * reply, turns it into a local object or a new proxy, and recycles the reply before returning.
 */
package app.maps.stub;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import n2.s_2;

public final class MapFactoryProxy extends k2.a_2 {
    public final CameraUpdateFactoryProxy getCameraUpdateFactory() throws RemoteException {
        Parcel reply = c(d(), 4);
        IBinder binder = reply.readStrongBinder();
        CameraUpdateFactoryProxy cameraUpdateFactoryProxy;
        // A null binder in the reply yields null rather than a proxy, so callers must check the
        // result.
        if (binder == null) {
            cameraUpdateFactoryProxy = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
            // queryLocalInterface returns an object only when the binder lives in this process. A
            // CameraUpdateFactoryProxy found that way is reused; otherwise a new proxy wraps the
            // binder.
            cameraUpdateFactoryProxy = localInterface instanceof CameraUpdateFactoryProxy ? (CameraUpdateFactoryProxy) localInterface
                    : new CameraUpdateFactoryProxy(binder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate", 3);
        }
        reply.recycle();
        return cameraUpdateFactoryProxy;
    }

    public final MapFragmentDelegateProxy getMapFragment(i2.b_2 wrapper) throws RemoteException {
        Parcel data = d();
        // The wrapper is the only argument, written into the data parcel before c sends it.
        n2.p_2.d(data, wrapper);
        Parcel reply = c(data, 2);
        IBinder binder = reply.readStrongBinder();
        MapFragmentDelegateProxy mapFragmentProxy;
        if (binder == null) {
            mapFragmentProxy = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IMapFragmentDelegate");
            mapFragmentProxy = localInterface instanceof MapFragmentDelegateProxy ? (MapFragmentDelegateProxy) localInterface
                    : new MapFragmentDelegateProxy(binder, "com.google.android.gms.maps.internal.IMapFragmentDelegate", 3);
        }
        reply.recycle();
        return mapFragmentProxy;
    }

    public final s_2 getBitmapDescriptorFactory() throws RemoteException {
        Parcel reply = c(d(), 5);
        IBinder binder = reply.readStrongBinder();
        int unused = n2.r_2.b;
        s_2 factory;
        if (binder == null) {
            factory = null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate");
            // The local check tests for s_2, but when it fails the new proxy is an n2.q_2.
            factory = localInterface instanceof s_2 ? (s_2) localInterface
                    : new n2.q_2(binder, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate",
                    3);
        }
        reply.recycle();
        return factory;
    }

    public MapFactoryProxy(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }
}
