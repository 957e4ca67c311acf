// Stand-in for Play services' ObjectWrapper: carries an in-process object as a binder.
package i2;

import android.os.IBinder;
import android.os.Parcel;

public final class b_2 extends k2.b_2 implements a_2 {
    private static final String D = "com.google.android.gms.dynamic.IObjectWrapper";
    private final Object a;

    public b_2(Object object) {
        super(D, 3);
        a = object;
    }

    /** The wrapper behind the binder; every wrapper lives in this process. */
    public static a_2 f(IBinder binder) {
        return binder == null ? null : (a_2) binder.queryLocalInterface(D);
    }

    public static Object g(a_2 wrapper) {
        return ((b_2) wrapper.asBinder()).a;
    }

    // A wrapper is only carried, never called.
    @Override
    public boolean e(int code, Parcel data, Parcel reply) {
        return false;
    }
}
