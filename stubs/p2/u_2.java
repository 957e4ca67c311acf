// Stand-in for Google Maps' snapshot ready callback binder: holds the listener it calls.
package p2;

import android.graphics.Bitmap;

import app.maps.stub.BitmapCallbackStub;

public final class u_2 extends BitmapCallbackStub {
    public final Listener b;

    public u_2(Listener b) {
        super("com.google.android.gms.maps.internal.ISnapshotReadyCallback", 3);
        this.b = b;
    }

    public interface Listener {
        void b(Bitmap bitmap);
    }
}
