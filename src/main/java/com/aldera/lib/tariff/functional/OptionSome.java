/*
 * Holds one present value of an Option: isEmpty is always false and get returns the stored value.
 */
package com.aldera.lib.tariff.functional;

/**
 * Non-empty {@code Option} implementation.
 */
final class OptionSome<V> extends Option<V> {

    final V value;

    public OptionSome(V value) {
        this.value = value;
    }

    @Override
    public final boolean isEmpty() {
        return false;
    }

    @Override
    public final V get() {
        return value;
    }

    @Override
    public final String toString() {
        return "Some{" + "value=" + value + "} " + super.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        // Two instances are equal when their held values are equal by equals, and hashCode uses
        // that same value's hash so the two stay consistent.
        return this == obj || obj instanceof OptionSome
                && value.equals(((OptionSome) obj).value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }
}
