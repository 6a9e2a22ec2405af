/*
 * Click handler that calls FMoneyList.onTab3Clicked. The clicked view is not used.
 */
package ru.aldera.hivetaxidriverapp.ui.money;

import android.view.View;

final class MoneyListThirdClickListener implements android.view.View.OnClickListener {

  final FMoneyList moneyList;

  MoneyListThirdClickListener(FMoneyList moneyList) {
    this.moneyList = moneyList;
  }

  public final void onClick(View view) {
    this.moneyList.onTab3Clicked();
  }
}
