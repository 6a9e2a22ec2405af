/*
 * Click handler that moves the endless period pager straight to page 600000, with no scroll
 * animation.
 */
package ru.aldera.hivetaxidriverapp.ui.money;

import android.view.View;

final class MoneyTabOneClickListener implements android.view.View.OnClickListener {

  final FMoney money;

  MoneyTabOneClickListener(FMoney money) {
    this.money = money;
  }

  public final void onClick(View view) {
    // 600000 % 3 == 0 selects the first period page
    this.money.statTabsViewpager.setCurrentItem(600000, false);
  }
}
