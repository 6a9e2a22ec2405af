/*
 * Wires FTaximeterOther's four buttons by id. The add-address view is also stored in emptyView,
 * and each of the four buttons gets its own click listener object. reset clears only emptyView,
 * the one field it set.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

/** @noinspection ALL*/public class FTaximeterOther$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ru.aldera.hivetaxidriverapp.ui.order.FTaximeterOther target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if an id is absent from the source.
    view = finder.findRequiredView(source, R.id.t_o_add_adress, "field 'emptyView' and method 'onAddAdress'");
    target.emptyView = view;
    view.setOnClickListener(
      new TaximeterOtherFirstClickListener(target)
    );
    view = finder.findRequiredView(source, R.id.t_o_show_taximeter, "method 'onShowTaximeter'");
    view.setOnClickListener(
      new TaximeterOtherSecondClickListener(target)
    );
    view = finder.findRequiredView(source, R.id.t_o_show_order_info, "method 'onShowOrderWorkInfo'");
    view.setOnClickListener(
      new TaximeterOtherThirdClickListener(target)
    );
    view = finder.findRequiredView(source, R.id.t_o_show_navi, "method 'onShowNavi'");
    view.setOnClickListener(
      new TaximeterOtherBackClickListener(target)
    );
  }

  public static void reset(ru.aldera.hivetaxidriverapp.ui.order.FTaximeterOther target) {
    target.emptyView = null;
  }
}
