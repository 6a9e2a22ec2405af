/*
 * Click handler that calls FMoneyList.onTab2Clicked. The clicked view is not used.
 */
package ru.aldera.hivetaxidriverapp.ui.money;

import android.view.View;

final class MoneyListSecondClickListener implements android.view.View.OnClickListener {

  final FMoneyList moneyList;

  MoneyListSecondClickListener(FMoneyList moneyList) {
    this.moneyList = moneyList;
  }

  public final void onClick(View view) {
    this.moneyList.onTab2Clicked();
  }
}
