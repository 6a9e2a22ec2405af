/*
 * Click handler that forwards every click to ActivityLogin.onLoginClick on the activity passed to
 * its constructor.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.view.View;

final class LoginButtonClickListener implements android.view.View.OnClickListener {

    final ActivityLogin owner;

    LoginButtonClickListener(ActivityLogin owner) {
        this.owner = owner;
    }

    @Override
	public final void onClick(View v) {
        owner.onLoginClick();
    }
}
