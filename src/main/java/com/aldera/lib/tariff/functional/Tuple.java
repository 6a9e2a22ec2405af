/*
 * Immutable, serializable pair of two non-null values, compared and hashed by both parts in order.
 */
package com.aldera.lib.tariff.functional;

import java.io.Serializable;

public final class Tuple<F, S> implements Serializable {

    public final F one;
    public final S two;

    public Tuple(F one, S two) {
        // Nulls are rejected up front, which lets equals and hashCode call methods on both parts
        // without checks.
        if (one == null || two == null)
            throw new NullPointerException("'null' values are not acceptable");
        this.one = one;
        this.two = two;
    }

    public static <FF, SS> Tuple<FF, SS> create(FF one, SS two) {
        return new Tuple<FF, SS>(one, two);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        Tuple tuple = (Tuple) obj;

        return one.equals(tuple.one)
                && two.equals(tuple.two);
    }

    @Override
    public final int hashCode() {
        int result = one.hashCode();
        // Parts hashing to 2 and 5 give 31*2+5 = 67, so swapping the parts usually changes the
        // hash.
        return 31 * result + two.hashCode();
    }

    @Override
    public final String toString() {
        return "Tuple{" +
                "one=" + one +
                ", two=" + two +
                '}';
    }
}
