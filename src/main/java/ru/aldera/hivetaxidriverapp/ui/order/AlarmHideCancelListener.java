/*
 * Click handler that hides the confirmation fragment's orderCancel view with GONE, so the view
 * also gives up its layout space.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.view.View;

final class AlarmHideCancelListener implements View.OnClickListener {
  final FOrderAlarmConfirmation confirmation;

  AlarmHideCancelListener(FOrderAlarmConfirmation confirmation) {
    this.confirmation = confirmation;
  }

  @Override
  public final void onClick(View view) {
    confirmation.orderCancel.setVisibility(View.GONE);
  }
}
