/*
 * Ranks statuses 0 to 7 by rankOrder, so 2 ranks after 7. compareRank returns -1, 0 or 1.
 */
package ru.aldera.hivetaxidriverapp.driver;

public final class StatusComparator {
    static int[] rankOrder = {0, 1, 3, 4, 5, 6, 7, 2};
    public boolean expiryReported = false;
    public int lastStatus = 0;

    public static int compareRank(int fromRank, int toRank) {
        return fromRank == toRank ? 0 : rankOrder[fromRank] > rankOrder[toRank] ? 1 : -1;
    }
}
