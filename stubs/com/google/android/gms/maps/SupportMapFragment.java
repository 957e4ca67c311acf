// Stand-in for Google Maps' SupportMapFragment: a blank map area whose map comes from the map service.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import app.maps.stub.MapFactoryProxy;
import app.maps.stub.MapFragmentDelegateProxy;

public class SupportMapFragment extends Fragment {
    private MapFragmentDelegateProxy delegate;

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }

    /** The map arrives later on the main thread through the callback's binder (transaction 1). */
    public void getMapAsync(OnMapReadyCallback callback) {
        try {
            if (delegate == null) {
                delegate = new MapFactoryProxy(new MapCreator(), "com.google.android.gms.maps.internal.ICreator", 3)
                        .getMapFragment(new i2.b_2(this));
            }
            Parcel data = delegate.d();
            n2.p_2.d(data, new p2.l_2(callback));
            delegate.e(data, 1);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
