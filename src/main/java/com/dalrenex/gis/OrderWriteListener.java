package com.dalrenex.gis;

import android.content.Context;

import b4.b_2;

import h2.a_2;

public final class OrderWriteListener
        implements b4.p_2 {

    final j6.k_2 holder;

    final String id;

    final String atCoordinates;

    final String ownerEmail;

    final String nameofproject;

    final String uploadFileLink;

    final String instructions;

    final FirebaseRepository repository;

    final Context context;

    public OrderWriteListener(
            j6.k_2 holder,
            String id,
            String atCoordinates,
            String ownerEmail,
            String nameofproject,
            String uploadFileLink,
            String instructions,
            FirebaseRepository repository,
            Context context) {
        this.holder = holder;
        this.id = id;
        this.atCoordinates = atCoordinates;
        this.ownerEmail = ownerEmail;
        this.nameofproject = nameofproject;
        this.uploadFileLink = uploadFileLink;
        this.instructions = instructions;
        this.repository = repository;
        this.context = context;
    }

    /**
     * Each call rebuilds the record from the constructor fields. The snapshot's contents are not
     * read.
     */
    @Override
    public void onDataChange(b_2 dataSnapshot) {
        a6.n_2.e(dataSnapshot, "dataSnapshot");
        // set up a object to store temporary data
        this.holder.d = new MapLayerLink(this.id, null, null,
                this.atCoordinates, null, null, null, this.ownerEmail,
                this.nameofproject, this.uploadFileLink, this.instructions, 118, null);
        // The record is stored under the id child first. A failed sheet request afterwards leaves
        // this record in place.
        this.repository.mRef.b(this.id).d(this.holder.d);
        // holder.d is stored untyped, so it is cast back to MapLayerLink before sending.
        this.writeToOrderSheet((MapLayerLink) this.holder.d);
    }

    @Override
    public void onCancelled(b4.c_2 databaseError) {
        a6.n_2.e(databaseError, "databaseError");
    }

    /**
     * Sheet responses and errors are not acted on. Nothing is reported back to the caller.
     */
    public static void onOrderResponse(String response) {
        ignoreString(response);
    }

    public static void onOrderError(i1.x_2 response) {
        ignoreResponse(response);
    }

    private static final void ignoreString(String response) {

    }

    private static final void ignoreResponse(i1.x_2 response) {

    }

    public final void writeToOrderSheet(MapLayerLink a) {
        a6.n_2.e(a, "a");
        i1.q_2 queue = a_2.D(this.context);

        i1.s_2 responseListener = response -> onOrderResponse((String) response);
        i1.r_2 errorListener = responseError -> onOrderError(responseError);

        i1.p_2 request = new AddDataRequest("https://script.google.com/macros/s/YOUR_SCRIPT_ID/exec", a, responseListener, errorListener);
        // The arguments are 50000, 0 and 1.0F.
        request.setRetryPolicy(new i1.e_2(50000, 0, 1.0F));
        queue.a(request);
    }
}
