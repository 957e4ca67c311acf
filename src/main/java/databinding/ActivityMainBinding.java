/*
 * Inflates activity_main without a parent and keeps its LinearLayout root and the settings button
 * found in it, for the activity to set as its content.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.LinearLayout;

import com.dalrenex.gis.R;

/**
 * View binding of activity_main.xml.
 */
public final class ActivityMainBinding {
    private final LinearLayout rootView;

    public final Button buttonSettings;

    private ActivityMainBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null if the layout has no view with this id.
        this.buttonSettings = rootView.findViewById(R.id.buttonSettings);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return new ActivityMainBinding((LinearLayout) inflater.inflate(R.layout.activity_main, null, false));
    }

    public LinearLayout getRoot() {
        return rootView;
    }
}
