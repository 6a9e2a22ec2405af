/*
 * UI-thread step of the refresh timer: calls updateConfirmTimer only while the fragment's timer
 * field is still set.
 */
package ru.aldera.hivetaxidriverapp.ui.orderinfo;

final class RefreshRunnable implements Runnable {
    final RefreshTimerTask timerTask;

    RefreshRunnable(RefreshTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        if (timerTask.orderInfo.timer != null)
            timerTask.orderInfo.updateConfirmTimer();
    }
}
