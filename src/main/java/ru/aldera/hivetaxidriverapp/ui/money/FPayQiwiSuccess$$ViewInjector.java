/*
 * Binds the sum label, the phone label and the toolbar of the QIWI success screen into an
 * FPayQiwiSuccess instance, and reset nulls the same three fields. No listeners are attached here:
 * the fragment wires the finish button itself with findViewById.
 */
package ru.aldera.hivetaxidriverapp.ui.money;

import android.view.View;

import butterknife.ButterKnife.Finder;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

public class FPayQiwiSuccess$$ViewInjector {
  public static void inject(Finder finder, ru.aldera.hivetaxidriverapp.ui.money.FPayQiwiSuccess target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.f_fpfinish_money_text_summa, "field 'textViewSumma'");
    target.textViewSumma = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.f_fpfinish_money_text_phone, "field 'textViewPhone'");
    target.textViewPhone = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.qiwi_toolbar, "field 'toolbar'");
    target.toolbar = (ru.aldera.hivetaxidriverapp.ui.views.ToolbarV1) view;
  }

  public static void reset(ru.aldera.hivetaxidriverapp.ui.money.FPayQiwiSuccess target) {
    target.textViewSumma = null;
    target.textViewPhone = null;
    target.toolbar = null;
  }
}
