/*
 * Click listener that dismisses the dialog it was built with. DialogHelper.showFvcDialog attaches
 * it to the confirm button.
 */
package ru.aldera.hivetaxidriverapp.utils;

import android.app.Dialog;
import android.view.View;

final class FvcDialogListener implements View.OnClickListener {

    private final Dialog dialog;

    FvcDialogListener(final Dialog d) {
        dialog = d;
    }

    @Override
    public final void onClick(final View view) {
        dialog.dismiss();
    }
}
