/*
 * Moves the period pager without animation to page 600001. Since 600001 % 3 == 1, it gives the
 * 7-day list.
 */
package ru.aldera.hivetaxidriverapp.ui.money;

import android.view.View;

final class MoneyTabTwoClickListener implements android.view.View.OnClickListener {

  final FMoney money;

  MoneyTabTwoClickListener(FMoney money) {
    this.money = money;
  }

  public final void onClick(View view) {
    this.money.statTabsViewpager.setCurrentItem(600001, false);
  }
}
