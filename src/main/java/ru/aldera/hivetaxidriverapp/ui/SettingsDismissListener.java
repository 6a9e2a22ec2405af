/*
 * Dialog button handler that dismisses the dialog and nothing else; the button index and the
 * stored fragment are not used.
 */
package ru.aldera.hivetaxidriverapp.ui;

import android.content.DialogInterface;

final class SettingsDismissListener implements DialogInterface.OnClickListener {
  final FSettingsDrivers fragment;

  SettingsDismissListener(FSettingsDrivers f) {
    fragment = f;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
