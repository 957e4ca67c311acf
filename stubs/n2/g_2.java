// Stand-in for Play services' polyline delegate proxy: width (5) and z-index (9) go to the polyline's binder.
package n2;

import android.os.IBinder;

public final class g_2 extends k2.a_2 {
    public g_2(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }
}
