/*
 * Routes a dialog button press by kind. Kind 0 passes owner, as a PlaceGridAdapter, to
 * PlaceViewHolder.onDialogClick; any other kind casts owner to MainActivity and finishes it.
 * MainActivity's Disagree button uses kind 1.
 */
package com.dalrenex.gis;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int kind;

    public final Object owner;

    public DialogClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                PlaceViewHolder.onDialogClick((PlaceGridAdapter) owner, dialog, which);
                return;
            default:
                MainActivity.lambdaAlertFinish((MainActivity) owner, dialog, which);
        }
    }
}
