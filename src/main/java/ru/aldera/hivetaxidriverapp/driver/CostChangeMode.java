/*
 * Four policies for editing a taximeter cost: any change, no change, only lowering, or only
 * raising.
 */
package ru.aldera.hivetaxidriverapp.driver;

/**
 * Whether the driver may change an order's cost after the taximeter
 * (server setting "config.name.allow_change_order_cost_by_taximeter", see ConfigClock.getCostChangeMode).
 */
public enum CostChangeMode {
    YES,
    NO,
    ONLY_LESS,
    ONLY_MORE
}
