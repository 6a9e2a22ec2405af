/*
 * Singleton holding driver preferences in a private SharedPreferences file, plus the device
 * ringtone list read once at creation. Theme selection combines the auto flag, the stored theme
 * item and isDayTime. In auto mode, getTheme and AutoThemeTimer keep restarting a 15 s check
 * through startThemeTimer. Each BusStopPlayRingtone event replaces the pending RingtoneStopTimer,
 * so the ringtone named by the latest event is stopped 5 s later if it is still playing.
 */
package ru.aldera.hivetaxidriverapp.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.CountDownTimer;

import com.squareup.otto.Subscribe;

import java.util.Calendar;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.bus.BusStopPlayRingtone;
import ru.aldera.hivetaxidriverapp.kuzmich.R;

/**
 * Класс настраиваемых параметров приложения.
 * Также есть методы, связанные с темами (день/вечер) и рингтонами
 */
public final class DriverSettings
{

	private String[] ringtoneTitles = null;
	private Ringtone[] ringtones;
	private CountDownTimer themeTimer;
	private CountDownTimer ringtoneTimer;
	private SharedPreferences prefs;
	private int dayStart = 0;
	private int nightStart = 0;
	private static DriverSettings instance;

	//singleton pattern
	private DriverSettings(String[] ringtoneTitles, Ringtone[] ringtones, Context appContext)
	{
		this.ringtoneTitles = ringtoneTitles;
		this.ringtones = ringtones;
		prefs = appContext.getSharedPreferences("preferences_drivers", Context.MODE_PRIVATE);
	}

	/**
	 * Создание синглтона
	 */
	public static synchronized DriverSettings getInstance(Context appContext)
	{
		// Only the first call builds the instance; later calls return it and ignore their context.
		// Array positions follow the RingtoneManager cursor, so getRingtone(i) and
		// getRingtoneTitle(i) share one index.
		if (instance == null) {
			RingtoneManager ringtoneManager = new RingtoneManager(appContext);
			ringtoneManager.setType(RingtoneManager.TYPE_ALL);
			Cursor ringCursor = ringtoneManager.getCursor();
			int ringtoneCount = ringCursor.getCount();

			String[] ringtoneTitles = new String[ringtoneCount];
			Uri[] ringtoneUris = new Uri[ringtoneCount];
			Ringtone[] ringtones = new Ringtone[ringtoneCount];

			int i = 0;
			while (i < ringtoneCount) {
				Ringtone ringtone = ringtoneManager.getRingtone(i);
				ringtones[i] = ringtone;
				ringtoneUris[i] = ringtoneManager.getRingtoneUri(i);
				// A null ringtone gets an empty title, so the title array has no null entries.
				ringtoneTitles[i] = ringtone != null ? ringtone.getTitle(appContext) : "";
				++i;
			}

			instance = new DriverSettings(ringtoneTitles, ringtones, appContext);

			// Registering on the bus routes BusStopPlayRingtone events to onBusStopPlayRingtone.
			App.bus.register(instance);
		}
		return instance;
	}

	/**
	 * Идентификатор стиля. Зависит от переключателя и от времени суток, если переключатель установлен в "авто"
	 */
	public final int getTheme()
	{
		int theme = R.style.AppTheme_Light;

		if (isAutoScreen()) {
			// Auto mode follows isDayTime. Every call restarts the 15 s check, so each theme
			// request pushes the next check back.
			theme = isDayTime() ? R.style.AppTheme_Light : R.style.AppTheme_Dark;
			startThemeTimer();
		} else if (getThemeScreenItem() != 0) {
			theme = R.style.AppTheme_Dark;

		}

		return theme;
	}

	public final void clearPrefs()
	{
		prefs.edit().clear().apply();
	}

	public final int getThemeScreenItem()
	{
		return prefs.getInt("theme_drivers_screen_item", 0);
	}

	public final void setThemeScreenItem(int i)
	{
		prefs.edit().putInt("theme_drivers_screen_item", i).apply();
	}

	public final Ringtone getRingtone(int i)
	{
		// Out-of-range indices, including the -1 that getIntPref returns for a missing key, yield
		// null instead of throwing.
		return i >= 0 && i < ringtones.length ? ringtones[i] : null;
	}

	public final String getRingtoneTitle(int i)
	{
		return i >= 0 && i < ringtoneTitles.length ? ringtoneTitles[i] : "";
	}

	@Subscribe
	public final void onBusStopPlayRingtone(BusStopPlayRingtone busStopPlayRingtone)
	{
		// Cancelling the previous timer means only the most recent event's 5 s countdown finishes.
		// An earlier ringtone is not stopped by its own timer.
		if (ringtoneTimer != null) {
			ringtoneTimer.cancel();
		}

		ringtoneTimer = new RingtoneStopTimer(DriverSettings.this, 5000L, 100L, busStopPlayRingtone);
		ringtoneTimer.start();
	}

	/**
	 * Установить новый таймаут для проверки смены темы. В случае наступления времени, когда нужно переключиться,
	 * произойдёт смена значения темы
	 */
	public final void startThemeTimer()
	{
		// Cancelling first keeps at most one theme timer pending, so repeated calls postpone the
		// check instead of stacking checks.
		if (themeTimer != null) {
			themeTimer.cancel();
		}		themeTimer = new AutoThemeTimer(DriverSettings.this, 15000L, 100L);
		themeTimer.start();
	}

	/**
	 *
	 * @return второй аргумент, если выбрана тёмная тема, иначе первый
	 */
	public final int selectByScreenItem(int day_screen_item_2, int night_screen_item_2)
	{
		return getThemeScreenItem() != 0 ? night_screen_item_2 : day_screen_item_2;
	}
	
	public final String[] getRingtoneTitles()
	{
		return ringtoneTitles;
	}

	public static boolean isDayTime()
	{
		Calendar calendar = Calendar.getInstance();
		int hour = calendar.get(Calendar.HOUR_OF_DAY);
		int minutes = calendar.get(Calendar.MINUTE);
		// Time is encoded as HHMM, e.g. 19:05 becomes 1905, and compared directly with
		// App.appSettings dayStart and nightStart.
		int time = hour * 100 + minutes;

		// A zero start value triggers SunTimeCalculator.updateSunTimes before the comparison.
		if (App.appSettings.dayStart == 0) {
			new SunTimeCalculator().updateSunTimes();
		}
		// Both bounds are strict. With dayStart 700 and nightStart 2000, 19:59 (1959) counts as
		// day, while 7:00 (700) and 20:00 (2000) do not.
		if (time > App.appSettings.dayStart) {
			if (App.appSettings.nightStart == 0) {
				new SunTimeCalculator().updateSunTimes();
			}
			if (time < App.appSettings.nightStart) {
				return true;
			}
		}
		return false;
	}

	public final boolean isAutoScreen()
	{
		// Auto mode defaults to on when the key has never been written.
		return prefs.getBoolean("key_auto_screen", true);
	}

	public final void setAutoScreen(boolean z)
	{
		prefs.edit().putBoolean("key_auto_screen", z).apply();
	}


	public final void setDayStart(int i)
	{
		dayStart = i;
	}

	public final void setNightStart(int i)
	{
		nightStart = i;
	}

	/**
	 * Missing int keys read as -1, which SoundPlayer treats as no ringtone chosen. Missing boolean
	 * keys read as true.
	 */
	public final int getIntPref(String str) {return prefs.getInt(str, -1);}

	public final void setIntPref(String str, int i) {prefs.edit().putInt(str, i).apply();}

	public final void setBoolPref(String s, boolean b) {prefs.edit().putBoolean(s, b).apply();}

	public final boolean getBoolPref(String s) {return prefs.getBoolean(s, true);}

	public final int getDriversNavi()
	{
		return prefs.getInt("driversNavi", 0);
	}

	public final void setDriversNavi(int i)
	{
		prefs.edit().putInt("driversNavi", i).apply();
	}
}
