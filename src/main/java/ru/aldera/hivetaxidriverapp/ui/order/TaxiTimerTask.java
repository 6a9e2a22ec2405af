/*
 * Timer tick for FOrderWorkTaxi. On the Timer thread it posts a TaxiTimerUiTask to the UI thread,
 * but only while the fragment has an activity.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.app.Activity;

import java.util.TimerTask;

final class TaxiTimerTask extends TimerTask {
	final FOrderWorkTaxi taxi;

	TaxiTimerTask(FOrderWorkTaxi taxi) {
		this.taxi = taxi;
	}

	@Override
	public final void run() {
		Activity activity = taxi.getActivity();
		if (activity != null)
			activity.runOnUiThread(new TaxiTimerUiTask(this));
	}
}
