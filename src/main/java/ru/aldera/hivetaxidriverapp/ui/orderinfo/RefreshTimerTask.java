/*
 * TimerTask that runs on the Timer's thread and hands each tick to the UI thread, skipping it when
 * the fragment has no activity.
 */
package ru.aldera.hivetaxidriverapp.ui.orderinfo;

import android.app.Activity;

import java.util.TimerTask;

final class RefreshTimerTask extends TimerTask {
    final FOrderInfo orderInfo;

    RefreshTimerTask(FOrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    @Override
    public void run() {
        Activity activity = orderInfo.getActivity();
        if (activity != null)
            activity.runOnUiThread(new RefreshRunnable(this));
    }
}
