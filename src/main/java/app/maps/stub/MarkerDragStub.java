/*
 * Dispatches marker drag transactions. Each of codes 1 to 3 reads a delegate, wraps it in r2.i_2
 * and calls one method on the listener held by the p2.o_2 subclass. All three then share one
 * no-exception reply.
 */
package app.maps.stub;

import android.os.Parcel;

public abstract class MarkerDragStub extends k2.b_2 {
    @Override
    public final boolean e(int code, Parcel data, Parcel reply) {
        // Code 1 reaches onMarkerDragStart, 2 reaches onMarkerDrag and 3 reaches onMarkerDragEnd.
        // A code of 4, for example, fails every test and returns false with reply untouched.
        if (code != 1) {
            if (code != 2) {
                if (code != 3) {
                    return false;
                }
                n2.c_2 delegate = n2.b_2.f(data.readStrongBinder());
                n2.p_2.b(data);
                p2.o_2 listener = (p2.o_2) this;
                r2.i_2 marker = new r2.i_2(delegate);
                listener.b.onMarkerDragEnd(marker);
            } else {
                n2.c_2 delegate = n2.b_2.f(data.readStrongBinder());
                n2.p_2.b(data);
                p2.o_2 listener = (p2.o_2) this;
                r2.i_2 marker = new r2.i_2(delegate);
                listener.b.onMarkerDrag(marker);
            }
        } else {
            n2.c_2 delegate = n2.b_2.f(data.readStrongBinder());
            n2.p_2.b(data);
            p2.o_2 listener = (p2.o_2) this;
            r2.i_2 marker = new r2.i_2(delegate);
            listener.b.onMarkerDragStart(marker);
        }
        reply.writeNoException();
        return true;
    }

    public MarkerDragStub(String descriptor, int kind) {
        super(descriptor, kind);
    }
}
