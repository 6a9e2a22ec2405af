/*
 * Params naming one order view, with a limit of 30 and a filter for the driver's shift department.
 */
package ru.aldera.hivetaxidriverapp.network;

import com.google.gson.annotations.SerializedName;

import ru.aldera.hivetaxidriverapp.ServiceLocator;

class WSSetOrdersViewApply$Request$OrdersViewApply extends WSRequest.Params {
    @SerializedName("name")
    String name;
    @SerializedName("limit")
    int limit = 30;
    @SerializedName("filter")
    WSSetOrdersViewApply$Request$OrdersViewApply$Filter filter;

    public WSSetOrdersViewApply$Request$OrdersViewApply(String name) {
        this.filter = new WSSetOrdersViewApply$Request$OrdersViewApply$Filter();
        this.name = name;
        // Read when the request is built, so it is -1 after WSSessionAuth2 or WSShiftEnd has
        // cleared the shift.
        filter.department = ServiceLocator.getDataStore().shiftDepartmentId;
    }
}
