/*
 * Drives a taximeter from state to state: it hands out builders for the first state and turns each
 * change request into a new state passed through the FSM. Updates to the driver correction, the
 * additional-address count and the options copy every field of the given state, replace one value,
 * and apply the FSM with an empty input. Idle time and distance-and-time samples go to the FSM as
 * track inputs, while updateTrack rebuilds the state and replays a whole tracker. Several requests
 * that would change nothing return the given state object without running the FSM.
 */
package com.aldera.lib.tariff.taximeter;

import com.aldera.lib.tariff.EmptyInput;
import com.aldera.lib.tariff.Taximeter;
import com.aldera.lib.tariff.TaximeterFsm;
import com.aldera.lib.tariff.TaximeterFsmState;
import com.aldera.lib.tariff.TaximeterFsmStateBuilder;
import com.aldera.lib.tariff.TaximeterInclusion;
import com.aldera.lib.tariff.TrackInput;
import com.aldera.lib.tariff.builtin.BuiltInTrackDataInput;
import com.aldera.lib.tariff.builtin.BuiltInTrackIdleInput;
import com.aldera.lib.tariff.functional.Function;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

final class TaximeterImpl implements Taximeter {

    /**
     * Resolves a geolocation id to its inclusion; it is shared with every builder and reused by
     * updateTrack.
     */
    private final Function<Long, TaximeterInclusion> inclusionInference;
    private final TaximeterFsm fsm;
    /**
     * Default initial geolocation for new builders, which setUpInitialGeolocation may override.
     */
    private final long mainGeolocationId;

    TaximeterImpl(Function<Long, TaximeterInclusion> inclusionInference,
                  TaximeterFsm fsm,
                  long mainGeolocationId) {
        this.inclusionInference = inclusionInference;
        this.fsm = fsm;
        this.mainGeolocationId = mainGeolocationId;
    }

    /** {@inheritDoc} */
    @Override
    public final TaximeterFsmStateBuilder newInitialStateBuilder() {
        // Each call returns a new builder with its own defaults, so settings on one builder never
        // reach another.
        return new TaximeterFsmStateBuilderImpl(this.mainGeolocationId, this.inclusionInference, this.fsm);
    }

    /** {@inheritDoc} */
    @Override
    public final TaximeterFsmState updateDriverCorrection(TaximeterFsmState st,
                                                          BigDecimal correction) {
        // All fields except the driver correction are copied from st.
        TaximeterFsmState result = new TaximeterFsmStateImpl(st.getExplanations(),
                                                             st.getTracker(),
                                                             st.getInclusion(),
                                                             st.getTotalAmount(),
                                                             st.getSubmissionBaseCost(),
                                                             st.getSubmissionPathCost(),
                                                             st.getTransferFinal(),
                                                             st.getTransferThrough(),
                                                             st.getDispatcherCorrection(),
                                                             correction,
                                                             st.getBonus(),
                                                             st.getDiscount(),
                                                             st.getIdleBeforeSeat(),
                                                             st.getOptions(),
                                                             st.getInitialGeolocationId(),
                                                             st.getAdditionalAddresses(),
                                                             st.isFinal(),
                                                             st.seekIdle());

        // Passing the rebuilt state through the FSM with an empty input evaluates it again with
        // the new correction, while st itself stays unaltered.
        return this.fsm.apply(result, EmptyInput.getInstance());
    }

    /** {@inheritDoc} */
    @Override
    public final TaximeterFsmState removeDriverCorrection(TaximeterFsmState st) {
        // A correction is removed by setting it to zero, the same default the builder uses.
        return this.updateDriverCorrection(st, BigDecimal.ZERO);
    }

    /** {@inheritDoc} */
    @Override
    public final TaximeterFsmState addAdditionalAddress(TaximeterFsmState st) {
        return this.updateAdditionalAddressCount(st, st.getAdditionalAddresses() + 1);
    }

    /** {@inheritDoc} */
    @Override
    public final TaximeterFsmState removeAdditionalAddress(TaximeterFsmState st) {
        int value = st.getAdditionalAddresses() - 1;
        // At zero addresses the count would become -1, so st itself is returned and the FSM is not
        // run; starting from 2, the count goes to 1.
        return value >= 0 ? this.updateAdditionalAddressCount(st, value) : st;
    }

    /**
     * Shared by the add and remove paths; removeAdditionalAddress only passes values of zero or
     * more.
     */
    private TaximeterFsmState updateAdditionalAddressCount(TaximeterFsmState st, int value) {
        TaximeterFsmState result = new TaximeterFsmStateImpl(st.getExplanations(),
                                                             st.getTracker(),
                                                             st.getInclusion(),
                                                             st.getTotalAmount(),
                                                             st.getSubmissionBaseCost(),
                                                             st.getSubmissionPathCost(),
                                                             st.getTransferFinal(),
                                                             st.getTransferThrough(),
                                                             st.getDispatcherCorrection(),
                                                             st.getDriverCorrection(),
                                                             st.getBonus(),
                                                             st.getDiscount(),
                                                             st.getIdleBeforeSeat(),
                                                             st.getOptions(),
                                                             st.getInitialGeolocationId(),
                                                             value,
                                                             st.isFinal(),
                                                             st.seekIdle());

        return this.fsm.apply(result, EmptyInput.getInstance());
    }

    /** {@inheritDoc} */
    @Override
    public final TaximeterFsmState addOption(TaximeterFsmState st, long optionId)
    {
        // A copy is edited, so the option set of st, which may be an unmodifiable view, is never
        // changed.
        Set<Long> options = new HashSet<>();
        options.addAll(st.getOptions());

        // Set.add returns false for an id already present; in that case st is returned unchanged
        // and no FSM step runs.
        return options.add(optionId) ? this.updateOptions(st, options) : st;
    }

    /** {@inheritDoc} */
    @Override
    public final TaximeterFsmState removeOption(TaximeterFsmState st, long optionId)
    {
        Set<Long> options = new HashSet<>();
        options.addAll(st.getOptions());

        // Likewise, removing an absent id returns st as it is.
        return options.remove(optionId) ? this.updateOptions(st, options) : st;
    }

    private TaximeterFsmState updateOptions(TaximeterFsmState st, Set<Long> options)
    {
        // The new set is wrapped read-only before it enters the state.
        TaximeterFsmState result = new TaximeterFsmStateImpl(st.getExplanations(),
                st.getTracker(),
                st.getInclusion(),
                st.getTotalAmount(),
                st.getSubmissionBaseCost(),
                st.getSubmissionPathCost(),
                st.getTransferFinal(),
                st.getTransferThrough(),
                st.getDispatcherCorrection(),
                st.getDriverCorrection(),
                st.getBonus(),
                st.getDiscount(),
                st.getIdleBeforeSeat(),
                Collections.unmodifiableSet(options),
                st.getInitialGeolocationId(),
                st.getAdditionalAddresses(),
                st.isFinal(),
                st.seekIdle());

        return this.fsm.apply(result, EmptyInput.getInstance());
    }

    /** {@inheritDoc} */
    @Override
    public final TaximeterFsmState trackIdle(TaximeterFsmState st, long millis) {
        // Zero or negative durations are ignored; for example, trackIdle(st, 0) returns st itself.
        return millis > 0 ? this.fsm.apply(st, BuiltInTrackIdleInput.create(millis)) : st;
    }

    /** {@inheritDoc} */
    @Override
    public final TaximeterFsmState updateTrack(TaximeterFsmState st, TaximeterTracker track) {
        // The first geolocation recorded in the new tracker decides the initial geolocation; when
        // the tracker has none, the state's current one is kept.
        long initialGeolocationId = track.findFirstGeolocationId().getOrElse(st.getInitialGeolocationId());

        // Explanations and tracker start empty, and the inclusion is looked up again. The replay
        // below therefore rebuilds them from the new tracker alone instead of adding to the old
        // ones.
        TaximeterFsmState result = new TaximeterFsmStateImpl(Collections.emptyList(),
                new TaximeterTracker(),
                this.inclusionInference.apply(initialGeolocationId),
                st.getTotalAmount(),
                st.getSubmissionBaseCost(),
                st.getSubmissionPathCost(),
                st.getTransferFinal(),
                st.getTransferThrough(),
                st.getDispatcherCorrection(),
                st.getDriverCorrection(),
                st.getBonus(),
                st.getDiscount(),
                st.getIdleBeforeSeat(),
                st.getOptions(),
                initialGeolocationId,
                st.getAdditionalAddresses(),
                st.isFinal(),
                st.seekIdle());

        // Each track input goes through the FSM in iteration order, and each step starts from the
        // previous result.
        for (TrackInput input : track) {
            result = this.fsm.apply(result, input);
        }

        // A closing empty-input step evaluates the state once more after the last sample, as
        // build() does after assembly.
        return this.fsm.apply(result, EmptyInput.getInstance());
    }

    @Override
    public final TaximeterFsmState trackDistanceAndTime(TaximeterFsmState st,
                                                        long distance,
                                                        long totalSeconds,
                                                        long moveSeconds,
                                                        long waitingSeconds) {
        // Delegates with a timestamp of 0.
        return this.trackDistanceAndTime(st, 0, distance, totalSeconds, moveSeconds, waitingSeconds);
    }

    @Override
    public final TaximeterFsmState trackDistanceAndTime(TaximeterFsmState st,
                                                        long timestamp,
                                                        long distance,
                                                        long totalSeconds,
                                                        long moveSeconds,
                                                        long waitingSeconds) {
        TrackInput input = BuiltInTrackDataInput.create(timestamp, distance, totalSeconds, moveSeconds, waitingSeconds);

        // An input that reports itself empty is not applied, and st is returned as it is.
        return !input.isEmpty() ? this.fsm.apply(st, input) : st;
    }
}
