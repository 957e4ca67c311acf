/*
 * Accepts transaction code 1 and rejects other codes with false. It reads a delegate from the
 * incoming binder, wraps it in r2.i_2 and uses that as a key into the map on the k5.d_2 held by
 * the p2.q_2 subclass.
 */
package app.maps.stub;

import android.os.Parcel;

import java.util.Map;

public abstract class CircleClickStub extends k2.b_2 {
    @Override
    public final boolean e(int code, Parcel data, Parcel reply) {
        if (code == 1) {
            n2.c_2 delegate = n2.b_2.f(data.readStrongBinder());
            n2.p_2.b(data);
            p2.q_2 listener = (p2.q_2) this;
            r2.i_2 marker = new r2.i_2(delegate);
            // the looked-up collection is not used further
            k5.c_2 collection = (k5.c_2) ((Map) ((k5.d_2) listener.b).d).get(marker);
            reply.writeNoException();
            return true;
        }
        return false;
    }

    public CircleClickStub(String descriptor, int kind) {
        super(descriptor, kind);
    }
}
