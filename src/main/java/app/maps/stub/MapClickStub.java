/*
 * Serves transaction code 1 and returns false for other codes. It reads a delegate from the
 * binder, wraps it in r2.i_2 and looks it up in the map on the k5.d_2 of the p2.k_2 subclass. The
 * reply then holds a status header followed by one int.
 */
package app.maps.stub;

import android.os.Parcel;

import java.util.Map;

public abstract class MapClickStub extends k2.b_2 {
    @Override
    public final boolean e(int code, Parcel data, Parcel reply) {
        if (code == 1) {
            n2.c_2 delegate = n2.b_2.f(data.readStrongBinder());
            n2.p_2.b(data);
            p2.k_2 listener = (p2.k_2) this;
            r2.i_2 marker = new r2.i_2(delegate);
            // the looked-up collection is not used further
            k5.c_2 collection = (k5.c_2) ((Map) ((k5.d_2) listener.b).d).get(marker);
            reply.writeNoException();
            // always reports the event as not consumed
            reply.writeInt(0);
            return true;
        }
        return false;
    }

    public MapClickStub(String descriptor, int kind) {
        super(descriptor, kind);
    }
}
