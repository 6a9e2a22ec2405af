/*
 * Builds a list of track inputs without changing existing trackers: each apply call returns a
 * tracker whose array is either unchanged, has its last element replaced by a merge, or has the
 * input appended. A data input merges into a data tail with the same geolocation id, and an idle
 * input merges into an idle tail. An end of inclusion arriving right after another is dropped, so
 * the earlier one stays. Callers fold inputs through apply, starting from the empty tracker. They
 * then read totals through computeTotal, which caches its summary, or lists through toList or
 * compacted.
 */
package com.aldera.lib.tariff.taximeter;

import com.aldera.lib.tariff.EndOfInclusionTrackInput;
import com.aldera.lib.tariff.TrackDataInput;
import com.aldera.lib.tariff.TrackIdleInput;
import com.aldera.lib.tariff.TrackInput;
import com.aldera.lib.tariff.functional.Function;
import com.aldera.lib.tariff.functional.Option;
import com.aldera.lib.tariff.functional.Predicate;
import com.aldera.lib.tariff.functional.Tuple;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class TaximeterTracker
        implements Function<TrackInput, TaximeterTracker>, Serializable, Iterable<TrackInput> {

    /**
     * Tuples carry the current tail in one and the incoming input in two; an idle input merges
     * whenever the tail is idle, whatever the tail holds.
     */
    private static final Predicate<Tuple<TrackInput, TrackIdleInput>> idleTailPredicate
            = new Predicate<Tuple<TrackInput, TrackIdleInput>>() {

        @Override
        public final boolean test(Tuple<TrackInput, TrackIdleInput> input) {
            return input.one instanceof TrackIdleInput;
        }
    };

    /**
     * Matches only a data tail whose geolocation id equals the incoming one, so moving to another
     * geolocation starts a new element.
     */
    private static final Predicate<Tuple<TrackInput, TrackDataInput>> activityTailPredicate
            = new Predicate<Tuple<TrackInput, TrackDataInput>>() {

        @Override
        public final boolean test(Tuple<TrackInput, TrackDataInput> input) {
            return input.one instanceof TrackDataInput
                    && ((TrackDataInput) input.one).getGeolocationId() == input.two.getGeolocationId();
        }
    };

    private static final Predicate<Tuple<TrackInput, EndOfInclusionTrackInput>> endOfInclusionPredicate
            = new Predicate<Tuple<TrackInput, EndOfInclusionTrackInput>>() {

        @Override
        public final boolean test(Tuple<TrackInput, EndOfInclusionTrackInput> input) {
            return input.one instanceof EndOfInclusionTrackInput;
        }
    };

    /**
     * Folds the incoming idle input into the tail by calling add on the tail.
     */
    private static final Function<Tuple<TrackInput, TrackIdleInput>, TrackIdleInput> idleTailCombiner
            = new Function<Tuple<TrackInput, TrackIdleInput>, TrackIdleInput>() {

        @Override
        public final TrackIdleInput apply(Tuple<TrackInput, TrackIdleInput> input) {
            return ((TrackIdleInput) input.one).add(input.two);
        }
    };

    private static final Function<Tuple<TrackInput, TrackDataInput>, TrackDataInput> activityTailCombiner
            = new Function<Tuple<TrackInput, TrackDataInput>, TrackDataInput>() {

        @Override
        public final TrackDataInput apply(Tuple<TrackInput, TrackDataInput> input) {
            return ((TrackDataInput) input.one).add(input.two);
        }
    };

    /**
     * Returns the existing tail unchanged, so a repeated end of inclusion is absorbed and the
     * first one stays in place.
     */
    private static final Function<Tuple<TrackInput, EndOfInclusionTrackInput>, EndOfInclusionTrackInput> endOfInclusionCombiner
            = new Function<Tuple<TrackInput, EndOfInclusionTrackInput>, EndOfInclusionTrackInput>() {

        @Override
        public final EndOfInclusionTrackInput apply(Tuple<TrackInput, EndOfInclusionTrackInput> input) {
            return (EndOfInclusionTrackInput) input.one;
        }
    };

    /**
     * Filled lazily by computeTotal; being transient, it is rebuilt on first use after
     * deserialization. It plays no part in equals or hashCode.
     */
    private transient TaximeterTrackerSummary memorizedSummary;
    private final TrackInput[] trackInputs;

    public TaximeterTracker() {
        this(new TrackInput[0]);
    }

    /**
     * Stores the array without copying; every caller in this class passes a freshly built array
     * that no other tracker holds.
     */
    TaximeterTracker(TrackInput[] trackInputs) {
        this.trackInputs = trackInputs;
    }

    @Override
    public final Iterator<TrackInput> iterator() {
        // The fixed-size list view walks the array directly, so removing through this iterator
        // throws UnsupportedOperationException.
        return Arrays.asList(trackInputs).iterator();
    }

    @Override
    public final TaximeterTracker apply(TrackInput input) {
        // An input of any other TrackInput type falls through, and this tracker is returned
        // unchanged.
        TaximeterTracker tracker = this;
        if (input instanceof TrackDataInput) {
            tracker = acceptInput(this, ((TrackDataInput) input), activityTailPredicate, activityTailCombiner);
        } else if (input instanceof TrackIdleInput) {
            tracker = acceptInput(this, ((TrackIdleInput) input), idleTailPredicate, idleTailCombiner);
        } else if (input instanceof EndOfInclusionTrackInput) {
            tracker = acceptInput(this, ((EndOfInclusionTrackInput) input), endOfInclusionPredicate, endOfInclusionCombiner);
        }
        return tracker;
    }

    private static <T extends TrackInput> TaximeterTracker acceptInput(final TaximeterTracker source
            , final T input, final Predicate<Tuple<TrackInput, T>> predicate, final Function<Tuple<TrackInput, T>, T> combiner)
    {
        TaximeterTracker tracker = source;
        // This is -1 for an empty tracker, but only the non-empty branches use it.
        final int sourceTailIndex = source.trackInputs.length - 1;
        // Empty inputs never enter the array; the source tracker is returned as is.
        if (!input.isEmpty()) {
            if (source.trackInputs.length == 0) {
                tracker = new TaximeterTracker(new TrackInput[] { input });
            } else if (predicate.test(new Tuple<TrackInput, T>(source.trackInputs[sourceTailIndex], input))) {
                final TrackInput[] newTrackInputs = new TrackInput[source.trackInputs.length];
                // Copies everything but the tail, which the next line overwrites with the merged
                // value, so the length stays the same.
                System.arraycopy(source.trackInputs, 0, newTrackInputs, 0, source.trackInputs.length - 1);
                newTrackInputs[sourceTailIndex] = combiner.apply(new Tuple<TrackInput, T>(source.trackInputs[sourceTailIndex], input));
                tracker = new TaximeterTracker(newTrackInputs);
            } else {
                // The predicate rejected the tail, so the input becomes a new last element; for
                // example, a data input for geolocation 7 after a tail for 5 grows the array from
                // 3 to 4.
                final TrackInput[] newTrackInputs = new TrackInput[source.trackInputs.length + 1];
                System.arraycopy(source.trackInputs, 0, newTrackInputs, 0, source.trackInputs.length);
                newTrackInputs[newTrackInputs.length - 1] = input;
                tracker = new TaximeterTracker(newTrackInputs);
            }
        }
        return tracker;
    }

    /**
     * Stops at the first data input from the front, and returns none when the tracker holds no
     * data input.
     */
    public final Option<Long> findFirstGeolocationId() {
        Option<Long> geolocationId = Option.none();
        for (TrackInput input : trackInputs) {
            if (input instanceof TrackDataInput) {
                geolocationId = Option.create(((TrackDataInput) input).getGeolocationId());
                break;
            }
        }
        return geolocationId;
    }

    /**
     * Sums distance and duration over data inputs and duration over idle inputs; end-of-inclusion
     * inputs add nothing. The null check is repeated under the lock so concurrent first callers
     * don't each build a summary.
     */
    public final TaximeterTrackerSummary computeTotal() {
        if (memorizedSummary == null) {
            synchronized (this) {
                if (memorizedSummary == null) {
                    long totalDistance = 0L;
                    long totalDuration = 0L;
                    long totalIdle = 0L;
                    for (TrackInput item : trackInputs) {
                        if (item instanceof TrackDataInput) {
                            totalDistance += ((TrackDataInput) item).getDistanceTotal();
                            totalDuration += ((TrackDataInput) item).getDurationTotal();
                        } else if (item instanceof TrackIdleInput) {
                            totalIdle += ((TrackIdleInput) item).getDurationTotal();
                        }
                    }
                    memorizedSummary = new TaximeterTrackerSummary(totalDistance, totalDuration, totalIdle);
                }
            }
        }
        return memorizedSummary;
    }

    public final List<TrackInput> toList() {
        // A fresh modifiable copy, so changes made by the caller never reach the tracker's array.
        return new ArrayList<TrackInput>(Arrays.asList(trackInputs));
    }

    public final List<TrackInput> compacted() {
        final List<TrackInput> itemList;
        if (trackInputs.length >= 2) {
            // Sized like the source; merging only shrinks the result, so unused trailing slots
            // stay null and mark the end for the collecting loop.
            final TrackInput[] items = new TrackInput[trackInputs.length];

            // Inputs up to and including the first end of inclusion are kept as they are;
            // without one, nothing is compacted.
            int head = items.length;
            int tail = items.length;
            for (int index = 0; index < items.length; ++index) {
                items[index] = trackInputs[index];
                if (items[index] instanceof EndOfInclusionTrackInput) {
                    head = index + 1;
                    break;
                }
            }

            // Data inputs are merged into the last kept data input when their geolocation matches,
            // even if other inputs lie between them.
            boolean mergePrevious = false;
            for (int index = head; index < trackInputs.length; ++index) {
                if (trackInputs[index] instanceof TrackDataInput) {
                    // tail starts out of range, and mergePrevious stays false until a data input
                    // sits at tail, so items[tail] is never read before then. Here the new input
                    // is in one and the kept input in two, so add is called on the newer input.
                    if (mergePrevious && activityTailPredicate.test(Tuple.<TrackInput, TrackDataInput>create((TrackDataInput) trackInputs[index], (TrackDataInput) items[tail]))) {
                        items[tail] = activityTailCombiner.apply(Tuple.<TrackInput, TrackDataInput>create((TrackDataInput) trackInputs[index], (TrackDataInput) items[tail]));
                    } else {
                        mergePrevious = true;
                        // Claims the next free slot for this data input and makes it the merge
                        // target for later matches.
                        tail = head++;
                        items[tail] = trackInputs[index];
                    }
                } else {
                    // Idle and end-of-inclusion inputs past the first end of inclusion are kept
                    // one by one and never merged.
                    items[head++] = trackInputs[index];
                }
            }

            itemList = new ArrayList<TrackInput>();
            for (TrackInput item : items) {
                // The first null is the first slot left unused by merges.
                if (item == null) {
                    break;
                }
                itemList.add(item);
            }
        } else {
            // With fewer than two inputs there is nothing to merge.
            itemList = toList();
        }
        return itemList;
    }

    public final boolean isEmpty() {
        return trackInputs.length == 0;
    }

    @Override
    public final String toString() {
        return "TaximeterTracker{" +
                "trackInputs=" + Arrays.toString(trackInputs) +
                '}';
    }

    @Override
    public final boolean equals(Object o) {
        boolean result;
        if (this == o) {
            result = true;
        } else if (o == null || getClass() != o.getClass()) {
            result = false;
        } else {
            final TaximeterTracker tracker = (TaximeterTracker) o;
            // Compares the input arrays element by element, in order.
            result = Arrays.equals(trackInputs, tracker.trackInputs);
        }
        return result;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(trackInputs);
    }
}
