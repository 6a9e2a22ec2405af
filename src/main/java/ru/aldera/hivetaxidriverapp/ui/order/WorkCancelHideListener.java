/*
 * Click handler that hides the work fragment's orderCancel view with GONE, so it takes no layout
 * space.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.view.View;

final class WorkCancelHideListener implements View.OnClickListener {
  final FOrderWork work;

  WorkCancelHideListener(FOrderWork work) {
    this.work = work;
  }

  @Override
  public final void onClick(View view) {
    work.orderCancel.setVisibility(View.GONE);
  }
}
