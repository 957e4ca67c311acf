// Stand-in for Play services' map fragment delegate: keeps the fragment's map and hands it to map-ready callbacks (1).
package com.google.android.gms.maps;

import android.os.IBinder;
import android.os.Parcel;

import androidx.fragment.app.Fragment;

final class MapFragmentDelegate extends k2.b_2 {
    private final MapDelegate map;

    MapFragmentDelegate(Fragment fragment) {
        super("com.google.android.gms.maps.internal.IMapFragmentDelegate", 3);
        map = new MapDelegate(fragment);
    }

    @Override
    public boolean e(int code, Parcel data, Parcel reply) {
        if (code != 1) {
            return false;
        }
        IBinder callback = data.readStrongBinder();
        n2.p_2.b(data);
        map.post(callback, map);
        reply.writeNoException();
        return true;
    }
}
