// Stand-in for Play services' bitmap descriptor factory delegate proxy.
package n2;

import android.os.IBinder;

public final class q_2 extends k2.a_2 implements s_2 {
    public q_2(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }
}
