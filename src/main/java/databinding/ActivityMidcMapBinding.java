/*
 * Inflates activity_midc_map, whose root is a RecyclerView, and hands that root to the caller; it
 * exposes no child views.
 */
package databinding;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrenex.gis.R;

/**
 * View binding of activity_midc_map.xml.
 */
public final class ActivityMidcMapBinding {
    private final RecyclerView rootView;

    private ActivityMidcMapBinding(RecyclerView rootView) {
        this.rootView = rootView;
    }

    public static ActivityMidcMapBinding inflate(LayoutInflater inflater) {
        // The cast throws ClassCastException if the layout's root is not a RecyclerView.
        return new ActivityMidcMapBinding((RecyclerView) inflater.inflate(R.layout.activity_midc_map, null, false));
    }

    public RecyclerView getRoot() {
        return rootView;
    }
}
