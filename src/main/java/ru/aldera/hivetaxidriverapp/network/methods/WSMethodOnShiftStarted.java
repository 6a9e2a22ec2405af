/*
 * Records a started shift from a WS_Shift payload into DriverState: the selected car, a call sign
 * taken from the driver's department list, the department and the shift status. Once these are
 * written, a driver-info change is posted.
 */
package ru.aldera.hivetaxidriverapp.network.methods;

import com.google.gson.annotations.SerializedName;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.HiveBus;
import ru.aldera.hivetaxidriverapp.driver.DriverState;
import ru.aldera.hivetaxidriverapp.network.WSMessage;
import ru.aldera.hivetaxidriverapp.network.models.WS_DriverDeparmentDto;
import ru.aldera.hivetaxidriverapp.network.models.WS_Shift;

public class WSMethodOnShiftStarted extends WSMessage {

    @SerializedName("params")
    WS_Shift params;

    @Override
    public void handle() {
        super.handle();

        DriverState driver = ServiceLocator.getDataStore();
        driver.selectedCarId = params.carId;

        // If the department lookup misses, callSign keeps its previous value instead of being
        // reset.
        final WS_DriverDeparmentDto departmentInfo = driver.departments.get(params.departmentId);
        // A department entry whose callSign is null maps to -1, the same value the shift-ended
        // handler writes.
        if (departmentInfo != null)
            driver.callSign = (departmentInfo.callSign == null ? -1 : departmentInfo.callSign);

        driver.shiftDepartmentId = params.departmentId;
        driver.shiftStatus = params.statusId;
        HiveBus.postBusDriverInfoChanged();
    }
}
