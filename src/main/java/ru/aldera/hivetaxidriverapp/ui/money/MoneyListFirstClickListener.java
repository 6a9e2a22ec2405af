/*
 * Click handler that calls FMoneyList.onTab1Clicked. The clicked view is not used.
 */
package ru.aldera.hivetaxidriverapp.ui.money;

import android.view.View;

final class MoneyListFirstClickListener implements android.view.View.OnClickListener {

  final FMoneyList moneyList;

  MoneyListFirstClickListener(FMoneyList moneyList) {
    this.moneyList = moneyList;
  }

  public final void onClick(View view) {
    this.moneyList.onTab1Clicked();
  }
}
