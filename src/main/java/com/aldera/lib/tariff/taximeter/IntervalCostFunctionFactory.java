/*
 * Builds the interval cost function: it copies the intervals, sorts the copy with TupleComparator
 * and hands it, together with the unit conversion, to LinearIntervalCostFunction.
 */
package com.aldera.lib.tariff.taximeter;

import com.aldera.lib.tariff.functional.BinaryFunction;
import com.aldera.lib.tariff.functional.Function;
import com.aldera.lib.tariff.functional.Tuple;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class IntervalCostFunctionFactory {

    /**
     * Interval cost over (interval start, amount per unit) pairs given in any order; the inputs
     * are converted to the intervals' units first.
     */
    static BinaryFunction<Long, Long, Tuple<BigDecimal, BigDecimal>> create(
            List<Tuple<BigDecimal, BigDecimal>> intervals, Function<Long, BigDecimal> inputConversion) {
        // A sorted copy, so the caller's list keeps its order.
        List<Tuple<BigDecimal, BigDecimal>> sorted = new ArrayList<Tuple<BigDecimal, BigDecimal>>(intervals);
        // The cost function gets the list already sorted, so it can rely on that order. An empty
        // list is passed on as it is, and a null list throws NullPointerException when it is
        // copied.
        Collections.sort(sorted, new IntervalCostFunctionFactory$TupleComparator());
        return new IntervalCostFunctionFactory$LinearIntervalCostFunction(sorted, inputConversion);
    }
}
