/*
 * Click handler that tries to take the order held by the alarm confirmation: it shows the
 * activity's progress indicator, then sends a take request for that order id.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.view.View;

import ru.aldera.hivetaxidriverapp.network.WSOrderTryTake;
import ru.aldera.hivetaxidriverapp.ui.ActivityWork;

final class AlarmTryTakeListener implements View.OnClickListener {
  final FOrderAlarmConfirmation confirmation;

  AlarmTryTakeListener(FOrderAlarmConfirmation confirmation) {
    this.confirmation = confirmation;
  }

  @Override
  public final void onClick(View v) {
    ((ActivityWork) confirmation.getActivity()).showProgress();
    WSOrderTryTake.request(confirmation.orderId);
  }
}
