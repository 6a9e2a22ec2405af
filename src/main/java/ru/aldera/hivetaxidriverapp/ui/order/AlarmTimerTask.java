/*
 * TimerTask that runs on the Timer's background thread and hands each tick to the UI thread
 * through AlarmTickRunnable.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.app.Activity;

import java.util.TimerTask;

final class AlarmTimerTask extends TimerTask {
  final FOrderAlarmConfirmation confirmation;

  AlarmTimerTask(FOrderAlarmConfirmation confirmation) {
    this.confirmation = confirmation;
  }

  @Override
  public final void run() {
    Activity activity = confirmation.getActivity();
    // getActivity is null while the fragment is detached, and that tick is dropped.
    if (activity != null) {
      activity.runOnUiThread(new AlarmTickRunnable(this));
    }
  }
}
