/*
 * Singleton track input labelled "end" that marks the end of a track; it is never empty, and
 * deserialization returns the shared instance.
 */
package com.aldera.lib.tariff;

public final class EndOfTrackInput extends AbstractTrackInput {

    private static final EndOfTrackInput instance = new EndOfTrackInput();

    public static TrackInput getInstance() {
        return instance;
    }

    private EndOfTrackInput() {
        super("end");
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    public String toString() {
        return "EndOfTrackInput{}";
    }

    @Override
    public boolean equals(final Object o) {
        // Equality is by exact runtime class, and hashing the class name keeps hashCode consistent
        // with it.
        return this == o || (o != null && getClass() == o.getClass());
    }

    @Override
    public int hashCode() {
        return getClass().getName().hashCode();
    }

    /**
     * Replaces a deserialized copy with the static instance.
     */
    protected Object readResolve() {
        return getInstance();
    }
}
