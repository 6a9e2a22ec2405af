/*
 * Click handler for declining the order held by the alarm confirmation: it shows the activity's
 * progress indicator, then sends a decline request for that order id.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.view.View;

import ru.aldera.hivetaxidriverapp.network.WSOrderDecline;
import ru.aldera.hivetaxidriverapp.ui.ActivityWork;

final class AlarmDeclineListener implements View.OnClickListener {
  final FOrderAlarmConfirmation confirmation;

  AlarmDeclineListener(FOrderAlarmConfirmation confirmation) {
    this.confirmation = confirmation;
  }

  @Override
  public final void onClick(View v) {
    ((ActivityWork) confirmation.getActivity()).showProgress();
    WSOrderDecline.request(confirmation.orderId);
  }
}
