/*
 * Holds either a fixed price or threshold steps and turns them into rates. The DTO constructor
 * copies interval pairs and sorts them by threshold, rateAt picks the step in force at a point,
 * and costBetween averages those rates across a range.
 */
package ru.aldera.hivetaxidriverapp.meter;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Arrays;

import ru.aldera.hivetaxidriverapp.network.models.WS_TariffItemDTO;

public final class FareTable {
    @SerializedName("a1")
    public Float fixedPrice;
    @SerializedName("a2")
    public FareStep[] steps;

    public FareTable() {
    }

    public FareTable(Float fixedPrice) {
        this.fixedPrice = fixedPrice;
    }

    /**
     * A null DTO leaves both fields null; missing or empty intervals leave steps null, so rateAt
     * falls back to fixedPrice.
     */
    public FareTable(WS_TariffItemDTO dto) {
        if (dto != null) {
            fixedPrice = dto.fixed;
            if (dto.intervals != null && dto.intervals.length > 0) {
                steps = new FareStep[dto.intervals.length];
                for (int i = 0; i < dto.intervals.length; i++) {
                    steps[i] = new FareStep(dto.intervals[i].threshold, dto.intervals[i].value);
                }

                Arrays.sort(steps, new StepComparator(this));
            }
        }
    }

    // Average rate over [from, to], weighted by the length each step covers.
    public final float costBetween(float from, float to) {
        float startRate = this.rateAt(from);
        float endRate = this.rateAt(to);
        float result;
        // When steps is null both rates equal the fixed price, so the steps loop runs only when
        // steps exist; from equal to to also takes this branch, avoiding division by zero.
        if (startRate != endRate) {
            final ArrayList inRange = new ArrayList();
            for (final FareStep step : steps) {
                if (step.threshold > from && step.threshold < to) {
                    inRange.add(step);
                }
            }
            inRange.add(0, new FareStep(from, startRate));
            inRange.add(new FareStep(to, endRate));
            float weightedSum = 0.0f;
            for (int i = 0; i < inRange.size() - 1; ++i) {
                // With steps (0,10) and (5,20), from 2 and to 8, the list is (2,10),(5,20),(8,20),
                // giving 10*3 + 20*3 = 90, and 90/6 = 15.
                weightedSum += ((FareStep) inRange.get(i)).value * (((FareStep) inRange.get(i + 1)).threshold - ((FareStep) inRange.get(i)).threshold);
            }

            result = weightedSum / (to - from);
        } else {
            result = startRate;
        }
        return result;
    }

    // Rate of the step with the largest threshold not above the point, or the fixed price when there are no steps.
    private float rateAt(float point) {
        float threshold = 0.0f;
        float result;
        if (steps != null) {
            float rate = 0.0f;
            for (int i = 0; i < steps.length; ++i) {
                // threshold starts at 0, so steps with negative thresholds never match, and a
                // point below every threshold yields rate 0.
                if (steps[i].threshold >= threshold && steps[i].threshold <= point) {
                    threshold = steps[i].threshold;
                    rate = steps[i].value;
                }
            }
            result = rate;
        } else {
            // Gives 0 when neither steps nor fixedPrice is set.
            result = threshold;
            if (fixedPrice != null) {
                result = fixedPrice;
            }
        }
        return result;
    }
}
