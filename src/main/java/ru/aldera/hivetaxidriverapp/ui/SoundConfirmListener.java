package ru.aldera.hivetaxidriverapp.ui;

import android.content.DialogInterface;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.utils.DriverSettings;

/**
 * selection[0] holds the highlighted index, or -1 when nothing was picked.
 */
final class SoundConfirmListener implements DialogInterface.OnClickListener {
  final FSettingsDrivers fragment;
  final int[] selection;
  final String key;

  SoundConfirmListener(FSettingsDrivers f, int[] i, String s) {
    fragment = f;
    selection = i;
    key = s;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int which) {
    // With -1 the stored value is left unchanged and any preview keeps playing.
    if (selection[0] != -1) {
      App.appSettings.setIntPref(key, selection[0]);
      if (fragment.ringtone != null && fragment.ringtone.isPlaying())
        fragment.ringtone.stop();
    }

    // Theme item 2 means automatic day/night selection
    if ("theme_drivers_screen_item".equals(key)) {
      // This runs after saving, so a freshly picked item 2 takes effect here and is then replaced
      // by 0 by day or 1 at night.
      if (App.appSettings.getThemeScreenItem() == 2) {
        App.appSettings.setAutoScreen(true);
        App.appSettings.startThemeTimer();
        App.appSettings.setThemeScreenItem(DriverSettings.isDayTime() ? 0 : 1);
      }
      else
        App.appSettings.setAutoScreen(false);
    }

    // Recreate to apply the change. This is skipped when the fragment is detached.
    ActivityWork activity = (ActivityWork) fragment.getActivity();
    if (activity != null)
      activity.recreate();
  }
}
