// Stand-in for Play services' ground overlay delegate proxy.
package n2;

import android.os.IBinder;

public final class t_2 extends k2.a_2 implements v_2 {
    public t_2(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }
}
