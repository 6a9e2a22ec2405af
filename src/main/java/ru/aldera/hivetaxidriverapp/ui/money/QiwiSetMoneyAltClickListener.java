/*
 * Click handler that calls FPayQiwiSetMoney.onClickDel. The clicked view is not passed on.
 */
package ru.aldera.hivetaxidriverapp.ui.money;

import android.view.View;

final class QiwiSetMoneyAltClickListener implements android.view.View.OnClickListener {

  final FPayQiwiSetMoney setMoney;

  QiwiSetMoneyAltClickListener(FPayQiwiSetMoney setMoney) {
    this.setMoney = setMoney;
  }

  public final void onClick(View view) {
    this.setMoney.onClickDel();
  }
}
