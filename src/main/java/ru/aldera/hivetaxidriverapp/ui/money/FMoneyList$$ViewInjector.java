/*
 * Binds the money list screen's views onto an FMoneyList instance and later releases them. inject
 * looks up each required view in source through the Finder and casts it into the matching field of
 * the target. For the three tabs it also attaches click listeners that call the target's tab
 * handlers. reset nulls the same five fields, so the fragment keeps no views after they are torn
 * down.
 */
package ru.aldera.hivetaxidriverapp.ui.money;

import android.view.View;

import butterknife.ButterKnife.Finder;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

public class FMoneyList$$ViewInjector {
  public static void inject(Finder finder, final ru.aldera.hivetaxidriverapp.ui.money.FMoneyList target, Object source) {
    View view;
    // findRequiredView is given a description naming the field and method, so a missing view can
    // be reported by name; the returned view is both stored and given a listener.
    view = finder.findRequiredView(source, R.id.money_stat_tab1, "field 'moneyTab1' and method 'onTab1Clicked'");
    target.moneyTab1 = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onTab1Clicked();
        }
      });
    view = finder.findRequiredView(source, R.id.money_stat_tab2, "field 'moneyTab2' and method 'onTab2Clicked'");
    target.moneyTab2 = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onTab2Clicked();
        }
      });
    view = finder.findRequiredView(source, R.id.money_stat_tab3, "field 'moneyTab3' and method 'onTab3Clicked'");
    target.moneyTab3 = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onTab3Clicked();
        }
      });
    view = finder.findRequiredView(source, R.id.money_list, "field 'statMoneyList'");
    target.statMoneyList = (android.widget.ListView) view;
    view = finder.findRequiredView(source, R.id.money_list_filter_copy, "field 'moneyListFilterCopy'");
    target.moneyListFilterCopy = (android.widget.LinearLayout) view;
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views themselves.
   */
  public static void reset(ru.aldera.hivetaxidriverapp.ui.money.FMoneyList target) {
    target.moneyTab1 = null;
    target.moneyTab2 = null;
    target.moneyTab3 = null;
    target.statMoneyList = null;
    target.moneyListFilterCopy = null;
  }
}
