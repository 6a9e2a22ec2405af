package ru.aldera.hivetaxidriverapp.driver;

import java.util.Comparator;

/**
 * Sorts by the now time, earliest first. An entry without now throws NullPointerException.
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
        return Long.compare(state1.now.getMillis(), state2.now.getMillis());
    }

}
