/*
 * Orders central-server URL entries by their prio field, highest first, so the preferred host
 * lands at index 0 of the server list.
 */
package ru.aldera.hivetaxidriverapp;

import java.util.Comparator;

import ru.aldera.hivetaxidriverapp.network.rest.CentralConnectionsResult;

final class UrlPriorityComparator implements Comparator {
    final CentralConnectionsCallback callback;

    UrlPriorityComparator(CentralConnectionsCallback callback) {
        this.callback = callback;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        final CentralConnectionsResult.URL s1 = (CentralConnectionsResult.URL) lhs;
        final CentralConnectionsResult.URL s2 = (CentralConnectionsResult.URL) rhs;
        // Descending order: prio 5 against prio 2 returns -1, so the prio 5 entry sorts first;
        // equal prios return 0 and keep their order, since the sort is stable.
        return s1.prio > s2.prio ? -1 : (s1.prio == s2.prio ? 0 : 1);
    }
}
