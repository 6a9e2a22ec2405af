/*
 * Orders OrderState items by their distance field; OrdersListFragment uses it to sort the main
 * list in place when distance sorting is selected.
 */
package ru.aldera.hivetaxidriverapp.ui.orderslist;

import java.util.Comparator;

import ru.aldera.hivetaxidriverapp.driver.OrderState;

final class DistanceComparator implements Comparator {
    final OrdersListFragment fragment;

    DistanceComparator(OrdersListFragment fragment) {
        this.fragment = fragment;
    }

    // Nearer orders first; orders with an unknown (zero) distance go last
    public final int compare(Object first, Object second) {
        // Example: 3.0 against 1.5 gives 1, so the first goes after; 2.5 against 0 gives -1, so
        // the known distance comes first.
        return (((OrderState)first).distance == ((OrderState)second).distance)?
                0: (((OrderState)first).distance == 0) || (((OrderState)second).distance > 0) &&
                (((OrderState)first).distance > ((OrderState)second).distance)? 1: -1;
    }
}
