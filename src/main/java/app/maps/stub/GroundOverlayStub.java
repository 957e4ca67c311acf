/*
 * Serves transaction code 1 and returns false for other codes. It turns the incoming binder into a
 * v_2 ground-overlay delegate, wraps it in r2.g_2 and uses that as a key into the map held by the
 * p2.t_2 subclass, then writes a no-exception reply.
 */
package app.maps.stub;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.Map;

import n2.t_2;
import n2.v_2;

public abstract class GroundOverlayStub extends k2.b_2 {
    @Override
    public final boolean e(int code, Parcel data, Parcel reply) {
        if (code == 1) {
            IBinder binder = data.readStrongBinder();
            v_2 delegate;
            if (binder == null) {
                delegate = null;
            } else {
                // A binder from this process whose local interface already implements v_2 is used
                // directly; otherwise a new t_2 proxy is built around it with 3 as the kind.
                IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IGroundOverlayDelegate");
                delegate = localInterface instanceof v_2 ? (v_2) localInterface
                        : new t_2(binder, "com.google.android.gms.maps.model.internal.IGroundOverlayDelegate", 3);
            }
            n2.p_2.b(data);
            p2.t_2 listener = (p2.t_2) this;
            r2.g_2 groundOverlay = new r2.g_2(delegate);
            // the looked-up collection is not used further
            k5.a_2 collection = (k5.a_2) ((Map) listener.b.d).get(groundOverlay);
            reply.writeNoException();
            return true;
        }
        return false;
    }

    public GroundOverlayStub(String descriptor, int kind) {
        super(descriptor, kind);
    }
}
