/*
 * Turns incoming bitmap callback transactions into a Bitmap and passes it to b.b of the p2.u_2
 * subclass; unknown codes return false.
 */
package app.maps.stub;

import android.graphics.Bitmap;
import android.os.Parcel;

import p2.u_2;

public abstract class BitmapCallbackStub extends k2.b_2 {
    @Override
    public final boolean e(int code, Parcel data, Parcel reply) {
        // Code 1 reads the Bitmap through Bitmap.CREATOR and code 2 unwraps it with i2.b_2.g; any
        // other code writes nothing to reply.
        if (code != 1) {
            if (code != 2) {
                return false;
            }
            // the bitmap arrives wrapped in a binder object
            i2.a_2 wrapper = i2.b_2.f(data.readStrongBinder());
            n2.p_2.b(data);
            u_2 listener = (u_2) this;
            Bitmap bitmap = (Bitmap) i2.b_2.g(wrapper);
            listener.b.b(bitmap);
        } else {
            Bitmap bitmap = (Bitmap) n2.p_2.a(data, Bitmap.CREATOR);
            n2.p_2.b(data);
            ((u_2) this).b.b(bitmap);
        }
        reply.writeNoException();
        return true;
    }

    public BitmapCallbackStub(String descriptor, int kind) {
        super(descriptor, kind);
    }
}
