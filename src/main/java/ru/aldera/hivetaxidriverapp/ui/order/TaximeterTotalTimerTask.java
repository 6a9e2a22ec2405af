/*
 * Timer tick for FTaximeterTotal. On the Timer thread it posts a TaximeterTotalTimerUiTask to the
 * UI thread, but only while the fragment has an activity.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.app.Activity;

import java.util.TimerTask;

final class TaximeterTotalTimerTask extends TimerTask {
	final FTaximeterTotal total;

	TaximeterTotalTimerTask(FTaximeterTotal total) {
		this.total = total;
	}

	@Override
	public final void run() {
		Activity activity = total.getActivity();
		if (activity != null) 
			activity.runOnUiThread(new TaximeterTotalTimerUiTask(this));
	}
}
