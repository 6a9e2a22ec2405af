/*
 * Contract for free allowances used up input by input; callers must keep the returned inclusion
 * and use it for the next input.
 */
package com.aldera.lib.tariff;

import com.aldera.lib.tariff.functional.Tuple;

import java.io.Serializable;
import java.util.List;

/**
 * Free time and/or distance not billed. apply takes one input and gives what remains of the
 * inclusion and the inputs for the tracker (the input, split where the inclusion ends, with an
 * EndOfInclusionTrackInput between the parts).
 */
public interface TaximeterInclusion extends Serializable {

    boolean isEmpty();

    Tuple<TaximeterInclusion, List<TrackInput>> apply(TrackInput input);
}
