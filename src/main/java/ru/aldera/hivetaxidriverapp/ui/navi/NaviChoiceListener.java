/*
 * The single-choice listener of the navigator dialog. The picked index is saved in the settings,
 * its label is written to the settings row and the dialog closes.
 */
package ru.aldera.hivetaxidriverapp.ui.navi;

import android.content.DialogInterface;
import android.widget.TextView;

import ru.aldera.hivetaxidriverapp.App;

final class NaviChoiceListener implements DialogInterface.OnClickListener {
    final String[] items;
    final TextView value;

    NaviChoiceListener(String[] items, TextView value) {
        this.items = items;
        this.value = value;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        App.appSettings.setDriversNavi(which);
        // which indexes the same array the dialog listed, so the shown label always matches the
        // stored index.
        value.setText(items[which]);
        dialog.dismiss();
    }
}
