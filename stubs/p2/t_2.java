// Stand-in for Google Maps' ground overlay click listener binder: holds the listener it calls.
package p2;

import app.maps.stub.GroundOverlayStub;

public final class t_2 extends GroundOverlayStub {
    public final k5.d_2 b;

    public t_2(k5.d_2 b) {
        super("com.google.android.gms.maps.internal.IOnGroundOverlayClickListener", 3);
        this.b = b;
    }
}
