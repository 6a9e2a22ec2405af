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
        // -1 marks each field unset. All three are reset before the one change event is posted.
        driver.activeOrderId = -1;
        driver.lastOrderId = -1;
        driver.rating = -1;

        HiveBus.postBusDriverInfoChanged();
    }
}
