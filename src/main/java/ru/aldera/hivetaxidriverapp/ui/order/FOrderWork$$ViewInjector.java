/*
 * Wires the FOrderWork screen's views to its fields and click listeners, looking each one up in
 * `source` through the ButterKnife `Finder`. Every lookup is required, so a missing id fails
 * `inject` at once. The quoted text passed with each id names the field or method involved, for
 * that failure message. `reset` clears the fields again.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.view.View;

import butterknife.ButterKnife.Finder;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

public class FOrderWork$$ViewInjector {
  /**
   * Each clickable view gets a new listener object that holds `target`. Listeners and fields are
   * set in one pass, so `target` must not be used before this returns.
   */
  public static void inject(Finder finder, ru.aldera.hivetaxidriverapp.ui.order.FOrderWork target, Object source) {
    target.mViewPager = (android.support.v4.view.ViewPager) finder.findRequiredView(source, R.id.order_work_tabs_viewpager, "field 'mViewPager'");
    View view;
    // This one view serves as both a field and a click source, so it is cast and stored before its
    // listener is attached.
    view = finder.findRequiredView(source, R.id.order_work_action_button, "field 'orderWorkActionButton' and method 'onAcceptButtonClicked'");
    target.orderWorkActionButton = (android.widget.TextView) view;
    view.setOnClickListener(new WorkActionListener(target));
    view = finder.findRequiredView(source, R.id.order_work_cancel_button, "field 'orderWorkCancelButton' and method 'onOrderWorkCancelButtonClicked'");
    target.orderWorkCancelButton = (android.widget.TextView) view;
    view.setOnClickListener(new WorkCancelShowListener(target));
    target.toolbar = (ru.aldera.hivetaxidriverapp.ui.views.ToolbarV1) finder.findRequiredView(source, R.id.order_work_toolbar, "field 'toolbar'");
    target.orderCancel = (android.widget.FrameLayout) finder.findRequiredView(source, R.id.order_cancel, "field 'orderCancel'");
    // The two tab headers are not kept as fields. Only their listeners are attached: tab 1 gets
    // `WorkPagerPrevListener` and tab 2 gets `WorkPagerNextListener`.
    view = finder.findRequiredView(source, R.id.order_work_tabs_1, "method 'onTab1Clicked'");
    view.setOnClickListener(new WorkPagerPrevListener(target));
    view = finder.findRequiredView(source, R.id.order_work_tabs_2, "method 'onTab2Clicked'");
    view.setOnClickListener(new WorkPagerNextListener(target));
    view = finder.findRequiredView(source, R.id.order_cancel_back, "method 'onOrderCancelBackClicked'");
    view.setOnClickListener(new WorkCancelHideListener(target));
    view = finder.findRequiredView(source, R.id.order_cancel_ok, "method 'onOrderCancelOkClicked'");
    view.setOnClickListener(new WorkDeclineListener(target));
    // Array order matters: index 0 is indicator1 and index 1 is indicator2. `updateTabs` indexes
    // these arrays by the selected page number.
    target.tabIndictors = Finder.arrayOf(
        finder.findRequiredView(source, R.id.order_work_tabs_indicator1, "tabIndictors"), 
        finder.findRequiredView(source, R.id.order_work_tabs_indicator2, "tabIndictors")
    );
    target.tabNames = Finder.arrayOf(
        (android.widget.TextView) finder.findRequiredView(source, R.id.order_work_tabs_name1, "tabNames"), 
        (android.widget.TextView) finder.findRequiredView(source, R.id.order_work_tabs_name2, "tabNames")
    );
  }

  /**
   * Only the fields are nulled. The click listeners set in `inject` stay attached to their views.
   */
  public static void reset(ru.aldera.hivetaxidriverapp.ui.order.FOrderWork target) {
    target.mViewPager = null;
    target.orderWorkActionButton = null;
    target.orderWorkCancelButton = null;
    target.toolbar = null;
    target.orderCancel = null;
    target.tabIndictors = null;
    target.tabNames = null;
  }
}
