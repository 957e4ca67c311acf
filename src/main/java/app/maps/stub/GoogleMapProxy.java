/*
 * Binder proxy that MapReadyStub builds and wraps in a GoogleMap.
 */
package app.maps.stub;

import android.os.IBinder;

public final class GoogleMapProxy extends k2.a_2 {
    public GoogleMapProxy(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }
}
