// Stand-in for Play services' marker delegate: one marker's position and title.
package n2;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

public final class b_2 extends k2.b_2 implements c_2 {
    private static final String D = "com.google.android.gms.maps.model.internal.IMarkerDelegate";
    private final LatLng a;
    private final String b;

    public b_2(MarkerOptions options) {
        super(D, 3);
        a = options.getPosition();
        b = options.getTitle();
    }

    /** The marker delegate behind the binder; every marker lives in this process. */
    public static c_2 f(IBinder binder) {
        return binder == null ? null : (c_2) binder.queryLocalInterface(D);
    }

    @Override
    public LatLng getPosition() {
        return a;
    }

    @Override
    public String getTitle() {
        return b;
    }

    // Markers are reached in-process through c_2, never by transaction.
    @Override
    public boolean e(int code, Parcel data, Parcel reply) {
        return false;
    }
}
