/*
 * Countdown that waits a fixed 100 ms, then opens the list's expanded row: it grows the comment
 * container to the comment view's height, swaps the open icon for the close icon, and hides the
 * progress indicator.
 */
package ru.aldera.hivetaxidriverapp.ui.money;

import android.os.CountDownTimer;
import android.widget.TextView;

import ru.aldera.hivetaxidriverapp.bus.HiveBus;

final class MoneyCommentHideTimer extends CountDownTimer {

  final AMoneyList moneyList;
  final TextView commentView;

  MoneyCommentHideTimer(AMoneyList moneyList, long millisInFuture, long countDownInterval, TextView commentView) {
    super(100, 100);
    this.moneyList = moneyList;
    this.commentView = commentView;
  }

  public final void onTick(long millisUntilFinished) {
  }

  public final void onFinish() {
    ru.aldera.hivetaxidriverapp.utils.ViewAnimator.animateHeight(this.moneyList.expandedItem.iMoneyListCommentContainer, this.commentView.getHeight());
    ru.aldera.hivetaxidriverapp.utils.ViewAnimator.crossFade(this.moneyList.expandedItem.iMoneyListOpen, this.moneyList.expandedItem.iMoneyListClose);
    // moneyList.expandedItem must still be set when this runs, or the lines above throw. Clearing
    // it ends this expand.
    this.moneyList.expandedItem = null;
    HiveBus.postBusHideProgress();
  }
}
