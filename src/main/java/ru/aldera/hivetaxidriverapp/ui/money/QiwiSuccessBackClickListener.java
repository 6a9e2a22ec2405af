/*
 * Click handler on the success screen that acts like the system back button by calling
 * onBackPressed on the fragment's hosting activity.
 */
package ru.aldera.hivetaxidriverapp.ui.money;

import android.view.View;

import ru.aldera.hivetaxidriverapp.ui.ActivityWork;

final class QiwiSuccessBackClickListener implements android.view.View.OnClickListener {

  final FPayQiwiSuccess success;

  QiwiSuccessBackClickListener(FPayQiwiSuccess success) {
    this.success = success;
  }

  public final void onClick(View view) {
    this.success.getActivity().onBackPressed();
  }
}
