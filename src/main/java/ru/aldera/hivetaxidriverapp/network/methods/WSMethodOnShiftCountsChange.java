/*
 * Copies the onShift and onOrder counts from the message into the shared DriverState, then posts a
 * driver-info change so listeners can re-read them.
 */
package ru.aldera.hivetaxidriverapp.network.methods;

import com.google.gson.annotations.SerializedName;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.HiveBus;
import ru.aldera.hivetaxidriverapp.driver.DriverState;
import ru.aldera.hivetaxidriverapp.network.WSMessage;

public class WSMethodOnShiftCountsChange extends WSMessage {

    @SerializedName("params")
    Params params;

    @Override
    public void handle() {
        super.handle();

        DriverState driver = ServiceLocator.getDataStore();
        // Both counts are written before the event is posted, so listeners notified by it read
        // both new values.
        driver.onShiftCount = params.onShift;
        driver.onOrderCount = params.onOrder;

        HiveBus.postBusDriverInfoChanged();
    }

    public static class Params {
        @SerializedName("onShift")
        public int onShift;
        @SerializedName("onOrder")
        public int onOrder;
    }
}
