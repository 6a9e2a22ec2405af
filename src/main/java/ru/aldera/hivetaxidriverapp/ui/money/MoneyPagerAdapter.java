package ru.aldera.hivetaxidriverapp.ui.money;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Index 600000 from the tab listeners maps to 1 day, 600001 to 7 and 600002 to 30.
 */
public final class MoneyPagerAdapter extends FragmentPagerAdapter {

  final FMoney money;

  public MoneyPagerAdapter(FMoney money, FragmentManager manager) {
    super(manager);
    this.money = money;
  }

  // Pages repeat in cycles of three: 1, 7 and 30 days
  public final Fragment getItem(int i) {
    return i % 3 == 0 ? FMoneyList.newInstance(1) : i % 3 == 1 ? FMoneyList.newInstance(7) : FMoneyList.newInstance(30);
  }

  public final CharSequence getPageTitle(int position) {
    return "";
  }

  // The pager is endless: it starts at page 600000 and can be swiped either way
  public final int getCount() {
    return Integer.MAX_VALUE;
  }
}
