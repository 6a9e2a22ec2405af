/*
 * Pair of primitive longs kept unboxed, with value equality on both parts.
 */
package com.aldera.lib.tariff.functional;

import java.io.Serializable;

/**
 * Very specific tuple for optimized unboxing of primitive long type to be held during project operation outputs.
 */
public final class TupleLL implements Serializable {

    public final long one;
    public final long two;

    public TupleLL(long one, long two) {
        this.one = one;
        this.two = two;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        TupleLL tuple = (TupleLL) obj;

        return one == tuple.one && two == tuple.two;
    }

    @Override
    public final int hashCode() {
        // Each long is folded to an int by XORing its high and low 32 bits, then the two are
        // combined as 31*first+second; for (1, 2) this gives 31*1+2 = 33.
        return 31 * ((int) (one ^ one >>> 32)) + (int) (two ^ two >>> 32);
    }

    @Override
    public final String toString() {
        return "TupleLL{" +
                "one=" + one +
                ", two=" + two +
                '}';
    }
}
