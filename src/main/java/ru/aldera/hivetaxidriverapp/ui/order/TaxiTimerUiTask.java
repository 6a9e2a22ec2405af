/*
 * UI-thread step of the taxi timer. It updates the statuses only if the fragment's timer field is
 * still set when the runnable runs.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

final class TaxiTimerUiTask implements Runnable {
	final TaxiTimerTask task;

	TaxiTimerUiTask(TaxiTimerTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		if (task.taxi.timer != null)
			task.taxi.updateStatuses();
	}
}
