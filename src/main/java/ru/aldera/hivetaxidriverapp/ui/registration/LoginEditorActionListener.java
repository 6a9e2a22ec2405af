/*
 * Keyboard action listener for the login field: only the Send action triggers directLogin, and
 * every other action is ignored and passed on.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

final class LoginEditorActionListener implements TextView.OnEditorActionListener {
    final ActivityLogin login;

    LoginEditorActionListener(ActivityLogin login) {
        this.login = login;
    }

    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Returning false still lets the default action handling run.
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            this.login.directLogin();
        }

        return false;
    }
}
