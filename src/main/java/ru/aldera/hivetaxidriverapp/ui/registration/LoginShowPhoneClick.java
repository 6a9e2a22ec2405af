/*
 * Reveals the phone-number entry: it shows the phone area, focuses the code field and opens the
 * keyboard on it, then lets the activity update the rest of the screen.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.view.View;

import ru.aldera.hivetaxidriverapp.utils.KeyboardUtils;

final class LoginShowPhoneClick implements View.OnClickListener {
    final ActivityLogin login;

    LoginShowPhoneClick(ActivityLogin login) {
        this.login = login;
    }

    public final void onClick(View view) {
        this.login.loginPhonePlace.setVisibility(View.VISIBLE);
        // Focus is requested before the keyboard is shown so the keyboard opens for the code
        // field.
        this.login.loginPhoneCode.requestFocus();
        KeyboardUtils.showKeyboard(this.login.loginPhoneCode);
        this.login.showPhoneInput();
    }
}
