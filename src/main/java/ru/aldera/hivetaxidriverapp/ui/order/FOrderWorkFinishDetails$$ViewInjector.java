/*
 * Binds the detail fragment's view fields to the views with matching ids and clears them again.
 * inject looks up each id through the ButterKnife finder, casts the view to the field's type and
 * assigns it. reset sets the same six fields back to null. The fragment's code reads these fields,
 * so inject has to run before it does.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import butterknife.ButterKnife.Finder;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

public class FOrderWorkFinishDetails$$ViewInjector {
  /**
   * findRequiredView raises an error when the id is absent from the layout, and the quoted string
   * names the field in that error. A mistyped view class fails at the cast instead.
   */
  public static void inject(Finder finder, final ru.aldera.hivetaxidriverapp.ui.order.FOrderWorkFinishDetails target, Object source) {
    target.owfdMinimalka = (ru.aldera.hivetaxidriverapp.ui.order.VDetailLine) finder.findRequiredView(source, R.id.owfd_minimalka, "field 'owfdMinimalka'");
    target.owfdDist = (ru.aldera.hivetaxidriverapp.ui.order.VDetailLine) finder.findRequiredView(source, R.id.owfd_dist, "field 'owfdDist'");
    target.owfdTime = (ru.aldera.hivetaxidriverapp.ui.order.VDetailLine) finder.findRequiredView(source, R.id.owfd_time, "field 'owfdTime'");
    target.owfdIdle = (ru.aldera.hivetaxidriverapp.ui.order.VDetailLine) finder.findRequiredView(source, R.id.owfd_idle, "field 'owfdIdle'");
    target.owfdIdleBS = (ru.aldera.hivetaxidriverapp.ui.order.VDetailLine) finder.findRequiredView(source, R.id.owfd_idle_bs, "field 'owfdIdleBS'");
    target.owfdCashList = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.owfd_cash_list, "field 'owfdCashList'");
  }

  /**
   * Any field added to inject has to be cleared here as well, or the fragment keeps a reference to
   * a view from a layout that is gone.
   */
  public static void reset(ru.aldera.hivetaxidriverapp.ui.order.FOrderWorkFinishDetails target) {
    target.owfdMinimalka = null;
    target.owfdDist = null;
    target.owfdTime = null;
    target.owfdIdle = null;
    target.owfdIdleBS = null;
    target.owfdCashList = null;
  }
}
