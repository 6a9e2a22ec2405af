/*
 * Click listener that ignores the clicked view and runs the activity's directLogin.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.view.View;

final class LoginDirectClick implements View.OnClickListener {
    final ActivityLogin login;

    LoginDirectClick(ActivityLogin login) {
        this.login = login;
    }

    public final void onClick(View view) {
        this.login.directLogin();
    }
}
