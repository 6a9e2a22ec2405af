package com.aldera.lib.tariff;

import com.aldera.lib.tariff.functional.Function;

import java.util.List;

/**
 * Prices the submission (the way to the passenger) of a track.
 */
public interface SubmissionCostCalculator extends Function<Iterable<TrackInput>, List<ExplanationItem>> {
}
