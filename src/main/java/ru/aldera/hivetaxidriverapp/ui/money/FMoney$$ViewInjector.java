/*
 * Binds the money fragment's views: the pager and toolbar fields, a click listener for each tab
 * header, and two three-element arrays of tab indicators and tab names. reset nulls those four
 * fields.
 */
package ru.aldera.hivetaxidriverapp.ui.money;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.ui.views.ToolbarV1;

public class FMoney$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FMoney target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.stat_tabs_viewpager, "field 'statTabsViewpager'");
    target.statTabsViewpager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.money_toolbar, "field 'toolbar'");
    target.toolbar = (ToolbarV1) view;
    // The three tab views are not stored; each one only gets a listener that holds the fragment.
    view = finder.findRequiredView(source, R.id.stat_tabs_1, "method 'onTab1Clicked'");
    view.setOnClickListener(
      new ru.aldera.hivetaxidriverapp.ui.money.MoneyTabOneClickListener(target)
    );
    view = finder.findRequiredView(source, R.id.stat_tabs_2, "method 'onTab2Clicked'");
    view.setOnClickListener(
      new ru.aldera.hivetaxidriverapp.ui.money.MoneyTabTwoClickListener(target)
    );
    view = finder.findRequiredView(source, R.id.stat_tabs_3, "method 'onTab3Clicked'");
    view.setOnClickListener(
      new ru.aldera.hivetaxidriverapp.ui.money.MoneyTabThreeClickListener(target)
    );
    // Array order follows ids 1, 2 and 3, which lets FMoney.updateTabs treat index 0 as the first
    // tab; the quoted name appears only in the error raised when an id is missing.
    target.tabIndicators = ButterKnife.Finder.arrayOf(
        finder.findRequiredView(source, R.id.stat_tabs_indicator1, "tabIndictors"), 
        finder.findRequiredView(source, R.id.stat_tabs_indicator2, "tabIndictors"), 
        finder.findRequiredView(source, R.id.stat_tabs_indicator3, "tabIndictors")
     );
    target.tabNames = ButterKnife.Finder.arrayOf(
        (TextView) finder.findRequiredView(source, R.id.stat_tabs_name1, "tabNames"), 
        (TextView) finder.findRequiredView(source, R.id.stat_tabs_name2, "tabNames"), 
        (TextView) finder.findRequiredView(source, R.id.stat_tabs_name3, "tabNames")
     );
  }

  /**
   * The click listeners on the tab views stay in place; only the field references are dropped.
   */
  public static void reset(FMoney target) {
    target.statTabsViewpager = null;
    target.toolbar = null;
    target.tabIndicators = null;
    target.tabNames = null;
  }
}
