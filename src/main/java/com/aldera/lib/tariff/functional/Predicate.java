/*
 * Single-method boolean test contract.
 */
package com.aldera.lib.tariff.functional;

public interface Predicate<T> {

    boolean test(T t);
}
