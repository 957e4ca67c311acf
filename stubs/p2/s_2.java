// Stand-in for Google Maps' camera idle listener binder: holds the listener it calls.
package p2;

import app.maps.stub.MyLocationButtonStub;

public final class s_2 extends MyLocationButtonStub {
    public final Listener b;

    public s_2(Listener b) {
        super("com.google.android.gms.maps.internal.IOnCameraIdleListener", 3);
        this.b = b;
    }

    public interface Listener {
        void a();
    }
}
