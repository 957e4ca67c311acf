package com.dalrenex.gis;

import android.content.DialogInterface;

/**
 * The disclaimer's "I Agree": the click only dismisses the dialog.
 */
public final class AlertDismissListener implements DialogInterface.OnClickListener {

    public final int kind;

    public AlertDismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainActivity.lambdaAlertDismiss(dialog, which);
    }
}
