/*
 * Prices a span of a given length from a start point using piecewise rates. Each tuple holds an
 * interval start and the rate that applies from there up to the next start. The span is walked
 * across interval boundaries, and each crossed piece is charged at its own rate. The total is
 * rounded with stepRound and returned together with the converted length.
 */
package com.aldera.lib.tariff.taximeter;

import com.aldera.lib.tariff.Defaults;
import com.aldera.lib.tariff.Defaults$Math;
import com.aldera.lib.tariff.functional.BinaryFunction;
import com.aldera.lib.tariff.functional.Function;
import com.aldera.lib.tariff.functional.Tuple;

import java.math.BigDecimal;
import java.util.List;

final class IntervalCostFunctionFactory$LinearIntervalCostFunction implements BinaryFunction<Long, Long, Tuple<BigDecimal, BigDecimal>> {
    private final List<Tuple<BigDecimal, BigDecimal>> intervals;
    private final Function<Long, BigDecimal> inputConversion;

    IntervalCostFunctionFactory$LinearIntervalCostFunction(List<Tuple<BigDecimal, BigDecimal>> intervals, Function<Long, BigDecimal> inputConversion) {
        this.intervals = intervals;
        this.inputConversion = inputConversion;
    }

    @Override
    public final Tuple<BigDecimal, BigDecimal> apply(Long startAt, Long durationRequired) {
        BigDecimal required = inputConversion.apply(durationRequired);

        BigDecimal cost = BigDecimal.ZERO;
        BigDecimal start = inputConversion.apply(startAt);
        int intervalIdx = 0;
        final int maxIdx = intervals.size() - 1;
        // Skips to the interval containing start. The walk assumes starts in ascending order and
        // needs at least one interval.
        while ((intervalIdx < maxIdx) && (intervals.get(intervalIdx + 1).one.compareTo(start) < 0)) {
            ++intervalIdx;
        }
        BigDecimal remaining = required;
        // Example: with intervals (0,2) and (10,1), start 4 and length 10, the first 6 are charged
        // at rate 2 up to 10, then 4 at rate 1, for a cost of 16.
        while (intervalIdx < maxIdx) {
            Tuple<BigDecimal, BigDecimal> interval = intervals.get(intervalIdx + 1);
            BigDecimal end = start.add(remaining, Defaults.mathContext);
            if (end.compareTo(interval.one) <= 0) {
                break;
            }
            Tuple<BigDecimal, BigDecimal> current = intervals.get(intervalIdx);
            BigDecimal chunk = interval.one.subtract(start, Defaults.mathContext);
            cost = cost.add(chunk.multiply(current.two, Defaults.mathContext), Defaults.mathContext);
            start = interval.one;
            remaining = remaining.subtract(chunk, Defaults.mathContext);
            ++intervalIdx;
        }
        cost = cost.add(remaining.multiply(intervals.get(intervalIdx).two, Defaults.mathContext), Defaults.mathContext);
        return Tuple.create(Defaults$Math.stepRound.apply(cost), required);
    }
}
