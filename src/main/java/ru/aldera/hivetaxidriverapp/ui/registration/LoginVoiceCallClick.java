/*
 * Requests verification by voice call: the activity prepares its screen first, then the HR API is
 * asked for a "voice" call to the stored phone, and the reply goes to a LoginCallback.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.view.View;

import ru.aldera.hivetaxidriverapp.ServiceLocator;

final class LoginVoiceCallClick implements View.OnClickListener {
    final ActivityLogin login;

    LoginVoiceCallClick(ActivityLogin login) {
        this.login = login;
    }

    public final void onClick(View view) {
        this.login.prepareVoiceCall();
        LoginCallback callback = new LoginCallback(this.login);
        ServiceLocator.getHrApi().verifyloginRequestcallClicker(this.login.phone, "voice", callback);
    }
}
