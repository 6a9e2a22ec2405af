/*
 * Click handler for a login link that, like LoginButtonClickListener, calls onLoginClick on the
 * owning ActivityLogin.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.view.View;

final class LoginLinkClickListener implements android.view.View.OnClickListener {

    final ActivityLogin owner;

    LoginLinkClickListener(ActivityLogin activitylogin) {
        owner = activitylogin;
    }

    @Override
	public final void onClick(View v) {
        owner.onLoginClick();
    }
}
