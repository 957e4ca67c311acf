// Stand-in for Google Maps' map-ready callback binder: holds the listener it calls.
package p2;

import com.google.android.gms.maps.OnMapReadyCallback;

import app.maps.stub.MapReadyStub;

public final class l_2 extends MapReadyStub {
    public final OnMapReadyCallback b;

    public l_2(OnMapReadyCallback b) {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback", 3);
        this.b = b;
    }
}
