/*
 * Dialog button handler that only dismisses the dialog it belongs to; the stored FRadarEditor is
 * never read here.
 */
package ru.aldera.hivetaxidriverapp.ui.radar;

import android.content.DialogInterface;

final class DialogDismissClickListener implements DialogInterface.OnClickListener {
    final FRadarEditor fragment;

    DialogDismissClickListener(FRadarEditor fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
