/*
 * Resend countdown for FRegStepThreeSetCode. It writes the remaining time as minutes:seconds into
 * loginCounter each second. When it finishes it hides the counter and enables the resend-SMS
 * controls.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.os.CountDownTimer;
import android.view.View;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

final class ResendCountDownTimer extends CountDownTimer {

    final FRegStepThreeSetCode fragment;

    ResendCountDownTimer(FRegStepThreeSetCode fregstepthreesetcode, long l, long l1) {
        // The duration is fixed at 30 seconds with a 1-second tick, whatever values are passed to
        // the constructor.
        super(30000L, 1000L);
        fragment = fregstepthreesetcode;
    }

	@Override
	public final void onTick(long l) {
		int minutes = (int) l / 60000;
		int seconds = (int) (l - (minutes * 60000)) / 1000;
		// Seconds below 10 get a leading zero: 25400 ms gives 0 minutes and 25 seconds, shown as
		// "0:25", while 8300 ms shows "0:08".
		if (seconds > 9) {
			fragment.loginCounter.setText((new StringBuilder())
					.append(minutes).append(":").append(seconds).toString());
		} else {
			fragment.loginCounter.setText((new StringBuilder()).append(minutes)
					.append(":").append("0").append(seconds).toString());
		}
	}

	@Override
	public final void onFinish() {
		// At the end the counter is hidden, the resend link is shown, its text is recoloured and
		// the error block becomes clickable again.
		fragment.loginCounter.setVisibility(View.GONE);
		fragment.loginResendSms.setVisibility(View.VISIBLE);
		fragment.regTextResentSms.setTextColor(fragment.getColor(R.color.night_text_main));
		fragment.regBlockErrorLeft.setClickable(true);
	}
}
