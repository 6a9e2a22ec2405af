package com.aldera.lib.tariff.util;

import com.aldera.lib.tariff.Defaults;
import com.aldera.lib.tariff.Defaults$Math;
import com.aldera.lib.tariff.functional.Function;
import com.aldera.lib.tariff.functional.Tuple;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Функция, которая применяет ставку тарифа к заданному количеству
 * единиц учитываемого параметра.
 */
public
final class CostPerUnitFunction
        implements Function<BigDecimal, Tuple<BigDecimal, BigDecimal>>, Serializable {
    /** дефолтная реализация с нулевой ставкой */
    public static final CostPerUnitFunction ZERO = new CostPerUnitFunction(BigDecimal.ZERO);

    /**
     * The rate applied to each unit.
     */
    private final BigDecimal unitCost;

    /**
     * Создает инстанс с заданной ставкой
     *
     * @param unitCost ставка
     */
    public CostPerUnitFunction(BigDecimal unitCost) {
        this.unitCost = unitCost;
    }

    @Override
    public
    final Tuple<BigDecimal, BigDecimal> apply(BigDecimal multiplier) {
        // Returns the pair (rounded cost, quantity). The product is taken with
        // Defaults.mathContext and then rounded by stepRound. The quantity is returned as given:
        // 2.5 units at a rate of 40 give 100 before rounding, paired with 2.5.
        return Tuple.create(Defaults$Math.stepRound.apply(
                                                          multiplier.multiply(unitCost, Defaults.mathContext)
        ),
                             multiplier);
    }
}
