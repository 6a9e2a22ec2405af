/*
 * Binds the payments list view and the toolbar of the payment methods screen into an FPayments
 * instance, and reset nulls them again; neither view gets a listener here.
 */
package ru.aldera.hivetaxidriverapp.ui.money;

import android.view.View;

import butterknife.ButterKnife.Finder;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

public class FPayments$$ViewInjector {
  public static void inject(Finder finder, ru.aldera.hivetaxidriverapp.ui.money.FPayments target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.payments_list_view, "field 'listView'");
    target.listView = (android.widget.ListView) view;
    view = finder.findRequiredView(source, R.id.fphome_toolbar, "field 'toolbar'");
    target.toolbar = (ru.aldera.hivetaxidriverapp.ui.views.ToolbarV1) view;
  }

  public static void reset(ru.aldera.hivetaxidriverapp.ui.money.FPayments target) {
    target.listView = null;
    target.toolbar = null;
  }
}
