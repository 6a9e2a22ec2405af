/*
 * Binds the phone selection screen's spinner and toolbar into an FPayQiwiSelectPhone instance and
 * wires two buttons to its handlers. inject must run on the inflated layout before the fragment
 * uses these fields, and reset nulls only the two stored fields.
 */
package ru.aldera.hivetaxidriverapp.ui.money;

import android.view.View;

import butterknife.ButterKnife.Finder;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

public class FPayQiwiSelectPhone$$ViewInjector {
  public static void inject(Finder finder, final ru.aldera.hivetaxidriverapp.ui.money.FPayQiwiSelectPhone target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.select_phone_spinner, "field 'spinner'");
    target.spinner = (android.widget.Spinner) view;
    view = finder.findRequiredView(source, R.id.qiwi_toolbar, "field 'toolbar'");
    target.toolbar = (ru.aldera.hivetaxidriverapp.ui.views.ToolbarV1) view;
    // The select and tutorial buttons are not stored on the target; they are looked up only to
    // attach listeners, and each listener forwards the click to the named fragment method.
    view = finder.findRequiredView(source, R.id.select_phone_button, "method 'onClickButtonSelectPhone'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClickButtonSelectPhone();
        }
      });
    view = finder.findRequiredView(source, R.id.pay_qiwi_howtutorial, "method 'onShowTutorial'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onShowTutorial();
        }
      });
  }

  public static void reset(ru.aldera.hivetaxidriverapp.ui.money.FPayQiwiSelectPhone target) {
    target.spinner = null;
    target.toolbar = null;
  }
}
