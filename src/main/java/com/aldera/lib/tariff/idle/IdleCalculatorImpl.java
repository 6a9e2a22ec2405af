/*
 * Prices an idle time with the function composed by the builder and reports the result as a single
 * explanation item.
 */
package com.aldera.lib.tariff.idle;

import com.aldera.lib.tariff.ExplanationItem;
import com.aldera.lib.tariff.IdleCalculator;
import com.aldera.lib.tariff.ItemType;
import com.aldera.lib.tariff.builtin.ExplanationOfSimpleItem;
import com.aldera.lib.tariff.functional.Function;
import com.aldera.lib.tariff.functional.Tuple;

import java.math.BigDecimal;

final class IdleCalculatorImpl implements IdleCalculator {

    public IdleCalculatorImpl(Function<Long, Tuple<BigDecimal, BigDecimal>> idleCost) {
        this.idleCost = idleCost;
    }

    @Override
    public final ExplanationItem apply(Long idleTime) {

        Tuple<BigDecimal, BigDecimal> cost = idleCost.apply(idleTime);
        // The first and second tuple parts go into the item in that same order, tagged
        // IDLE_BEFORE_SEAT_COST.
        return new ExplanationOfSimpleItem(cost.one, cost.two, ItemType.IDLE_BEFORE_SEAT_COST);
    }

    private final Function<Long, Tuple<BigDecimal, BigDecimal>> idleCost;
}
