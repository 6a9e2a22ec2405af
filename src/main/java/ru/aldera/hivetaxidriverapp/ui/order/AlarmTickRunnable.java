/*
 * Posted to the UI thread by AlarmTimerTask on each tick of the confirmation countdown.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

final class AlarmTickRunnable implements Runnable {
  final AlarmTimerTask task;

  AlarmTickRunnable(AlarmTimerTask task) {
    this.task = task;
  }

  @Override
  public final void run() {
    // Once the fragment's timer field is null, the tick is skipped.
    if (task.confirmation.timer != null) {
      task.confirmation.updateTimer();
    }
  }
}
