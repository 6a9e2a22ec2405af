package ru.aldera.hivetaxidriverapp.ui.money;

import android.support.v4.view.df;

/**
 * Keeps FMoney's tabs in step with the pager through updateTabs in b(int).
 */
final class MoneyPageChangeListener implements df {

  final FMoney money;

  MoneyPageChangeListener(FMoney money) {
    this.money = money;
  }

  public final void a(int i, float f) {
  }

  public final void b(int i) {
    this.money.updateTabs();
  }

  public final void a(int i) {
  }
}
