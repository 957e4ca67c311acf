// Stand-in for the Places SDK's search box. With no place service here it resolves only a query that
// holds coordinates ("lat,lng"); any other query is reported as not found.
package com.google.android.libraries.places.widget;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AutocompleteSupportFragment extends Fragment {
    private static final Pattern COORDINATES =
            Pattern.compile("\\s*([-+]?\\d{1,2}(?:\\.\\d+)?)\\s*,\\s*([-+]?\\d{1,3}(?:\\.\\d+)?)\\s*");
    private PlaceSelectionListener listener;

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EditText query = new EditText(inflater.getContext());
        query.setHint("Search");
        query.setSingleLine();
        query.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // Any editor action runs the search and is consumed, whereas Google's widget opens its own
        // autocomplete screen with suggestions.
        query.setOnEditorActionListener((view, actionId, event) -> {
            search(view.getText().toString());
            return true;
        });
        return query;
    }

    private void search(String query) {
        Matcher m = COORDINATES.matcher(query);
        if (m.matches()) {
            listener.onPlaceSelected(new Place(query.trim(),
                    new LatLng(Double.parseDouble(m.group(1)), Double.parseDouble(m.group(2)))));
        } else {
            listener.onError(new Status(CommonStatusCodes.ERROR, "No place found for " + query));
        }
    }
}
