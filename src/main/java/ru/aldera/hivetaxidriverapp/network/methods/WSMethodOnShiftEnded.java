/*
 * Clears the shift fields of the shared DriverState when the server ends the shift, then posts a
 * driver-info change.
 */
package ru.aldera.hivetaxidriverapp.network.methods;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.HiveBus;
import ru.aldera.hivetaxidriverapp.driver.DriverState;
import ru.aldera.hivetaxidriverapp.network.WSMessage;

public class WSMethodOnShiftEnded extends WSMessage {

    @Override
    public void handle() {
        super.handle();

        DriverState driver = ServiceLocator.getDataStore();
        // -1 marks no department, no call sign and no shift status.
        driver.shiftDepartmentId = -1;
        driver.callSign = -1;
        driver.shiftStatus = -1;

        HiveBus.postBusDriverInfoChanged();
    }
}
