/*
 * Parameters for applying to an order, sent under the id and onBehalf keys.
 */
package ru.aldera.hivetaxidriverapp.network;

import com.google.gson.annotations.SerializedName;

import ru.aldera.hivetaxidriverapp.ServiceLocator;

public class WSOrderTryApply$Request$RParams extends WSRequest.Params {
    @SerializedName("id")
    long id;
    @SerializedName("onBehalf")
    long departmentId;

    public WSOrderTryApply$Request$RParams(long orderId) {
        id = orderId;
        departmentId = ServiceLocator.getDataStore().defaultDepartmentId;
        // negative means none selected: fall back to the default department
        if (departmentId < 0) {
            departmentId = ServiceLocator.getDataStore().shiftDepartmentId;
        }
    }
}
