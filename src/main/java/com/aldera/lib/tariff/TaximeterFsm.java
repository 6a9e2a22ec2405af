/*
 * Taximeter transition contract; callers pass each returned state into the next apply.
 */
package com.aldera.lib.tariff;

/**
 * One step of the taximeter: a state and an input give the next state.
 */
public interface TaximeterFsm {

    TaximeterFsmState apply(TaximeterFsmState state, TrackInput input);
}
