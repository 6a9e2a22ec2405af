/*
 * Click handler that closes the alarm confirmation fragment, then asks the hosting ActivityWork to
 * show the extra order whose id that fragment holds.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.view.View;

import ru.aldera.hivetaxidriverapp.ui.ActivityWork;

final class AlarmConfirmListener implements View.OnClickListener {
  final FOrderAlarmConfirmation confirmation;

  AlarmConfirmListener(FOrderAlarmConfirmation confirmation) {
    this.confirmation = confirmation;
  }

  /**
   * The fragment is removed first, and the extra order is shown after, using the order id still
   * held by the removed fragment.
   */
  @Override
  public final void onClick(View v) {
    ((ActivityWork) confirmation.getActivity()).removeFragment(confirmation);
    ((ActivityWork) confirmation.getActivity()).showExtraOrder(confirmation.orderId);
  }
}
