/*
 * Inflates activity_settings and exposes its root RecyclerView twice, as getRoot() and as
 * settings, which are the same object.
 */
package databinding;

import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.dalrenex.gis.R;

/**
 * View binding of activity_settings.xml, whose root is the list itself.
 */
public final class ActivitySettingsBinding {
    private final RecyclerView rootView;

    public final RecyclerView settings;

    private ActivitySettingsBinding(RecyclerView rootView) {
        this.rootView = rootView;
        this.settings = rootView;
    }

    public static ActivitySettingsBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the root unattached until the caller adds
        // it.
        return new ActivitySettingsBinding((RecyclerView) inflater.inflate(R.layout.activity_settings, null, false));
    }

    public RecyclerView getRoot() {
        return rootView;
    }
}
