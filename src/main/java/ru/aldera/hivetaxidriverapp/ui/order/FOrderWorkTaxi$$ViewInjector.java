/*
 * Binds the three stage views of FOrderWorkTaxi by id from the given source and casts each to its
 * field's type; reset clears the same three fields so the fragment keeps no views after teardown.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import butterknife.ButterKnife;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

/** @noinspection ALL*/public class FOrderWorkTaxi$$ViewInjector {
  /**
   * findRequiredView fails with the quoted description if an id is absent, so the layout must
   * contain all three ids.
   */
  public static void inject(ButterKnife.Finder finder, final ru.aldera.hivetaxidriverapp.ui.order.FOrderWorkTaxi target, Object source) {
    target.orderWorkTaxiStatusesView = (VOrderWorkStatuses) finder.findRequiredView(source, R.id.order_work_taxi_statuses_view, "field 'orderWorkTaxiStatusesView'");
    target.orderWorkTaxiStatAssignedView = (VOrderWorkStatAssigned) finder.findRequiredView(source, R.id.order_work_taxi_stat_assigned_view, "field 'orderWorkTaxiStatAssignedView'");
    target.orderWorkTaxiStatArrivedView = (VOrderWorkStatArrived) finder.findRequiredView(source, R.id.order_work_taxi_stat_arrived_view, "field 'orderWorkTaxiStatArrivedView'");
  }

  public static void reset(ru.aldera.hivetaxidriverapp.ui.order.FOrderWorkTaxi target) {
    target.orderWorkTaxiStatusesView = null;
    target.orderWorkTaxiStatAssignedView = null;
    target.orderWorkTaxiStatArrivedView = null;
  }
}
