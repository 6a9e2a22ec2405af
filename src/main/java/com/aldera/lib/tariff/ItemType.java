/*
 * Lists the kinds of entries in a fare explanation, each pairing a numeric id with a dotted
 * message key.
 */
package com.aldera.lib.tariff;

import java.io.Serializable;

public enum ItemType implements Serializable {
    BASECOST_STATIC(1, "check.item.min_amount"),
    INCLUDED_DISTANCE(2, "check.item.included_distance"),
    INCLUDED_TIME(3, "check.item.included_time"),
    TRAVEL_DISTANCE_UNIT_COST(4, "check.item.per_unit.distance"),
    TRAVEL_TIME_UNIT_COST(5, "check.item.per_unit.time"),
    TRAVEL_IDLE_UNIT_COST(6, "check.item.per_unit.await"),
    ROUNDING_DISTANCE(7, "check.item.round_unit.distance"),
    ROUNDING_TIME(8, "check.item.round_unit.time"),
    ROUNDING_AMOUNT(9, "check.item.round_unit.price"),
    CORRECTION_BY_DISPATCHER(10, "check.item.correction"),
    TYPE_SWITCH_THRESHOLD(11, "check.item.time_to_km_switch_speed_treshold"),
    BASECOST_DYNAMIC(12, "check.item.per_unit.distance_before_seat"),
    DISCOUNT(13, "check.item.discount"),
    BONUS(14, "check.item.bonus"),
    TYPE_OF_INCLUSION(15, "check.item.included_type"),
    ADD_ADDRESS_COST(16, "check.item.cost_of_additional_address"),
    CORRECTION_BY_DRIVER(17, "check.item.correction_by_driver"),
    TRANSFER_FINAL(18, "check.item.transfer.final"),
    TRANSFER_THROUGH(19, "check.item.transfer.through"),
    FIXED_COST(20, "check.item.fix_cost"),
    IDLE_BEFORE_SEAT_COST(21, "check.item.idle_before_seat"),
    /**
     * Uses id -1, outside the range 1 to 21 that the other constants use.
     */
    SYNTHETIC_OPTION(-1, "");

    public final int id;
    /**
     * Holds the message key, not the constant identifier: Enum.name() still returns
     * BASECOST_STATIC, while this field holds check.item.min_amount.
     */
    public final String name;

    ItemType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Shows only the id, so a log reads ItemType{id=4} rather than TRAVEL_DISTANCE_UNIT_COST.
     */
    @Override
    public String toString() {
        return "ItemType{" +
                "id=" + id +
                '}';
    }
}
