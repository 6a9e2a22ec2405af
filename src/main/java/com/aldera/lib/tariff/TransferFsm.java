/*
 * Transfer state machine: start from initialState, then apply each (state, input) tuple to get the
 * next state.
 */
package com.aldera.lib.tariff;

import com.aldera.lib.tariff.functional.Function;
import com.aldera.lib.tariff.functional.Tuple;

/**
 * Zone-to-zone transfer pricing, one track input at a time.
 */
public interface TransferFsm extends Function<Tuple<TransferFsmState, TrackInput>, TransferFsmState> {

    TransferFsmState initialState();
}
