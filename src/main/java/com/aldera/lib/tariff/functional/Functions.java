/*
 * Static helpers that build Function instances.
 */
package com.aldera.lib.tariff.functional;

public final class Functions {

    public static <T> Function<T, T> identity() {
        return t -> t;
    }

    /**
     * f first, then g.
     */
    public static <A, B, C> Function<A, C> andThen(final Function<? super A, ? extends B> f,
                                                   final Function<? super B, ? extends C> g) {
        // Nothing is cached: each apply runs f, then passes its result to g.
        return a -> g.apply(f.apply(a));
    }
}
