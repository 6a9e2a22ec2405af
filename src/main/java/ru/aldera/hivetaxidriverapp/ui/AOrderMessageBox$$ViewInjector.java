/*
 * Binds and clears the sixteen view fields of AOrderMessageBox for ButterKnife. inject looks up
 * each view by id in source through the Finder, casts it to the field's type and assigns it to the
 * package-visible field, and reset sets the same fields back to null. The pairs here must stay in
 * step with the @InjectView annotations on the activity.
 */
package ru.aldera.hivetaxidriverapp.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

public class AOrderMessageBox$$ViewInjector {
  /**
   * findRequiredView fails instead of returning null when an id is missing, and the quoted field
   * description only labels that failure, so all sixteen ids must exist in whatever view hierarchy
   * source supplies.
   */
  public static void inject(Finder finder, final ru.aldera.hivetaxidriverapp.ui.AOrderMessageBox target, Object source) {
    View view;
    // Ids and field names do not always agree: order_info_dt_supply_distance feeds
    // orderRowSupplyDistance and order_info_dt_preicon feeds ordersRowPreicon, so renaming one
    // side means editing both the annotation and this line.
    view = finder.findRequiredView(source, R.id.order_info_dt_supply_distance, "field 'orderRowSupplyDistance'");
    target.orderRowSupplyDistance = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_row_km, "field 'orderRowKm'");
    target.orderRowKm = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_info_dt_preicon, "field 'ordersRowPreicon'");
    target.ordersRowPreicon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.order_info_dt_pretime, "field 'ordersRowPretime'");
    target.ordersRowPretime = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_row_start_addr, "field 'orderRowStartAddr'");
    target.orderRowStartAddr = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_row_finish_addr, "field 'orderRowFinishAddr'");
    target.orderRowFinishAddr = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_row_beznal, "field 'orderRowBeznal'");
    target.orderRowBeznal = (ImageView) view;
    view = finder.findRequiredView(source, R.id.order_row_client_cost, "field 'orderRowClientCost'");
    target.orderRowClientCost = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_row_driver_cost, "field 'orderRowDriverCost'");
    target.orderRowDriverCost = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_row_driver_cost_minimum, "field 'orderRowDriverCostMinimum'");
    target.orderRowDriverCostMinimum = (TextView) view;
    // Each cast must match the actual widget type in the layout, or it throws ClassCastException
    // at inject time; the two shade views are kept as plain View and need no cast.
    view = finder.findRequiredView(source, R.id.current_orders_row, "field 'currentOrdersRow'");
    target.currentOrdersRow = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.order_row_start_addr_shade, "field 'orderRowStartAddrShade'");
    target.orderRowStartAddrShade = view;
    view = finder.findRequiredView(source, R.id.order_row_finish_addr_shade, "field 'orderRowFinishAddrShade'");
    target.orderRowFinishAddrShade = view;
    view = finder.findRequiredView(source, R.id.order_row_status_icon, "field 'orderRowStatusIcon'");
    target.orderRowStatusIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.order_row_status, "field 'orderRowStatus'");
    target.orderRowStatus = (TextView) view;
    view = finder.findRequiredView(source, R.id.orders_list_fare_short_name, "field 'ordersListFareShortName'");
    target.ordersListFareShortName = (TextView) view;
  }

  /**
   * After reset the activity's view fields are null, so any later code that touches them would
   * throw.
   */
  public static void reset(ru.aldera.hivetaxidriverapp.ui.AOrderMessageBox target) {
    target.orderRowSupplyDistance = null;
    target.orderRowKm = null;
    target.ordersRowPreicon = null;
    target.ordersRowPretime = null;
    target.orderRowStartAddr = null;
    target.orderRowFinishAddr = null;
    target.orderRowBeznal = null;
    target.orderRowClientCost = null;
    target.orderRowDriverCost = null;
    target.orderRowDriverCostMinimum = null;
    target.currentOrdersRow = null;
    target.orderRowStartAddrShade = null;
    target.orderRowFinishAddrShade = null;
    target.orderRowStatusIcon = null;
    target.orderRowStatus = null;
    target.ordersListFareShortName = null;
  }
}
