/*
 * Shared converters between tracker units and tariff units, one object for each direction.
 */
package com.aldera.lib.tariff;

import com.aldera.lib.tariff.functional.Function;
import com.aldera.lib.tariff.functional.Functions;

import java.math.BigDecimal;

/**
 * Unit conversions between the tracker (milliseconds, meters) and the tariff (minutes, kilometers).
 */
public final class Defaults$Projection {

    public static final Function<Long, BigDecimal> millisecondsToMinutes = new MillisecondsToMinutes();
    /**
     * Composed with Functions.andThen: MinutesToSecondsLong runs first, and its Long result feeds
     * MultiplyByThousand.
     */
    public static final Function<BigDecimal, Long> minutesToMilliseconds =
            Functions.andThen(new MinutesToSecondsLong(), new MultiplyByThousand());
    public static final Function<BigDecimal, Long> kilometersToMeters = new KilometersToMeters();
    public static final Function<Long, BigDecimal> metersToKilometers = new MetersToKilometers();
}
