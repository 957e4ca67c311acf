/*
 * Routes a View click to one of two static handlers by kind. Kind 0 treats target as a
 * PlaceGridAdapter and owner as a PlaceViewHolder; any other kind treats target as a Button and
 * owner as a viewMapOnlyWithGPS.
 */
package com.dalrenex.gis;

import android.view.View;
import android.widget.Button;

public final class ButtonClickListener implements View.OnClickListener {

    public final int kind;

    public final Object target;

    public final Object owner;

    public ButtonClickListener(int kind, Object target, Object owner) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object owner = this.owner;
        Object target = this.target;
        // The casts run on each click, so a wrong object for the kind only fails, with
        // ClassCastException, when the view is tapped.
        switch (kind) {
            case 0:
                PlaceViewHolder.onItemClick((PlaceGridAdapter) target, (PlaceViewHolder) owner, view);
                return;
            default:
                viewMapOnlyWithGPS.onButtonClick((Button) target, (viewMapOnlyWithGPS) owner, view);
        }
    }
}
