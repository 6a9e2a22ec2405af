/*
 * Click handler that reveals the work fragment's orderCancel view, but only while the data store
 * still finds that fragment's order id.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.view.View;

import ru.aldera.hivetaxidriverapp.ServiceLocator;

final class WorkCancelShowListener implements View.OnClickListener {
  final FOrderWork work;

  WorkCancelShowListener(FOrderWork work) {
    this.work = work;
  }

  @Override
  public final void onClick(View v) {
    if (ServiceLocator.getDataStore().orders.findOrder(work.orderId) != null) {
      work.orderCancel.setVisibility(View.VISIBLE);
    }
  }
}
