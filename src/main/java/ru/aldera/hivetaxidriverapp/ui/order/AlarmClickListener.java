/*
 * Click handler that closes the FAlarm fragment it holds by asking the hosting ActivityWork to
 * remove it; the cast assumes that host.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.view.View;
import android.view.View.OnClickListener;

import ru.aldera.hivetaxidriverapp.ui.ActivityWork;

final class AlarmClickListener implements OnClickListener {
	final FAlarm alarm;
	
	AlarmClickListener(FAlarm alarm) {
		this.alarm = alarm;
	}

	@Override
	public final void onClick(View view) {
		((ActivityWork)alarm.getActivity()).removeFragment(alarm);
	}
}
