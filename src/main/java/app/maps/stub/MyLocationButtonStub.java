/*
 * Transaction code 1 takes no arguments, calls b.a on the p2.s_2 subclass and writes a
 * no-exception reply; other codes return false.
 */
package app.maps.stub;

import android.os.Parcel;

import p2.s_2;

public abstract class MyLocationButtonStub extends k2.b_2 {
    @Override
    public final boolean e(int code, Parcel data, Parcel reply) {
        if (code == 1) {
            ((s_2) this).b.a();
            reply.writeNoException();
            return true;
        }
        return false;
    }

    public MyLocationButtonStub(String descriptor, int kind) {
        super(descriptor, kind);
    }
}
