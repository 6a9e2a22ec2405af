package ru.aldera.hivetaxidriverapp.ui.money;

import android.support.v4.view.ViewPager;

/**
 * Keeps FMoney's tabs in step with the pager through updateTabs in onPageSelected.
 */
final class MoneyPageChangeListener implements ViewPager.OnPageChangeListener {

  final FMoney money;

  MoneyPageChangeListener(FMoney money) {
    this.money = money;
  }

  public final void onPageScrolled(int i, float f, int px) {
  }

  public final void onPageSelected(int i) {
    this.money.updateTabs();
  }

  public final void onPageScrollStateChanged(int i) {
  }
}
