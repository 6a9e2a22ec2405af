/*
 * Resets the setting under its key to -1 after stopping any playing preview, then recreates the
 * activity so the change is shown. For the theme key it also turns automatic day/night switching
 * back on.
 */
package ru.aldera.hivetaxidriverapp.ui;

import android.content.DialogInterface;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.utils.DriverSettings;

final class ThemeSelectedListener implements DialogInterface.OnClickListener {
  final FSettingsDrivers fragment;
  final String key;

  ThemeSelectedListener(FSettingsDrivers f, String s) {
    fragment = f;
    key = s;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int which) {
    if (fragment.ringtone != null && fragment.ringtone.isPlaying())
      fragment.ringtone.stop();
    App.appSettings.setIntPref(key, -1);

    // Resetting the theme switches back to automatic day/night selection
    if ("theme_drivers_screen_item".equals(key)) {
      App.appSettings.setAutoScreen(true);
      // The timer starts before the current item is set, and the activity is recreated only after
      // every setting has been written.
      App.appSettings.startThemeTimer();
      // Day time picks item 0 and night time picks item 1.
      App.appSettings.setThemeScreenItem(DriverSettings.isDayTime() ? 0 : 1);
    }

    // A detached fragment has no activity; the settings are still saved but nothing is recreated.
    ActivityWork activity = (ActivityWork) fragment.getActivity();
    if (activity != null)
      activity.recreate();
  }
}
