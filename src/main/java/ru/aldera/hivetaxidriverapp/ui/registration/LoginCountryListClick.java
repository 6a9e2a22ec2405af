/*
 * Click listener that opens the login screen's country selection by calling showCountrySelect.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.view.View;

final class LoginCountryListClick implements View.OnClickListener {
    final ActivityLogin login;

    LoginCountryListClick(ActivityLogin login) {
        this.login = login;
    }

    public final void onClick(View view) {
        this.login.showCountrySelect();
    }
}
