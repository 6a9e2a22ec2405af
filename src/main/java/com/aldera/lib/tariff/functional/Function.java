/*
 * One-argument function contract used throughout the tariff library; Functions composes instances
 * of it.
 */
package com.aldera.lib.tariff.functional;

public interface Function<T, R> {

    R apply(T t);
}
