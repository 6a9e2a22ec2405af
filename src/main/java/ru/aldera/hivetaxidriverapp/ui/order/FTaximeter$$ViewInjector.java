/*
 * Binds FTaximeter's toolbar, pager, idle-button parts and other button by id, and gives the
 * other, finish and idle buttons one click listener each. It also gathers the two tab indicators
 * and the two tab names into arrays in id order. reset nulls every field it set but leaves the
 * click listeners on the views.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.ui.views.ToolbarV1;

/** @noinspection ALL*/public class FTaximeter$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ru.aldera.hivetaxidriverapp.ui.order.FTaximeter target, Object source) {
    // Each lookup fails with the quoted description if its id is missing from the source.
    target.toolbar = (ToolbarV1) finder.findRequiredView(source, R.id.taxi_toolbar, "field 'toolbar'");
    target.mViewPager = (ViewPager) finder.findRequiredView(source, R.id.taxi_tabs_viewpager, "field 'mViewPager'");
    target.idleIcon = (ImageView) finder.findRequiredView(source, R.id.tt_button_idle_icon, "field 'idleIcon'");
    target.idleTextOff = (TextView) finder.findRequiredView(source, R.id.tt_button_idle_text_off, "field 'idleTextOff'");
    target.idleTextOn = (TextView) finder.findRequiredView(source, R.id.tt_button_idle_text_on, "field 'idleTextOn'");
    target.otherIcon = (ImageView) finder.findRequiredView(source, R.id.tt_other_icon, "field 'otherIcon'");
    View view;
    // The other button is both stored in buttonOther and given a listener. The finish and idle
    // buttons only get listeners, so the fragment keeps no field for them.
    view = finder.findRequiredView(source, R.id.tt_button_other, "field 'buttonOther' and method 'onOtherClicked'");
    target.buttonOther = (FrameLayout) view;
    view.setOnClickListener(
      new TaximeterSwitchClickListener(target)
    );
    view = finder.findRequiredView(source, R.id.tt_button_finish, "method 'onFinishClicked'");
    view.setOnClickListener(
      new TaximeterReestimateClickListener(target)
    );
    view = finder.findRequiredView(source, R.id.tt_button_idle, "method 'onIdleButtonClicked'");
    view.setOnClickListener(
      new TaximeterIdleClickListener(target)
    );
    // Index 0 holds the first tab's view and index 1 the second, matching the id order in the
    // @InjectViews annotations.
    target.tabIndicators = ButterKnife.Finder.arrayOf(
        finder.findRequiredView(source, R.id.taxi_tabs_indicator1, "tabIndictors")
        , finder.findRequiredView(source, R.id.taxi_tabs_indicator2, "tabIndictors")
    );
    target.tabNames = ButterKnife.Finder.arrayOf(new TextView[] {
        (TextView) finder.findRequiredView(source, R.id.taxi_tabs_name1, "tabNames")
        ,         (TextView) finder.findRequiredView(source, R.id.taxi_tabs_name2, "tabNames")
        });
  }

  public static void reset(ru.aldera.hivetaxidriverapp.ui.order.FTaximeter target) {
    target.toolbar = null;
    target.mViewPager = null;
    target.idleIcon = null;
    target.idleTextOff = null;
    target.idleTextOn = null;
    target.otherIcon = null;
    target.buttonOther = null;
    target.tabIndicators = null;
    target.tabNames = null;
  }
}
