/*
 * When its data-change callback fires, builds a MapLayerLink from the order fields given at
 * construction and stores it in the shared holder. It then writes that record through the
 * repository's mRef under the order id and posts the same record with Volley as an AddDataRequest.
 * Replies and errors from the post go to handlers that do nothing, and cancellation only checks
 * its argument for null.
 */
package com.dalrenex.gis;

import android.content.Context;

import b4.b_2;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.toolbox.Volley;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;

public final class OrderWriteListener
        implements b4.p_2 {

    /**
     * Shared with the caller; after onDataChange its element holds the MapLayerLink that was
     * written and posted.
     */
    final Ref.ObjectRef holder;

    final String id;

    final String atCoordinates;

    final String ownerEmail;

    final String nameofproject;

    final String uploadFileLink;

    final String instructions;

    final FirebaseRepository repository;

    final Context context;

    public OrderWriteListener(
            Ref.ObjectRef holder,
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

    @Override
    public void onDataChange(b_2 dataSnapshot) {
        Intrinsics.checkNotNullParameter(dataSnapshot, "dataSnapshot");
        // set up a object to store temporary data
        this.holder.element = new MapLayerLink(this.id, "", "",
                this.atCoordinates, "", "", "", this.ownerEmail,
                this.nameofproject, this.uploadFileLink, this.instructions);
        // The id is both the key for this write and the record's id field, so a second order with
        // the same id uses the same key.
        this.repository.mRef.b(this.id).d(this.holder.element);
        // holder.element is stored untyped, so it is cast back to MapLayerLink before sending.
        this.writeToOrderSheet((MapLayerLink) this.holder.element);
    }

    @Override
    public void onCancelled(b4.c_2 databaseError) {
        Intrinsics.checkNotNullParameter(databaseError, "databaseError");
    }

    public static void onOrderResponse(String response) {
        ignoreString(response);
    }

    public static void onOrderError(VolleyError response) {
        ignoreResponse(response);
    }

    private static final void ignoreString(String response) {

    }

    private static final void ignoreResponse(VolleyError response) {

    }

    public final void writeToOrderSheet(MapLayerLink link) {
        Intrinsics.checkNotNullParameter(link, "link");
        // A new request queue is created on every call rather than reused.
        RequestQueue queue = Volley.newRequestQueue(this.context);

        Response.Listener<String> responseListener = response -> onOrderResponse(response);
        Response.ErrorListener errorListener = responseError -> onOrderError(responseError);

        Request<String> request = new AddDataRequest("https://script.google.com/macros/s/YOUR_SCRIPT_ID/exec", link, responseListener, errorListener);
        // A 50000 ms timeout with 0 retries, so the post is tried once and fails after 50 seconds
        // without a reply; the backoff multiplier of 1.0 has no effect when there are no retries.
        request.setRetryPolicy(new DefaultRetryPolicy(50000, 0, 1.0F));
        queue.add(request);
    }
}
