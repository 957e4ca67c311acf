// Stand-in for Play services' binder proxy base: sends calls to a binder in real Parcels.
package k2;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class a_2 implements IInterface {
    private final IBinder a;
    private final String b;

    public a_2(IBinder binder, String descriptor, int kind) {
        a = binder;
        b = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return a;
    }

    public Parcel d() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(b);
        return data;
    }

    public Parcel c(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            a.transact(code, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
        }
        return reply;
    }

    public void e(Parcel data, int code) throws RemoteException {
        c(data, code).recycle();
    }
}
