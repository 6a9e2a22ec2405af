/*
 * Click listener that dismisses the dialog it was built with. DialogHelper.showOneButtonDialog
 * attaches it to the OK button.
 */
package ru.aldera.hivetaxidriverapp.utils;

import android.app.Dialog;
import android.view.View;

final class OneButtonDialogListener implements View.OnClickListener {

    private final Dialog dialog;

    OneButtonDialogListener(final Dialog d) {
        dialog = d;
    }

    @Override
    public final void onClick(final View view) {
        dialog.dismiss();
    }
}
