/*
 * Receives the map-ready transaction and returns false for other codes. Code 1 carries a binder
 * for the map delegate, which becomes a GoogleMapProxy. That proxy is wrapped in a GoogleMap and
 * handed to onMapReady of the listener held by the p2.l_2 subclass.
 */
package app.maps.stub;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.maps.GoogleMap;

public abstract class MapReadyStub extends k2.b_2 {
    @Override
    public final boolean e(int code, Parcel data, Parcel reply) {
        if (code == 1) {
            IBinder binder = data.readStrongBinder();
            GoogleMapProxy googleMapProxy;
            // A null binder gives a null proxy, which is still wrapped in a GoogleMap and passed to
            // onMapReady.
            if (binder == null) {
                googleMapProxy = null;
            } else {
                // When the binder is in this process and its local interface is already a
                // GoogleMapProxy, that object is reused; otherwise a new proxy wraps the binder.
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
                googleMapProxy = localInterface instanceof GoogleMapProxy ? (GoogleMapProxy) localInterface
                        : new GoogleMapProxy(binder, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 3);
            }
            n2.p_2.b(data);
            p2.l_2 listener = (p2.l_2) this;
            GoogleMap map = new GoogleMap(googleMapProxy);
            listener.b.onMapReady(map);
            reply.writeNoException();
            return true;
        }
        return false;
    }

    public MapReadyStub(String descriptor, int kind) {
        super(descriptor, kind);
    }
}
