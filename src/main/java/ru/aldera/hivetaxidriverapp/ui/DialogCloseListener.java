/*
 * Click handler that dismisses its dialog and then asks the activity to exit the app, so the
 * dialog window is closed while the activity still exists.
 */
package ru.aldera.hivetaxidriverapp.ui;

import android.app.Dialog;
import android.view.View;

final class DialogCloseListener implements View.OnClickListener {
  final ActivityWork activity;
  final Dialog dialog;

  DialogCloseListener(ActivityWork activityWork, Dialog dialog) {
    this.activity = activityWork;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    dialog.dismiss();
    activity.exitApp();
  }
}
