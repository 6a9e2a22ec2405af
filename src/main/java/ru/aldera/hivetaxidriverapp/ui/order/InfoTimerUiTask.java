/*
 * UI-thread step of the info timer. It refreshes the timer only if the fragment's timer field is
 * still set when the runnable runs.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

final class InfoTimerUiTask implements Runnable {
	final InfoTimerTask task;

	InfoTimerUiTask(InfoTimerTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		if (task.info.timer != null)
			task.info.updateTimer();
	}
}
