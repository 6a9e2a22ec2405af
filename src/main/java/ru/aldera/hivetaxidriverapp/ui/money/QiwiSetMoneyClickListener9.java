/*
 * Click handler that forwards the clicked view itself to FPayQiwiSetMoney.onClickKey, which
 * decides from it what to do.
 */
package ru.aldera.hivetaxidriverapp.ui.money;

import android.view.View;

final class QiwiSetMoneyClickListener9 implements android.view.View.OnClickListener {

  final FPayQiwiSetMoney setMoney;

  QiwiSetMoneyClickListener9(FPayQiwiSetMoney setMoney) {
    this.setMoney = setMoney;
  }

  public final void onClick(View view) {
    this.setMoney.onClickKey(view);
  }
}
