/*
 * Stores the tapped item in the one-element selection array so its creator can read the last
 * choice; for sound keys it also stops any playing preview and plays the ringtone for that item if
 * one is returned.
 */
package ru.aldera.hivetaxidriverapp.ui;

import android.content.DialogInterface;

import ru.aldera.hivetaxidriverapp.App;

final class SoundPreviewListener implements DialogInterface.OnClickListener {
  final FSettingsDrivers fragment;
  final int[] selection;
  final String key;

  SoundPreviewListener(FSettingsDrivers f, int[] i, String s) {
    fragment = f;
    selection = i;
    key = s;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int which) {
    selection[0] = which;
    // The theme list reuses this handler but has no sound, so for it only the selection is
    // recorded.
    if (!"theme_drivers_screen_item".equals(key)) {
      if (fragment.ringtone != null && fragment.ringtone.isPlaying())
        fragment.ringtone.stop();
      fragment.ringtone = App.appSettings.getRingtone(which);
      if (fragment.ringtone != null)
        fragment.ringtone.play();
    }
  }
}
