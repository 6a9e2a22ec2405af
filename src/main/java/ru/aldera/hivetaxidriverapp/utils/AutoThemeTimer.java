/*
 * Fires once about 15 s after start and, while auto mode is on, makes the stored theme item match
 * the time of day. It posts BusRecreate only when the item changes, then schedules the next check.
 */
package ru.aldera.hivetaxidriverapp.utils;

import android.os.CountDownTimer;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.BusRecreate;

final class AutoThemeTimer
	extends CountDownTimer
{

	final DriverSettings settings;

	AutoThemeTimer(DriverSettings driverSettings, long autoInterval, long interval)
	{
		super(15000L, 100L);
		settings = driverSettings;
	}

	@Override
	public final void onTick(long millisUntilFinished)
	{
	}

	@Override
	public final void onFinish()
	{
		if (settings.isAutoScreen()) {
			if (ServiceLocator.getSettings().hasCredentials()) {
				// Day needs item 0 and night needs a nonzero item. Only a mismatch writes the item
				// and posts a recreate, so a state that already matches posts nothing.
				if (DriverSettings.isDayTime() && settings.getThemeScreenItem() != 0) {
					settings.setThemeScreenItem(0);
	                App.bus.post(new BusRecreate());
				} else if (!DriverSettings.isDayTime() && settings.getThemeScreenItem() == 0) {
					settings.setThemeScreenItem(1);
	                App.bus.post(new BusRecreate());
				}
			}
			// Restarting here keeps the check recurring every 15 s while auto mode stays on; once
			// it is off, no further timer is started.
			settings.startThemeTimer();
		}
	}
}
