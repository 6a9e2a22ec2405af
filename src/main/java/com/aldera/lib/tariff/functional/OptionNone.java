package com.aldera.lib.tariff.functional;

import java.util.NoSuchElementException;

/**
 * The empty {@code Option} implementation.
 */
final class OptionNone extends Option<Object> {

    private final int marker;

    /**
     * Private so the shared instance below is the only one created here.
     */
    private OptionNone() {
        marker = 1;
    }

    /**
     * Returns singleton instance as a proper Option type.
     * @param <T> type of data holder
     * @return single instance
     */
    static <T> Option<T> getInstance() {
        // The unchecked cast is sound because None holds no value, so one instance serves every
        // element type.
        return (Option<T>) instance;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final Object get() {
        throw new NoSuchElementException("This optional value is empty");
    }

    @Override
    public final String toString() {
        return "None{} " + super.toString();
    }

    /**
     * Any OptionNone equals any other, so copies made outside the singleton still compare equal.
     */
    @Override
    public final boolean equals(Object obj) {
        return this == obj || obj instanceof OptionNone;
    }

    /**
     * Constant hash, consistent with all None values being equal.
     */
    @Override
    public final int hashCode() {
        return 1;
    }

    /**
     * Preserve singleton on deserialization.
     * @return {@code None}
     */
    protected final Object readResolve() {
        return getInstance();
    }

    public final static Option<Object> instance = new OptionNone();
}
