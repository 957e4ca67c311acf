/*
 * Reads a LatLng from transaction code 1 and passes it to viewMapOnlyWithGPS.handleLocationChange.
 * The activity and target come from the MapRequestCallback held by the p2.x_2 subclass.
 */
package app.maps.stub;

import android.os.Parcel;

import com.google.android.gms.maps.model.LatLng;
import com.dalrenex.gis.MapRequestCallback;
import com.dalrenex.gis.viewMapOnlyWithGPS;

import p2.x_2;

public abstract class LocationChangeStub extends k2.b_2 {
    @Override
    public final boolean e(int code, Parcel data, Parcel reply) {
        if (code == 1) {
            LatLng latLng = (LatLng) n2.p_2.a(data, LatLng.CREATOR);
            n2.p_2.b(data);
            MapRequestCallback callback = ((x_2) this).b;
            viewMapOnlyWithGPS.handleLocationChange(callback.activity, callback.target, latLng);
            reply.writeNoException();
            return true;
        }
        // Any code other than 1 returns false and writes nothing to reply.
        return false;
    }

    public LocationChangeStub(String descriptor, int kind) {
        super(descriptor, kind);
    }
}
