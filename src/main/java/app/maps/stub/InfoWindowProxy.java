/*
 * Binder proxy whose constructor only forwards its arguments to k2.a_2.
 */
package app.maps.stub;

import android.os.IBinder;

public final class InfoWindowProxy extends k2.a_2 {
    public InfoWindowProxy(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }
}
