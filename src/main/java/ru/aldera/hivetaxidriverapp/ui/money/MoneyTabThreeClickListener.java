/*
 * Moves the period pager without animation to page 600002. Since 600002 % 3 == 2,
 * MoneyPagerAdapter builds the 30-day list.
 */
package ru.aldera.hivetaxidriverapp.ui.money;

import android.view.View;

final class MoneyTabThreeClickListener implements android.view.View.OnClickListener {

  final FMoney money;

  MoneyTabThreeClickListener(FMoney money) {
    this.money = money;
  }

  public final void onClick(View view) {
    this.money.statTabsViewpager.setCurrentItem(600002, false);
  }
}
