/*
 * Click handler that ignores the clicked view and calls the late-arrival fragment's
 * onSlideMenuClicked.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.view.View;

final class LateArrivalTapListener implements View.OnClickListener {
  final FOrderLateArrival arrival;

  LateArrivalTapListener(FOrderLateArrival arrival) {
    this.arrival = arrival;
  }

  @Override
  public final void onClick(View view) {
    arrival.onSlideMenuClicked();
  }
}
