/*
 * Singleton track input labelled "endOfInclusion" that marks the end of an inclusion; it is never
 * empty, and deserialization goes back to the shared instance.
 */
package com.aldera.lib.tariff;

public final class EndOfInclusionTrackInput extends AbstractTrackInput {

    private static final EndOfInclusionTrackInput instance = new EndOfInclusionTrackInput();

    private final transient int marker;

    public static TrackInput getInstance() {
        return instance;
    }

    private EndOfInclusionTrackInput() {
        super("endOfInclusion");
        this.marker = 1;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    public String toString() {
        return "EndOfInclusionTrackInput{}";
    }

    @Override
    public boolean equals(final Object o) {
        // Any instance of this class counts as equal, and the constant hash code below stays
        // consistent with that.
        return this == o || o instanceof EndOfInclusionTrackInput;
    }

    @Override
    public int hashCode() {
        return 1;
    }

    /**
     * Serialization calls readResolve, which swaps each deserialized copy for the static instance
     * so only one is in use.
     */
    protected Object readResolve() {
        return getInstance();
    }
}
