/*
 * Binds the three filter tabs of an AMoneyList$HFilter to views found in source. Each tab is
 * stored as a TextView field and gets a click listener built around the same holder. reset drops
 * the field references again.
 */
package ru.aldera.hivetaxidriverapp.ui.money;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

public class AMoneyList$HFilter$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ru.aldera.hivetaxidriverapp.ui.money.AMoneyList$HFilter target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing from the filter
    // layout, so all three tab ids must exist in it.
    view = finder.findRequiredView(source, R.id.money_list_filter_tab1, "field 'moneyListFilterTab1' and method 'onTab1Clicked'");
    target.moneyListFilterTab1 = (TextView) view;
    view.setOnClickListener(
      new ru.aldera.hivetaxidriverapp.ui.money.MoneyFilterAllClickListener(target)
    );
    view = finder.findRequiredView(source, R.id.money_list_filter_tab2, "field 'moneyListFilterTab2' and method 'onTab2Clicked'");
    target.moneyListFilterTab2 = (TextView) view;
    view.setOnClickListener(
      new ru.aldera.hivetaxidriverapp.ui.money.MoneyFilterTodayClickListener(target)
    );
    view = finder.findRequiredView(source, R.id.money_list_filter_tab3, "field 'moneyListFilterTab3' and method 'onTab3Clicked'");
    target.moneyListFilterTab3 = (TextView) view;
    view.setOnClickListener(
      new ru.aldera.hivetaxidriverapp.ui.money.MoneyFilterWeekClickListener(target)
    );
  }

  /**
   * Only the fields are nulled; the click listeners stay attached to the views.
   */
  public static void reset(ru.aldera.hivetaxidriverapp.ui.money.AMoneyList$HFilter target) {
    target.moneyListFilterTab1 = null;
    target.moneyListFilterTab2 = null;
    target.moneyListFilterTab3 = null;
  }
}
