/*
 * Butter Knife binding for FOrdersTabs. inject finds the pager, toolbar, three tab buttons,
 * indicators and name labels in the source; reset nulls the stored fields. The tab buttons are not
 * stored, only given click listeners built with the fragment, so clicks reach it through them.
 */
package ru.aldera.hivetaxidriverapp.ui.orderslist;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.ui.views.ToolbarV1;

// Generated code from Butter Knife. Do not modify!
public class FOrdersTabs$$ViewInjector {
  /**
   * findRequiredView fails with the quoted description when an id is missing, so every id below
   * must exist in the inflated layout.
   */
  public static void inject(ButterKnife.Finder finder, final ru.aldera.hivetaxidriverapp.ui.orderslist.FOrdersTabs target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.orders_tabs_viewpager, "field 'mViewPager'");
    target.mViewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.order_tabs_toolbar, "field 'toolbar'");
    target.toolbar = (ToolbarV1) view;
    // The quoted method names only feed the error message; the listener instances hold the
    // fragment itself.
    view = finder.findRequiredView(source, R.id.order_tabs_1, "method 'onTab1Clicked'");
    view.setOnClickListener(new ru.aldera.hivetaxidriverapp.ui.orderslist.TabOneClickListener(
        target));
    view = finder.findRequiredView(source, R.id.order_tabs_2, "method 'onTab2Clicked'");
    view.setOnClickListener(new ru.aldera.hivetaxidriverapp.ui.orderslist.TabTwoClickListener(
        target));
    view = finder.findRequiredView(source, R.id.order_tabs_3, "method 'onTab3Clicked'");
    view.setOnClickListener(new ru.aldera.hivetaxidriverapp.ui.orderslist.TabThreeClickListener(
        target));
    // Arrays keep the listed order, so indexes 0 to 2 line up with the pager position modulo 3
    // that FOrdersTabs computes.
    target.tabIndicators = butterknife.ButterKnife.Finder.arrayOf(
        finder.findRequiredView(source, R.id.order_tabs_indicator1, "tabIndictors"),
        finder.findRequiredView(source, R.id.order_tabs_indicator2, "tabIndictors"),
        finder.findRequiredView(source, R.id.order_tabs_indicator3, "tabIndictors")
    );
    target.tabNames = butterknife.ButterKnife.Finder.arrayOf(
        (TextView) finder.findRequiredView(source, R.id.order_tabs_name1, "tabNames"),
        (TextView) finder.findRequiredView(source, R.id.order_tabs_name2, "tabNames"),
        (TextView) finder.findRequiredView(source, R.id.order_tabs_name3, "tabNames")
    );
  }

  /**
   * Only the four fields are cleared; listeners set on the tab buttons stay on those views.
   */
  public static void reset(ru.aldera.hivetaxidriverapp.ui.orderslist.FOrdersTabs target) {
    target.mViewPager = null;
    target.toolbar = null;
    target.tabIndicators = null;
    target.tabNames = null;
  }
}
