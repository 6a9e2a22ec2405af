/*
 * Wires the FOrderWorkFinish screen's views to its fields and click listeners through the
 * ButterKnife `Finder`. Every lookup is required, so a missing id fails `inject`. The quoted text
 * names the field or method for the error message. `reset` nulls the fields again.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.view.View;

import butterknife.ButterKnife.Finder;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

public class FOrderWorkFinish$$ViewInjector {
  public static void inject(Finder finder, ru.aldera.hivetaxidriverapp.ui.order.FOrderWorkFinish target, Object source) {
    target.owfTabsViewpager = (android.support.v4.view.ViewPager) finder.findRequiredView(source, R.id.owf_tabs_viewpager, "field 'owfTabsViewpager'");
    View view;
    // The action button is both a field and a click source, so it is stored before its listener is
    // attached.
    view = finder.findRequiredView(source, R.id.owf_action_button, "field 'owfActionButton' and method 'onCheckActionButtonClicked'");
    target.owfActionButton = (android.widget.TextView) view;
    view.setOnClickListener(new FinishConfirmClickListener(target));
    target.toolbar = (ru.aldera.hivetaxidriverapp.ui.views.ToolbarV1) finder.findRequiredView(source, R.id.owf_toolbar, "field 'toolbar'");
    // The tab headers are not stored as fields. They only receive the first-tab and second-tab
    // listeners.
    view = finder.findRequiredView(source, R.id.owf_tabs_1, "method 'onTab1Clicked'");
    view.setOnClickListener(new FinishFirstTabClickListener(target));
    view = finder.findRequiredView(source, R.id.owf_tabs_2, "method 'onTab2Clicked'");
    view.setOnClickListener(new FinishSecondTabClickListener(target));
    // Index 0 is indicator1 and index 1 is indicator2, matching how `updateTabs` indexes these
    // arrays.
    target.tabIndictors = Finder.arrayOf(
        finder.findRequiredView(source, R.id.owf_tabs_indicator1, "tabIndictors"), 
        finder.findRequiredView(source, R.id.owf_tabs_indicator2, "tabIndictors")
    );
    target.tabNames = Finder.arrayOf(
        (android.widget.TextView) finder.findRequiredView(source, R.id.owf_tabs_name1, "tabNames"), 
        (android.widget.TextView) finder.findRequiredView(source, R.id.owf_tabs_name2, "tabNames")
    );
  }

  /**
   * Listeners set in `inject` stay on their views. Only the field references are cleared.
   */
  public static void reset(ru.aldera.hivetaxidriverapp.ui.order.FOrderWorkFinish target) {
    target.owfTabsViewpager = null;
    target.owfActionButton = null;
    target.toolbar = null;
    target.tabIndictors = null;
    target.tabNames = null;
  }
}
