// Stand-in for Google Maps' marker drag listener binder: holds the listener it calls.
package p2;

import com.google.android.gms.maps.GoogleMap;

import app.maps.stub.MarkerDragStub;

public final class o_2 extends MarkerDragStub {
    public final GoogleMap.OnMarkerDragListener b;

    public o_2(GoogleMap.OnMarkerDragListener b) {
        super("com.google.android.gms.maps.internal.IOnMarkerDragListener", 3);
        this.b = b;
    }
}
