// Stand-in for Play services' camera update and bitmap descriptor factory delegates: nothing here calls them.
package com.google.android.gms.maps;

import android.os.Parcel;

final class FactoryDelegate extends k2.b_2 implements n2.s_2 {
    FactoryDelegate(String descriptor) {
        super(descriptor, 3);
    }

    @Override
    public boolean e(int code, Parcel data, Parcel reply) {
        return false;
    }
}
