/*
 * Filter of an order view: a radius that defaults to 10000, diff on by default, and the department
 * set by the enclosing params.
 */
package ru.aldera.hivetaxidriverapp.network;

import com.google.gson.annotations.SerializedName;

class WSSetOrdersViewApply$Request$OrdersViewApply$Filter {
    @SerializedName("radius")
    int radius=10000;
    @SerializedName("diff")
    boolean diff=true;
    @SerializedName("department")
    long department;
}
