/*
 * Holds the three totals that TaximeterTracker.computeTotal produces: distance and duration summed
 * over data inputs, and idle time summed over idle inputs. Only code in this package can create
 * instances, and the values never change after construction.
 */
package com.aldera.lib.tariff.taximeter;

import java.util.concurrent.TimeUnit;

public final class TaximeterTrackerSummary {

    private final long distanceTotal;
    private final long durationTotal;
    private final long idleTotal;

    TaximeterTrackerSummary(final long distanceTotal, final long durationTotal, final long idleTotal) {
        this.distanceTotal = distanceTotal;
        this.durationTotal = durationTotal;
        this.idleTotal = idleTotal;
    }

    public final long getDistanceTotal() {
        return distanceTotal;
    }

    public final long getDurationTotal() {
        return durationTotal;
    }

    public final long getIdleTotal() {
        return idleTotal;
    }

    /**
     * Treats the stored duration as seconds. TimeUnit.convert truncates for coarser units, so 90
     * seconds in MINUTES is 1, and it saturates at Long.MAX_VALUE or Long.MIN_VALUE when a finer
     * unit overflows.
     */
    public final long getDurationTotal(final TimeUnit unit) {
        return unit.convert(getDurationTotal(), TimeUnit.SECONDS);
    }

    /**
     * Uses the same seconds-based conversion as the duration overload, applied to the idle total.
     */
    public final long getIdleTotal(final TimeUnit unit) {
        return unit.convert(getIdleTotal(), TimeUnit.SECONDS);
    }

    @Override
    public final String toString() {
        return "TaximeterTrackerSummary{" +
                "distanceTotal=" + distanceTotal +
                ", durationTotal=" + durationTotal +
                ", idleTotal=" + idleTotal +
                '}';
    }

    @Override
    public final boolean equals(Object o) {
        // Equal only when all three totals match; result starts as true, so the same reference
        // skips the field checks.
        boolean result = true;
        if (this != o) {
            if (o == null || getClass() != o.getClass()) {
                result = false;
            } else {
                final TaximeterTrackerSummary that = (TaximeterTrackerSummary) o;
                if (getDistanceTotal() != that.getDistanceTotal()) {
                    result = false;
                } else if (getDurationTotal() != that.getDurationTotal()) {
                    result = false;
                } else if (getIdleTotal() != that.getIdleTotal()) {
                    result = false;
                }
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // Folds each 64-bit total into 32 bits by XOR of its high and low halves, then combines
        // them with the usual multiplier of 31.
        int result = (int) (getDistanceTotal() ^ (getDistanceTotal() >>> 32));
        result = 31 * result + (int) (getDurationTotal() ^ (getDurationTotal() >>> 32));
        result = 31 * result + (int) (getIdleTotal() ^ (getIdleTotal() >>> 32));
        return result;
    }
}
