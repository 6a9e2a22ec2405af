/*
 * Two-argument function contract, used as the step of Iterators.fold and for shared operators.
 */
package com.aldera.lib.tariff.functional;

public interface BinaryFunction<A, B, R> {

    R apply(A a, B b);
}
