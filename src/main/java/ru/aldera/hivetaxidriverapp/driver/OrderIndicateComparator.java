package ru.aldera.hivetaxidriverapp.driver;

import java.util.Comparator;

/**
 * Sorts by indicateTime, earliest first. An entry whose indicateTime is null throws
 * NullPointerException.
 */
final class OrderIndicateComparator implements Comparator {
    final OrderCache owner;

    OrderIndicateComparator(OrderCache cache) {
        this.owner = cache;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        OrderState state1 = (OrderState)o1;
        OrderState state2 = (OrderState)o2;
        return Long.compare(state1.indicateTime.getMillis(), state2.indicateTime.getMillis());
    }

}
