/*
 * UI-thread step of the total timer. It redraws the views only if the fragment's timer field is
 * still set when the runnable runs.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

final class TaximeterTotalTimerUiTask implements Runnable {
	final TaximeterTotalTimerTask task;

	TaximeterTotalTimerUiTask(TaximeterTotalTimerTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		if (task.total.timer != null)
			task.total.updateViews();
	}
}
