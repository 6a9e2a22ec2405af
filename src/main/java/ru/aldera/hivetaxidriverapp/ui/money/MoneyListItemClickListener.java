/*
 * Opens or closes one payment row in the money list. Closing shrinks the comment area to zero
 * height. Opening records the row as AMoneyList.expandedItem, then either requests order details
 * from the server behind a progress indicator, or shows the payment name and starts the list's
 * comment timer, which grows the area.
 */
package ru.aldera.hivetaxidriverapp.ui.money;

import android.view.View;
import android.widget.TextView;

import ru.aldera.hivetaxidriverapp.bus.HiveBus;
import ru.aldera.hivetaxidriverapp.network.WSPaymentDetails;
import ru.aldera.hivetaxidriverapp.network.models.WS_ReportDriverPayments;

final class MoneyListItemClickListener implements android.view.View.OnClickListener {

  final AMoneyList moneyList;
  final AMoneyList$HItem item;

  MoneyListItemClickListener(AMoneyList moneyList, AMoneyList$HItem item) {
    this.moneyList = moneyList;
    this.item = item;
  }

  public final void onClick(View view) {
    // A hidden open icon means the row is expanded, so it collapses
    // to zero height.
    if (this.item.iMoneyListOpen.getVisibility() != View.VISIBLE) {
      ru.aldera.hivetaxidriverapp.utils.ViewAnimator.animateHeight(this.item.iMoneyListCommentContainer, 0);
      ru.aldera.hivetaxidriverapp.utils.ViewAnimator.crossFade(this.item.iMoneyListClose, this.item.iMoneyListOpen);
    } else {
      WS_ReportDriverPayments payment = (WS_ReportDriverPayments) this.moneyList.getItem(this.item.position);
      // Set before the branch so that the comment timer, which reads expandedItem when it
      // finishes, acts on this row.
      this.moneyList.expandedItem = this.item;
      // Order payments load their details from the server before the comment is shown
      if (payment.acronym.equals("payment.driver_buy_order") && payment.order == null && !payment.orderRequested) {
        HiveBus.postBusShowProgress();
        WSPaymentDetails.request(payment.id);
        return;
      }
      TextView textView = this.moneyList.expandedItem.iMoneyListComment;
      textView.setText(payment.name);
      // The timer clears expandedItem when it finishes.
      this.moneyList.startCommentTimer(textView);
    }
  }
}
