/*
 * Countdown for the SMS-resend wait: it shows the remaining time as m:ss and then swaps the
 * counter for the resend control.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.os.CountDownTimer;
import android.view.View;

final class LoginResendTimer extends CountDownTimer {
    final ActivityLogin login;

    LoginResendTimer(ActivityLogin login, long millisInFuture, long countDownInterval) {
        // The constructor arguments are ignored; it always runs for 30 seconds with one tick per
        // second.
        super(30000L, 1000L);
        this.login = login;
    }

    public final void onTick(long millisUntilFinished) {
        // Example: 29500 ms gives 29 seconds, so minutes 0, tens 2, ones 9, shown as "0:29"; at
        // 5000 ms it shows "0:05", because the tens digit supplies the zero padding.
        int seconds = (int)(millisUntilFinished / 1000L);
        int minutes = seconds / 60;
        int restSeconds = seconds % 60;
        int tens = restSeconds / 10;
        int ones = restSeconds % 10;
        this.login.loginCounter.setText(minutes + ":" + tens + ones);
    }

    public final void onFinish() {
        this.login.loginCounter.setVisibility(View.GONE);
        this.login.loginResendSms.setVisibility(View.VISIBLE);
    }
}
