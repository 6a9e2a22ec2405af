/*
 * Plays notification sounds by index 0 to 6. An index with a ringtone preference plays the
 * user-chosen ringtone; otherwise a bundled raw sound plays through SoundPool on a new thread.
 * Each ringtone play first stops the previous one and posts BusStopPlayRingtone, so DriverSettings
 * stops it after 5 s. stopSound halts both the current ringtone and any looping stream.
 */
package ru.aldera.hivetaxidriverapp.utils;

import android.media.AudioManager;
import android.media.Ringtone;
import android.media.SoundPool;
import android.util.Log;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.BusStopPlayRingtone;
import ru.aldera.hivetaxidriverapp.driver.RadarSettings;
import ru.aldera.hivetaxidriverapp.driver.RadarTemplate;
import ru.aldera.hivetaxidriverapp.kuzmich.R;

public final class SoundPlayer
{
	SoundPool soundPool;
	/**
	 * Seven slots, one per entry in soundResIds; -1 marks a sample that is not loaded yet.
	 */
	int[] soundIds = {-1, -1, -1, -1, -1, -1, -1};
	int[] soundResIds;
	private Ringtone currentRingtone;
	int playingStreamId = 0;

	public SoundPlayer()
	{
		soundPool = new SoundPool(10, AudioManager.STREAM_ALARM, 0);
		soundResIds =  new int[] {R.raw.beep, R.raw.confirm, R.raw.offer1, R.raw.offer2,
								  R.raw.work_order, R.raw.change_call, R.raw.pre_order};
	}

	public final void playSound(int i, boolean repeat)
	{
		// Index 6 plays only while enabled_pre_order is on, and that preference defaults to true.
		if (App.appSettings.getBoolPref("enabled_pre_order") || i != 6) {
			RadarSettings radarSettings = ServiceLocator.getDataStore().radarSettingsStore.loadSettings();
			RadarTemplate template = radarSettings.getActiveTemplate();
			// Index 0 is muted when the radar settings are flagged and the active template is
			// disabled.
			if (radarSettings.flagged && !template.enabled && i == 0) {
				return;
			}
			try {
				if (currentRingtone != null && currentRingtone.isPlaying()) {
					currentRingtone.stop();
				}
				int ringtoneNum = -1;
				switch (i) {
					case 0:
						ringtoneNum = App.appSettings.getIntPref("got_new_order");
						break;

					case 2:
						ringtoneNum = App.appSettings.getIntPref("order_offer");
						break;

					case 3:
						ringtoneNum = App.appSettings.getIntPref("order_offer");
						break;

					case 6:
						ringtoneNum = App.appSettings.getIntPref("pre_order");
						break;
				}


				// -1 is the getIntPref default, so an unset preference falls back to the bundled
				// sound. Indices 1, 4 and 5 always use the bundled sound.
				if (ringtoneNum != -1) {
					currentRingtone = App.appSettings.getRingtone(ringtoneNum);
					final Ringtone ringtone = currentRingtone;
					App.bus.post(new BusStopPlayRingtone(ringtoneNum));
					if (ringtone != null)
						ringtone.play();
				} else {
					// repeat reaches only SoundPlayTask, so only the SoundPool path can loop.
					if (i >= 0 && i < soundIds.length)
						new Thread(new SoundPlayTask(this, i, repeat)).start();
				}
			} catch (Exception e) {
				Log.e("test", "sound play crash", e);
			}
		}
	}

	public final void stopSound()
	{
		final Ringtone ringtone = currentRingtone;

		if (ringtone != null && ringtone.isPlaying()) {
			ringtone.stop();
		}

		if (playingStreamId != 0) {
			soundPool.stop(playingStreamId);
		}

		// Resetting to 0 makes a second stopSound skip soundPool.stop.
		playingStreamId = 0;
	}


}
