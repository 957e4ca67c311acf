// Stand-in for Google Maps' info window adapter binder: holds the listener it calls.
package p2;

import app.maps.stub.CameraChangeStub;

public final class r_2 extends CameraChangeStub {
    public final k5.d_2 b;

    public r_2(k5.d_2 b) {
        super("com.google.android.gms.maps.internal.IInfoWindowAdapter", 3);
        this.b = b;
    }
}
