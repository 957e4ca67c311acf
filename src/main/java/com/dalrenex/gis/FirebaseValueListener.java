/*
 * Turns each child of a received snapshot into a key and a PropertyDetails and passes both lists,
 * matched by index, to the DataLoadListener given at construction. A cancellation is only checked
 * for null and reports nothing.
 */
package com.dalrenex.gis;

import b4.a_2;
import b4.b_2;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class FirebaseValueListener implements b4.p_2 {

    final DataLoadListener dataStatus;

    public FirebaseValueListener(DataLoadListener dataStatus) {
        this.dataStatus = dataStatus;
    }

    @Override
    public void onDataChange(b_2 dataSnapshot) {
        Intrinsics.checkNotNullParameter(dataSnapshot, "dataSnapshot");


        List<String> keys = new ArrayList<>();
        List<PropertyDetails> details = new ArrayList<>();
        for (
                b_2
                        item : (Iterable<b_2>) new a_2(dataSnapshot,
                        dataSnapshot.a.iterator())) {
            // Key and details are appended together, so keys.get(i) belongs to details.get(i), and
            // an empty snapshot yields two empty lists.
            keys.add(item.b.c());
            details.add((PropertyDetails) k4.b_2.b(item.a.d.getValue(), PropertyDetails.class));
        }

        (dataStatus)
                .DataIsLoaded(details, keys);
    }

    @Override
    public void onCancelled(b4.c_2 databaseError) {
        Intrinsics.checkNotNullParameter(databaseError, "databaseError");
    }
}
