package ru.aldera.hivetaxidriverapp.driver;

import java.util.Comparator;

/**
 * Sorts by orderTime, earliest first. An entry without orderTime throws NullPointerException.
 */
final class OrderTimeComparator implements Comparator {
    final OrderCache owner;

    OrderTimeComparator(OrderCache cache) {
        this.owner = cache;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        OrderState state1 = (OrderState)o1;
        OrderState state2 = (OrderState)o2;
        return Long.compare(state1.orderTime.getMillis(), state2.orderTime.getMillis());
    }

}
