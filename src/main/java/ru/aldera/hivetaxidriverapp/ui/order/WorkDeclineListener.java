/*
 * Click handler for declining the order held by the work fragment: it shows the activity's
 * progress indicator, then sends a decline request for that id.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.view.View;

import ru.aldera.hivetaxidriverapp.network.WSOrderDecline;
import ru.aldera.hivetaxidriverapp.ui.ActivityWork;

final class WorkDeclineListener implements View.OnClickListener {
  final FOrderWork work;

  WorkDeclineListener(FOrderWork work) {
    this.work = work;
  }

  @Override
  public final void onClick(View v) {
    ((ActivityWork) work.getActivity()).showProgress();
    WSOrderDecline.request(work.orderId);
  }
}
