/*
 * Code 1 reads no arguments. It passes the target and activity of the MapRequestCallback held by
 * the p2.w_2 subclass to viewMapOnlyWithGPS.handleMyLocation, then writes a no-exception reply;
 * other codes return false.
 */
package app.maps.stub;

import android.os.Parcel;

import com.dalrenex.gis.MapRequestCallback;
import com.dalrenex.gis.viewMapOnlyWithGPS;

import p2.w_2;

public abstract class MyLocationStub extends k2.b_2 {
    @Override
    public final boolean e(int code, Parcel data, Parcel reply) {
        if (code == 1) {
            MapRequestCallback callback = ((w_2) this).b;
            viewMapOnlyWithGPS.handleMyLocation(callback.target, callback.activity);
            reply.writeNoException();
            return true;
        }
        return false;
    }

    public MyLocationStub(String descriptor, int kind) {
        super(descriptor, kind);
    }
}
