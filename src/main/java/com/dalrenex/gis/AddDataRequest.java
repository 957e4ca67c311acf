/*
 * Sends one layer record as a Volley POST whose form fields are read from the MapLayerLink given
 * at construction, with the reply delivered as a string to the listeners passed in.
 */
package com.dalrenex.gis;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public final class AddDataRequest
        extends StringRequest {

    final MapLayerLink layer;

    public AddDataRequest(String url, MapLayerLink layer, Response.Listener<String> listener,
                          Response.ErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
        this.layer = layer;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> map = new HashMap<>();
        map.put("action", "addData");
        map.put("id",
                this.layer.getId());
        map.put("nameofproject",
                this.layer.getNameofproject());
        map.put("ownerEmail",
                this.layer.getOwner());
        map.put("uploadFileLink",
                this.layer.getUploadFileLink());
        map.put("atCoordinates",
                this.layer.getAtCoordinates());
        map.put("instructions",
                this.layer.getInstructions());
        return map;
    }
}
