package ru.aldera.hivetaxidriverapp.ui.registration;

import android.os.CountDownTimer;

final class ResendCountdownTimer extends CountDownTimer
{

    final ActivityStartRegistration activity;

    // the passed durations are ignored; the timer always runs one second
    ResendCountdownTimer(ActivityStartRegistration activitystartregistration, long l, long l1)
    {
        // Runs one second with 100 ms ticks. onTick does nothing, so only onFinish, which shows
        // the preparing buttons, has an effect.
        super(1000L, 100L);
        activity = activitystartregistration;
    }

    public final void onFinish()
    {
        activity.showPreparingButtons();
    }

    public final void onTick(long l)
    {
    }
}
