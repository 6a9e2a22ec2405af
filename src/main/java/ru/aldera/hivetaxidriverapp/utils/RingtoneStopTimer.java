/*
 * Fixed 5 s countdown that, when it finishes, stops the ringtone at the event's key index if that
 * ringtone is still playing.
 */
package ru.aldera.hivetaxidriverapp.utils;

import android.media.Ringtone;
import android.os.CountDownTimer;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.bus.BusStopPlayRingtone;

final class RingtoneStopTimer
	extends CountDownTimer
{
	final BusStopPlayRingtone ringtoneEvent;
	final DriverSettings settings;

	RingtoneStopTimer(DriverSettings driverSettings, long millisInFuture, long countDownInterval, BusStopPlayRingtone ringtoneEvent1)
	{
		super(5000L, 100L);
		settings = driverSettings;
		ringtoneEvent = ringtoneEvent1;
	}

	@Override
	public final void onTick(long l)
	{
	}

	@Override
	public final void onFinish()
	{
		// The ringtone is looked up again by index. An out-of-range key gives null, and then
		// nothing is stopped.
		Ringtone ringtone = App.appSettings.getRingtone(ringtoneEvent.key);
		if (ringtone != null && ringtone.isPlaying()) {
			ringtone.stop();
		}
	}
}
