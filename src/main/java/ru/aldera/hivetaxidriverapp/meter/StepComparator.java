/*
 * Orders FareStep entries by ascending threshold for the FareTable constructor's sort; equal
 * thresholds compare as 0, so Arrays.sort keeps their relative order.
 */
package ru.aldera.hivetaxidriverapp.meter;

import java.util.Comparator;

final class StepComparator implements Comparator {
    final FareTable table;

    StepComparator(FareTable table) {
        this.table = table;
    }

    @Override
    public final int compare(Object o, Object o2) {
        final FareStep s = (FareStep) o;
        final FareStep s2 = (FareStep) o2;
        int result;
        if (s.threshold < s2.threshold) {
            result = -1;
        } else if (s.threshold > s2.threshold) {
            result = 1;
        } else {
            result = 0;
        }
        return result;
    }
}
