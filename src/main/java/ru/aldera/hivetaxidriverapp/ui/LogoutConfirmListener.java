/*
 * Logs the driver out on confirmation: it wipes the stored settings, the app preferences and the
 * "loginActivity" shared preferences, closes the dialog, and then deactivates the app and replaces
 * the current activity with ActivityStart.
 */
package ru.aldera.hivetaxidriverapp.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import ru.aldera.hivetaxidriverapp.ActivityStart;
import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.ServiceLocator;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {
  final FSettingsDrivers fragment;

  LogoutConfirmListener(FSettingsDrivers f) {
    fragment = f;
  }

  @Override
  public final void onClick(DialogInterface v, int which) {
    ServiceLocator.getSettings().clearAll();
    App.appSettings.clearPrefs();
    ServiceLocator.getAppContext().getSharedPreferences("loginActivity",
        Context.MODE_PRIVATE).edit().clear().apply();

    ActivityWork activity = (ActivityWork) fragment.getActivity();
    v.dismiss();

    // If the fragment is already detached, the stored data is still cleared but no deactivation or
    // restart happens.
    if (activity != null) {
      App.instance.deactivate();
      activity.finish();
      activity.startActivity(new Intent(activity, ActivityStart.class));
    }
  }
}
