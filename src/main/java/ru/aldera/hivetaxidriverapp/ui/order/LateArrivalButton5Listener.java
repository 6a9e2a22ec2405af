/*
 * Click handler for one late-arrival delay button; it forwards the clicked view itself to
 * onDelayButtonClicked.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.view.View;

final class LateArrivalButton5Listener implements View.OnClickListener {
  final FOrderLateArrival arrival;

  LateArrivalButton5Listener(FOrderLateArrival arrival) {
    this.arrival = arrival;
  }

  @Override
  public final void onClick(View view) {
    arrival.onDelayButtonClicked(view);
  }
}
