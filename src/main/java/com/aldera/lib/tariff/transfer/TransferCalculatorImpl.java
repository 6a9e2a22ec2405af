/*
 * Runs a transfer FSM over a sequence of track inputs and returns the state it ends in. It starts
 * from the FSM's initial state and folds each input into the state through fsm.apply until a
 * terminal state is reached, after which the remaining inputs are skipped.
 */
package com.aldera.lib.tariff.transfer;

import com.aldera.lib.tariff.EndOfTrackInput;
import com.aldera.lib.tariff.TrackInput;
import com.aldera.lib.tariff.TransferCalculator;
import com.aldera.lib.tariff.TransferFsm;
import com.aldera.lib.tariff.TransferFsmState;
import com.aldera.lib.tariff.functional.Tuple;

import java.util.List;

/**
 * Реализация интерфейса {@link com.aldera.lib.tariff.TransferCalculator}
 */
final class TransferCalculatorImpl implements TransferCalculator {
    private final TransferFsm fsm;

    public TransferCalculatorImpl(TransferFsm fsm) {
        this.fsm = fsm;
    }

    @Override
    public final TransferFsmState apply(List<TrackInput> inputs) {
        TransferFsmState state = fsm.initialState();

        for (TrackInput i : inputs) {
            if (state.isTerminal()) break;
            state = fsm.apply(Tuple.create(state, i));
        }

        // If the state is still non-terminal after the inputs, one end-of-track step lets the FSM
        // settle. An empty input list gets only this step.
        if (!state.isTerminal())
            state = fsm.apply(Tuple.create(state, EndOfTrackInput.getInstance()));

        return state;
    }

    @Override
    public
    final TransferFsm getFsm() {
        return fsm;
    }

    @Override
    public final String toString() {
        return "TransferCalculatorImpl{" +
                       "fsm=" + fsm +
                       '}';
    }
}
