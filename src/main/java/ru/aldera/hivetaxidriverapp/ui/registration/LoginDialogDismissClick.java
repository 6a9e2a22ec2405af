/*
 * Dialog button listener that only dismisses the dialog it was called from; the stored activity is
 * never read.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.content.DialogInterface;

final class LoginDialogDismissClick implements DialogInterface.OnClickListener {
    final ActivityLogin login;

    LoginDialogDismissClick(ActivityLogin login) {
        this.login = login;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
