/*
 * Singleton empty track input: the shared instance, the private constructor and readResolve keep
 * every EmptyInput interchangeable.
 */
package com.aldera.lib.tariff;

/**
 * Input that carries nothing; the taximeter only recomputes the bill on it.
 */
public final class EmptyInput extends AbstractTrackInput {

    private static final EmptyInput instance = new EmptyInput();

    public static TrackInput getInstance() {
        return instance;
    }

    private EmptyInput() {
        super("empty");
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    public String toString() {
        return "EmptyInput{}";
    }

    @Override
    public boolean equals(final Object o) {
        // Equality goes by class alone, which matches the constant hash code, since an EmptyInput
        // holds no data that could differ.
        return this == o || o instanceof EmptyInput;
    }

    @Override
    public int hashCode() {
        return 1;
    }

    /**
     * Deserialization swaps in the shared instance, so it stays a singleton.
     */
    protected Object readResolve() {
        return getInstance();
    }
}
