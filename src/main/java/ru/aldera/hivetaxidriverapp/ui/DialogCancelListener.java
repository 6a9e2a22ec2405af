/*
 * Dialog button handler that only cancels the dialog, which also fires any cancel listener; the
 * button index and the stored activity are not used.
 */
package ru.aldera.hivetaxidriverapp.ui;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener {
  final ActivityWork activity;

  DialogCancelListener(ActivityWork activityWork) {
    activity = activityWork;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    dialog.cancel();
  }
}
