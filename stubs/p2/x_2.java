// Stand-in for Google Maps' map click listener binder: holds the listener it calls.
package p2;

import com.dalrenex.gis.MapRequestCallback;

import app.maps.stub.LocationChangeStub;

public final class x_2 extends LocationChangeStub {
    public final MapRequestCallback b;

    public x_2(MapRequestCallback b) {
        super("com.google.android.gms.maps.internal.IOnMapClickListener", 3);
        this.b = b;
    }
}
