/*
 * Closes the order message box when the countdown ends. The super call fixes the countdown at 7000
 * ms with 1000 ms ticks, and the ticks do nothing.
 */
package ru.aldera.hivetaxidriverapp.ui;

import android.os.CountDownTimer;

final class OrderMessageTimer extends CountDownTimer {
	final AOrderMessageBox messageBox;

	OrderMessageTimer(AOrderMessageBox messageBox, long millisInFuture, long countDownInterval) {
		super(7000, 1000);
		this.messageBox = messageBox;
	}

	@Override
	public final void onTick(long millisUntilFinished) {
	}

	@Override
	public final void onFinish() {
		messageBox.finish();
	}
}
