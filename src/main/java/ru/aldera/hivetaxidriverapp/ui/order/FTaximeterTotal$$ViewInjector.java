/*
 * The ButterKnife injector for FTaximeterTotal. inject binds the three value TextViews by id and
 * puts a click listener on each of the three row containers, whose descriptions name showDetails.
 * reset clears the bound fields when the view goes away.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

public class FTaximeterTotal$$ViewInjector {
  public static void inject(Finder finder, final FTaximeterTotal target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, and its message names the
    // field or method given as the last argument.
    target.totalValue = (TextView) finder.findRequiredView(source, R.id.tt_total_value, "field 'totalValue'");
    target.distanceValue = (TextView) finder.findRequiredView(source, R.id.tt_distance_value, "field 'distanceValue'");
    target.timeValue = (TextView) finder.findRequiredView(source, R.id.tt_time_value, "field 'timeValue'");
    view = finder.findRequiredView(source, R.id.tt_total, "method 'showDetails'");
    view.setOnClickListener(new TaximeterTotalFirstClickListener(target));
    view = finder.findRequiredView(source, R.id.tt_distance, "method 'showDetails'");
    view.setOnClickListener(new TaximeterTotalSecondClickListener(target));
    view = finder.findRequiredView(source, R.id.tt_time, "method 'showDetails'");
    view.setOnClickListener(new TaximeterTotalThirdClickListener(target));
  }

  /**
   * Only the three fields are nulled. The click listeners stay on the views being released.
   */
  public static void reset(FTaximeterTotal target) {
    target.totalValue = null;
    target.distanceValue = null;
    target.timeValue = null;
  }
}
