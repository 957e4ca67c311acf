/*
 * Transaction code 1 reads a delegate from the binder, wraps it in r2.i_2 and passes it to b.a of
 * the p2.p_2 subclass; other codes return false without a reply.
 */
package app.maps.stub;

import android.os.Parcel;

public abstract class MarkerCallbackStub extends k2.b_2 {
    @Override
    public final boolean e(int code, Parcel data, Parcel reply) {
        if (code == 1) {
            n2.c_2 delegate = n2.b_2.f(data.readStrongBinder());
            n2.p_2.b(data);
            // Casting this to p2.p_2 means only that subclass can serve these calls; any other
            // instance throws ClassCastException here.
            p2.p_2 listener = (p2.p_2) this;
            r2.i_2 marker = new r2.i_2(delegate);
            listener.b.a(marker);
            reply.writeNoException();
            return true;
        }
        return false;
    }

    public MarkerCallbackStub(String descriptor, int kind) {
        super(descriptor, kind);
    }
}
