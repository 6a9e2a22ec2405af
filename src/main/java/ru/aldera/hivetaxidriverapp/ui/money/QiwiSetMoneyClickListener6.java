/*
 * Click handler that passes the clicked view to FPayQiwiSetMoney.onClickKey, which serves every
 * button using this class.
 */
package ru.aldera.hivetaxidriverapp.ui.money;

import android.view.View;

final class QiwiSetMoneyClickListener6 implements android.view.View.OnClickListener {

  final FPayQiwiSetMoney setMoney;

  QiwiSetMoneyClickListener6(FPayQiwiSetMoney setMoney) {
    this.setMoney = setMoney;
  }

  public final void onClick(View view) {
    this.setMoney.onClickKey(view);
  }
}
