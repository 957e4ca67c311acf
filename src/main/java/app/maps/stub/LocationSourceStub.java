/*
 * Code 1 carries no arguments and calls viewMapOnlyWithGPS.handleLocationSource with the target
 * and activity of the MapRequestCallback held by the p2.v_2 subclass; other codes return false.
 */
package app.maps.stub;

import android.os.Parcel;

import com.dalrenex.gis.MapRequestCallback;
import com.dalrenex.gis.viewMapOnlyWithGPS;

import p2.v_2;

public abstract class LocationSourceStub extends k2.b_2 {
    @Override
    public final boolean e(int code, Parcel data, Parcel reply) {
        if (code == 1) {
            MapRequestCallback callback = ((v_2) this).b;
            viewMapOnlyWithGPS activity = callback.activity;
            // The target comes first and the activity second here, the reverse of the order
            // handleLocationChange takes.
            viewMapOnlyWithGPS.handleLocationSource(callback.target, activity);
            reply.writeNoException();
            return true;
        }
        return false;
    }

    public LocationSourceStub(String descriptor, int kind) {
        super(descriptor, kind);
    }
}
