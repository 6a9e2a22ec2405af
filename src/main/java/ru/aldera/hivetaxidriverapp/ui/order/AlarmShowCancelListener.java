/*
 * Click handler that reveals the confirmation fragment's orderCancel view.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.view.View;

import ru.aldera.hivetaxidriverapp.ServiceLocator;

final class AlarmShowCancelListener implements View.OnClickListener {
  final FOrderAlarmConfirmation confirmation;

  AlarmShowCancelListener(FOrderAlarmConfirmation confirmation) {
    this.confirmation = confirmation;
  }

  @Override
  public final void onClick(View v) {
    // The view is shown only while the data store still finds the order; for an id it no longer
    // knows, the click does nothing.
    if (ServiceLocator.getDataStore().orders.findOrder(confirmation.orderId) != null) {
      confirmation.orderCancel.setVisibility(View.VISIBLE);
    }
  }
}
