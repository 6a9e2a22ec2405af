/*
 * Click listener that hides the country-selection view without changing the selected country.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.view.View;

final class LoginHideCountryClick implements View.OnClickListener {
    final ActivityLogin login;

    LoginHideCountryClick(ActivityLogin login) {
        this.login = login;
    }

    public final void onClick(View view) {
        this.login.loginCountrySelect.setVisibility(View.GONE);
    }
}
