/*
 * UI-thread step of the work timer. It refreshes the waiting-cancel state only if the fragment's
 * timer field is still set.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

final class WorkTimerUiTask implements Runnable {
	final WorkTimerTask task;

	WorkTimerUiTask(WorkTimerTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		if (task.work.timer != null)
			task.work.refreshWaitingCancel();
	}
}
