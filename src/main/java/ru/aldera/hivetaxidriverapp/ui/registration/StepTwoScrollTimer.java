/*
 * One-shot delay that scrolls the step-two scroll view down by 1000 pixels after about 200 ms.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.os.CountDownTimer;

final class StepTwoScrollTimer extends CountDownTimer {
    final FRegStepTwo owner;

    StepTwoScrollTimer(FRegStepTwo owner, long millisInFuture, long countDownInterval) {
        // The constructor arguments are ignored; it always runs for 200 ms with 100 ms ticks, and
        // onTick does nothing.
        super(200L, 100L);
        this.owner = owner;
    }

    public final void onTick(long millisUntilFinished) {
    }

    public final void onFinish() {
        this.owner.stepTwoScroll.scrollBy(0, 1000);
    }
}
