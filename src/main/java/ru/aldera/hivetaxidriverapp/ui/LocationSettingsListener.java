/*
 * Dialog button handler that opens the system location source settings; it ignores which button
 * was pressed, so it must only be attached to the button meant to open them.
 */
package ru.aldera.hivetaxidriverapp.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

final class LocationSettingsListener implements DialogInterface.OnClickListener {
  final ActivityWork activity;

  LocationSettingsListener(ActivityWork activityWork) {
    activity = activityWork;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
  }
}
