/*
 * Binder proxy whose constructor only passes binder, descriptor and kind to k2.a_2.
 */
package app.maps.stub;

import android.os.IBinder;

public final class CameraUpdateFactoryProxy extends k2.a_2 {
    public CameraUpdateFactoryProxy(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }
}
