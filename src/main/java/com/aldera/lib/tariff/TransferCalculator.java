/*
 * Whole-track transfer pricing that exposes its underlying state machine through getFsm.
 */
package com.aldera.lib.tariff;

import com.aldera.lib.tariff.functional.Function;

import java.util.List;

/**
 * Runs a whole track through a {@link TransferFsm}.
 */
public interface TransferCalculator extends Function<List<TrackInput>, TransferFsmState> {

    TransferFsm getFsm();
}
