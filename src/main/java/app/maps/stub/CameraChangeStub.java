/*
 * Answers two camera-change transaction codes the same way. Each reads a binder delegate, wraps it
 * in r2.i_2 and uses that as a key into the map held by the p2.r_2 subclass. It then replies with
 * an i2.b_2 built from null; other codes return false.
 */
package app.maps.stub;

import android.os.Parcel;

import java.util.Map;

public abstract class CameraChangeStub extends k2.b_2 {
    @Override
    public final boolean e(int code, Parcel data, Parcel reply) {
        i2.b_2 wrapper;
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            n2.c_2 delegate = n2.b_2.f(data.readStrongBinder());
            n2.p_2.b(data);
            p2.r_2 listener = (p2.r_2) this;
            r2.i_2 marker = new r2.i_2(delegate);
            k5.c_2 collection = (k5.c_2) ((Map) listener.b.d).get(marker);
            wrapper = new i2.b_2(null);
        } else {
            n2.c_2 delegate = n2.b_2.f(data.readStrongBinder());
            n2.p_2.b(data);
            p2.r_2 listener = (p2.r_2) this;
            r2.i_2 marker = new r2.i_2(delegate);
            k5.c_2 collection = (k5.c_2) ((Map) listener.b.d).get(marker);
            wrapper = new i2.b_2(null);
        }
        // The no-exception header must come before the wrapper, since the reply is read back in
        // that order.
        reply.writeNoException();
        // both codes answer with an empty wrapper
        n2.p_2.d(reply, wrapper);
        return true;
    }

    public CameraChangeStub(String descriptor, int kind) {
        super(descriptor, kind);
    }
}
