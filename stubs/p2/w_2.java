// Stand-in for Google Maps' my-location button listener binder: holds the listener it calls.
package p2;

import com.dalrenex.gis.MapRequestCallback;

import app.maps.stub.MyLocationStub;

public final class w_2 extends MyLocationStub {
    public final MapRequestCallback b;

    public w_2(MapRequestCallback b) {
        super("com.google.android.gms.maps.internal.IOnMyLocationButtonClickListener", 3);
        this.b = b;
    }
}
