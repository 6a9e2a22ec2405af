/*
 * Connects the view fields of an HOrderListView to the views of an inflated row, and clears them
 * again. inject looks up each field's id in source through Butterknife's Finder and casts the
 * result to the field's type. reset nulls the same seventeen fields.
 */
package ru.aldera.hivetaxidriverapp.ui.orderslist;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

public class HOrderListView$$ViewInjector {
  /**
   * findRequiredView throws when an id is missing from source, and the quoted field text goes into
   * its message, so every listed id must exist in the row layout. A view of the wrong type fails
   * at the cast instead.
   */
  public static void inject(Finder finder, final ru.aldera.hivetaxidriverapp.ui.orderslist.HOrderListView target, Object source) {
    // Here, and at the preicon and pretime lines, the field name and the id name differ; the id is
    // what is looked up.
    target.orderRowSupplyDistance = (TextView) finder.findRequiredView(source, R.id.order_info_dt_supply_distance, "field 'orderRowSupplyDistance'");
    target.orderRowKm = (TextView) finder.findRequiredView(source, R.id.order_row_km, "field 'orderRowKm'");
    target.ordersRowPreicon = (ImageView) finder.findRequiredView(source, R.id.order_info_dt_preicon, "field 'ordersRowPreicon'");
    target.ordersRowPretime = (TextView) finder.findRequiredView(source, R.id.order_info_dt_pretime, "field 'ordersRowPretime'");
    target.orderRowStartAddr = (TextView) finder.findRequiredView(source, R.id.order_row_start_addr, "field 'orderRowStartAddr'");
    target.orderRowFinishAddr = (TextView) finder.findRequiredView(source, R.id.order_row_finish_addr, "field 'orderRowFinishAddr'");
    target.orderRowBeznal = (ImageView) finder.findRequiredView(source, R.id.order_row_beznal, "field 'orderRowBeznal'");
    target.orderRowClientCost = (TextView) finder.findRequiredView(source, R.id.order_row_client_cost, "field 'orderRowClientCost'");
    target.orderRowDriverCost = (TextView) finder.findRequiredView(source, R.id.order_row_driver_cost, "field 'orderRowDriverCost'");
    target.orderRowDriverCostMinimum = (TextView) finder.findRequiredView(source, R.id.order_row_driver_cost_minimum, "field 'orderRowDriverCostMinimum'");
    target.currentOrdersRow = (LinearLayout) finder.findRequiredView(source, R.id.current_orders_row, "field 'currentOrdersRow'");
    // The two shade fields are typed as plain View, so these assignments need no cast.
    target.orderRowStartAddrShade = finder.findRequiredView(source, R.id.order_row_start_addr_shade, "field 'orderRowStartAddrShade'");
    target.orderRowFinishAddrShade = finder.findRequiredView(source, R.id.order_row_finish_addr_shade, "field 'orderRowFinishAddrShade'");
    target.orderRowStatusIcon = (ImageView) finder.findRequiredView(source, R.id.order_row_status_icon, "field 'orderRowStatusIcon'");
    target.orderRowStatus = (TextView) finder.findRequiredView(source, R.id.order_row_status, "field 'orderRowStatus'");
    target.ordersListFareShortName = (TextView) finder.findRequiredView(source, R.id.orders_list_fare_short_name, "field 'ordersListFareShortName'");
    target.orTariffType = (ImageView) finder.findRequiredView(source, R.id.order_row_tariff_type, "field 'orTariffType'");
  }

  /**
   * Sets each field injected above back to null, so the field list here has to stay in step with
   * inject.
   */
  public static void reset(HOrderListView target) {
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
    target.orTariffType = null;
  }
}
