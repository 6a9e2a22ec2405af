/*
 * Timer tick for FOrderWorkInfo. It runs on the Timer thread and, while the fragment still has an
 * activity, posts an InfoTimerUiTask to the UI thread.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.app.Activity;

import java.util.TimerTask;

final class InfoTimerTask extends TimerTask {
	final FOrderWorkInfo info;

	InfoTimerTask(FOrderWorkInfo info) {
		this.info = info;
	}

	@Override
	public final void run() {
		Activity activity = info.getActivity();
		if (activity != null) 
			activity.runOnUiThread(new InfoTimerUiTask(this));
	}
}
