/*
 * Binder proxy returned by MapFactoryProxy.getMapFragment; the constructor only forwards to
 * k2.a_2.
 */
package app.maps.stub;

import android.os.IBinder;

public final class MapFragmentDelegateProxy extends k2.a_2 {
    public MapFragmentDelegateProxy(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }
}
