/*
 * Dialog button listener that only dismisses the dialog it belongs to, whichever button was
 * pressed, and changes no radar state.
 */
package ru.aldera.hivetaxidriverapp.ui.radar;

import android.content.DialogInterface;

final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    final FRadar radar;

    DismissDialogClickListener(FRadar radar) {
        this.radar = radar;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
