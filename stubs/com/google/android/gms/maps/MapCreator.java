// Stand-in for Play services' map creator: makes a map fragment's delegate (2).
package com.google.android.gms.maps;

import android.os.IInterface;
import android.os.Parcel;

import androidx.fragment.app.Fragment;

final class MapCreator extends k2.b_2 {
    MapCreator() {
        super("com.google.android.gms.maps.internal.ICreator", 3);
    }

    @Override
    public boolean e(int code, Parcel data, Parcel reply) {
        if (code != 2) {
            return false;
        }
        IInterface answer = new MapFragmentDelegate((Fragment) i2.b_2.g(i2.b_2.f(data.readStrongBinder())));
        n2.p_2.b(data);
        reply.writeNoException();
        n2.p_2.d(reply, answer);
        return true;
    }
}
