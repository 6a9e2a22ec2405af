/*
 * Contract the registry drives: name is the registry id and the persistence prefix. A meter is
 * started with start2, or rebuilt with restoreParam calls followed by resume. It is then changed
 * through switchState and setTariff, read with createRide and ended with stop.
 */
package ru.aldera.hivetaxidriverapp.meter;

import ru.aldera.hivetaxidriverapp.bus.HiveBus;
import ru.aldera.hivetaxidriverapp.driver.OrderState;

public abstract class Taximeter2 {
    public String name;

    public abstract String getName();

    public abstract Ride createRide(OrderState orderState);

    public abstract void setName(String name);

    public abstract void setTariff(TariffBase tariffBase);

    public abstract void start2(TariffBase tariffBase, long startTime, HiveBus hiveBus);

    public abstract void switchState(boolean leaveWaiting);

    public abstract boolean restoreParam(String key, String value);

    public abstract boolean resume(HiveBus hiveBus);

    public abstract void stop();

    public abstract int getState();
}
