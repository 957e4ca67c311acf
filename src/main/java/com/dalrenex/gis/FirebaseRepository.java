/*
 * Holds one reference, mRef, built from the URL given to the constructor, and attaches listeners
 * to it. readData, writeData and writeSingleLine each build a query spec from mRef's path and
 * params and hand mRef.a a new g4.k0_2 wrapping their listener, which does the work when its
 * callback fires. readData keeps its listener so that removeReadListener can detach it later.
 */
package com.dalrenex.gis;

import android.content.Context;

import java.util.ArrayList;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

public final class FirebaseRepository {

    final b4.e_2 mRef;

    /**
     * Obtained when the object is created, before the constructor body runs and uses it.
     */
    private final b4.g_2 mDatabase = b4.g_2.b();

    private FirebaseValueListener readListener;

    public FirebaseRepository(String firebaseURL) {
        // A null URL throws here, before any reference is built.
        Intrinsics.checkNotNull(firebaseURL);
        // Build a reference to the given database path
        mDatabase.a();
        j4.n_2.b(firebaseURL);
        g4.g_2 path = new g4.g_2(firebaseURL);
        mRef = new b4.e_2(mDatabase.c, path);
    }

    public final void readData(DataLoadListener dataStatus) {
        Intrinsics.checkNotNullParameter(dataStatus, "dataStatus");
        b4.n_2 nRef = mRef;
        FirebaseValueListener listener =
                new FirebaseValueListener(dataStatus);
        g4.g_2 path = nRef.b;
        l4.e_2 params = nRef.c;
        l4.f_2 querySpec = new l4.f_2(path, params);
        nRef.a(new g4.k0_2(nRef.a, listener,
                querySpec));
        // Only the most recent read listener is kept, so removeReadListener detaches that one, and
        // readData must run before removeReadListener.
        readListener = listener;
    }

    /**
     * Detaches the listener that readData attached, so that it no longer holds its screen.
     */
    public final void removeReadListener() {
        mRef.a.d(readListener);
    }

    public final void writeData(ArrayList<String> coordinates,
                                ArrayList<String> link) {
        Intrinsics.checkNotNullParameter(coordinates, "coordinates");
        Intrinsics.checkNotNullParameter(link, "link");
        b4.n_2 nRef = mRef;
        // Mind the argument order: this method takes coordinates then link, while the listener
        // takes link then coordinates.
        CoordinatesWriteListener listener =
                new CoordinatesWriteListener(link, coordinates, this);
        g4.g_2 path = nRef.b;
        l4.e_2 params = nRef.c;
        l4.f_2 querySpec = new l4.f_2(path, params);
        nRef.a(new g4.k0_2(nRef.a, listener,
                querySpec));
    }

    public final void writeSingleLine(String id, String nameofproject, String ownerEmail,
                                      String uploadFileLink, String atCoordinates, String instructions, Context ctx) {

        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(nameofproject, "nameofproject");
        Intrinsics.checkNotNullParameter(ownerEmail, "ownerEmail");
        Intrinsics.checkNotNullParameter(uploadFileLink, "uploadFileLink");
        Intrinsics.checkNotNullParameter(atCoordinates, "atCoordinates");
        Intrinsics.checkNotNullParameter(instructions, "instructions");
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        // Shared with OrderWriteListener, which puts the record it writes into the holder's
        // element.
        Ref.ObjectRef holder =
                new Ref.ObjectRef();
        b4.e_2 tempRef = this.mRef;
        OrderWriteListener listener =
                new OrderWriteListener(holder, id, atCoordinates, ownerEmail,
                nameofproject, uploadFileLink, instructions, this, ctx);
        tempRef.getClass();
        // Unlike readData and writeData, this method first wraps the order listener in b4.k_2
        // together with tempRef before attaching it.
        b4.k_2 listener2 = new b4.k_2(tempRef, listener);
        g4.g_2 path = tempRef.b;
        l4.e_2 params = tempRef.c;
        l4.f_2 querySpec = new l4.f_2(path, params);
        tempRef.a(new g4.k0_2(tempRef.a, listener2, querySpec));
    }
}
