/*
 * Orders GpsPoint entries by ascending timeMillis so resume can merge restored markers, fares and
 * fixes into one timeline.
 */
package ru.aldera.hivetaxidriverapp.meter;

import java.util.Comparator;

final class PointTimeComparator implements Comparator {
    final ClassicTaximeter taximeter;

    PointTimeComparator(ClassicTaximeter taximeter) {
        this.taximeter = taximeter;
    }

    @Override
    public final int compare(Object o, Object o2) {
        final GpsPoint point = (GpsPoint) o;
        final GpsPoint point2 = (GpsPoint) o2;
        int result;
        if (point.timeMillis < point2.timeMillis) {
            result = -1;
        } else {
            result = 1;
        }
        return result;
    }
}
