/*
 * Timer tick for FOrderWork. On the Timer thread it posts a WorkTimerUiTask to the UI thread, but
 * only while the fragment has an activity.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.app.Activity;

import java.util.TimerTask;

final class WorkTimerTask extends TimerTask {
	final FOrderWork work;

	WorkTimerTask(FOrderWork work) {
		this.work = work;
	}

	@Override
	public final void run() {
		Activity activity = work.getActivity();
		if (activity != null) 
			activity.runOnUiThread(new WorkTimerUiTask(this));
	}
}
