// Stand-in for Google Maps' map loaded callback binder: holds the listener it calls.
package p2;

import com.dalrenex.gis.MapRequestCallback;

import app.maps.stub.LocationSourceStub;

public final class v_2 extends LocationSourceStub {
    public final MapRequestCallback b;

    public v_2(MapRequestCallback b) {
        super("com.google.android.gms.maps.internal.IOnMapLoadedCallback", 3);
        this.b = b;
    }
}
