/*
 * Click listener that ignores the clicked view and starts the activity's login.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.view.View;

final class LoginActionClick implements View.OnClickListener {
    final ActivityLogin login;

    LoginActionClick(ActivityLogin login) {
        this.login = login;
    }

    public final void onClick(View view) {
        this.login.login();
    }
}
