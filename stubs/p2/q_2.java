// Stand-in for Google Maps' info window click listener binder: holds the listener it calls.
package p2;

import app.maps.stub.CircleClickStub;

public final class q_2 extends CircleClickStub {
    public final Object b;

    public q_2(Object b) {
        super("com.google.android.gms.maps.internal.IOnInfoWindowClickListener", 3);
        this.b = b;
    }
}
