/*
 * Event that hands an OrderState to the navigation handler; the state object is shared, not
 * copied.
 */
package ru.aldera.hivetaxidriverapp.bus;

import ru.aldera.hivetaxidriverapp.driver.OrderState;

/**
 * Bus event: open this order's route in the navigator.
 */
public class BusOrderForNavi {
    public OrderState item;

    public BusOrderForNavi(OrderState item) {
        this.item = item;
    }
}
