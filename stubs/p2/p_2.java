// Stand-in for Google Maps' info window close listener binder: holds the listener it calls.
package p2;

import app.maps.stub.MarkerCallbackStub;

public final class p_2 extends MarkerCallbackStub {
    public final Listener b;

    public p_2(Listener b) {
        super("com.google.android.gms.maps.internal.IOnInfoWindowCloseListener", 3);
        this.b = b;
    }

    public interface Listener {
        void a(r2.i_2 marker);
    }
}
