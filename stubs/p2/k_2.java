// Stand-in for Google Maps' marker click listener binder: holds the listener it calls.
package p2;

import app.maps.stub.MapClickStub;

public final class k_2 extends MapClickStub {
    public final Object b;

    public k_2(Object b) {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener", 3);
        this.b = b;
    }
}
