/*
 * Click listener that closes the mask dialog through the dialog field of its RegNumberDialog.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.view.View;

final class RegNumberDialogCloseClick implements View.OnClickListener {
    final RegNumberDialog dialog;

    RegNumberDialogCloseClick(RegNumberDialog dialog) {
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        this.dialog.dialog.dismiss();
    }
}
