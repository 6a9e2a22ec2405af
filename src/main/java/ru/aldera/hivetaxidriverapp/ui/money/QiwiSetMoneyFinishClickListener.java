/*
 * Click handler that calls FPayQiwiSetMoney.onClickSend, ignoring which view was clicked.
 */
package ru.aldera.hivetaxidriverapp.ui.money;

import android.view.View;

final class QiwiSetMoneyFinishClickListener implements android.view.View.OnClickListener {

  final FPayQiwiSetMoney setMoney;

  QiwiSetMoneyFinishClickListener(FPayQiwiSetMoney setMoney) {
    this.setMoney = setMoney;
  }

  public final void onClick(View view) {
    this.setMoney.onClickSend();
  }
}
