/*
 * Running state of a ride after each GPS step: total time and distance, flags for passing the time
 * threshold (2) and the distance threshold (1), and the taximeter state. The first constructor
 * starts with a fresh taximeter. The second derives the next segment from the previous one: it
 * works out the chargeable time and distance of the step, adds costs to the shared SegmentTotals,
 * and advances the taximeter.
 */
package ru.aldera.hivetaxidriverapp.meter;

import java.io.Serializable;

import ru.aldera.hivetaxidriverapp.driver.OrderState;
import ru.aldera.hivetaxidriverapp.network.models.WS_TariffDTO;

public final class TariffSegment implements Serializable {
    public float distanceMeters;
    public long elapsedMillis;
    int flags;
    long geolocationId;
    /**
     * Transient, so a deserialized segment has no taximeter state until one is assigned.
     */
    public transient TaximeterHolder state;
    public boolean tariffAApplied;
    public boolean tariffBApplied;

    TariffSegment(OrderState orderState, WS_TariffDTO ws_TariffDTO) {
        this.tariffAApplied = false;
        this.tariffBApplied = false;
        this.elapsedMillis = 0;
        this.distanceMeters = 0.0f;
        this.flags = 0;
        this.state = TaximeterFactory.buildTaximeter(orderState, ws_TariffDTO);
        // The order's last update time becomes the geolocationId that each following segment
        // copies.
        this.geolocationId = orderState.lastUpdateMillis;
    }

    TariffSegment(TariffSegment tariffSegment, long deltaMillis, float deltaMeters, TariffClassic tariffClassic, int trackingMode, SegmentTotals segmentTotals, TaximeterHolder taximeterHolder) {
        this.tariffAApplied = false;
        this.tariffBApplied = false;
        this.geolocationId = tariffSegment.geolocationId;
        // A zero gap becomes 1 ms, so the later divisions by deltaMillis stay finite.
        if (deltaMillis == 0) {
            deltaMillis = 1;
        }
        this.elapsedMillis = tariffSegment.elapsedMillis + deltaMillis;
        this.distanceMeters = tariffSegment.distanceMeters + deltaMeters;
        float countedMeters;
        long countedMillis;
        // zoneCountA 1 or 2 selects the combined-threshold branch further down; any other value
        // handles time and distance on their own.
        if (tariffClassic.zoneCountA != 1 && tariffClassic.zoneCountA != 2) {
            // time (flag 2) and distance (flag 1) thresholds are reached independently
            if ((tariffSegment.flags & 2) == 0) {
                long elapsedSeconds = this.elapsedMillis / 1000;
                int timeFlag;
                if (tariffClassic.zoneCountB >= 0 && tariffClassic.zoneCountB <= elapsedSeconds) {
                    timeFlag = 2;
                } else {
                    timeFlag = 0;
                }
                if (timeFlag == 0) {
                    countedMillis = 0;
                } else {
                    // Only the part past the threshold counts: e.g. zoneCountB 60 with 75000 ms
                    // elapsed gives 15000 ms.
                    countedMillis = this.elapsedMillis - tariffClassic.zoneCountB * 1000;
                }
                this.flags = timeFlag | this.flags;
            } else {
                // Once the time threshold has been passed, the whole step's time counts.
                this.flags = 2;
                countedMillis = deltaMillis;
            }
            if ((tariffSegment.flags & 1) == 0) {
                float distance = this.distanceMeters;
                int distanceFlag;
                if (!(tariffClassic.rateA < 0.0f) && tariffClassic.rateA <= distance) {
                    distanceFlag = 1;
                } else {
                    distanceFlag = 0;
                }
                if (distanceFlag == 0) {
                    countedMeters = 0.0f;
                } else {
                    // e.g. rateA 1000 with 1250 m travelled counts 250 m.
                    countedMeters = this.distanceMeters - tariffClassic.rateA;
                }
                this.flags = distanceFlag | this.flags;
            } else {
                this.flags |= 1;
                countedMeters = deltaMeters;
            }
        } else if (tariffSegment.flags == 0) {
            // combined thresholds: mode 1 needs either of them, mode 2 needs both
            long elapsedSeconds = this.elapsedMillis / 1000;
            float distance = this.distanceMeters;
            int bothFlags;
            // If both thresholds are negative, neither applies and nothing is counted; if only one
            // is negative, the other alone decides.
            if (tariffClassic.zoneCountB >= 0 || !(tariffClassic.rateA < 0.0f)) {
                if (tariffClassic.rateA < 0.0f) {
                    if (tariffClassic.zoneCountB <= elapsedSeconds) {
                        bothFlags = 3;
                    } else {
                        bothFlags = 0;
                    }
                } else if (tariffClassic.zoneCountB < 0) {
                    if (tariffClassic.rateA <= distance) {
                        bothFlags = 3;
                    } else {
                        bothFlags = 0;
                    }
                } else if (tariffClassic.zoneCountA == 1) {
                    if (tariffClassic.zoneCountB > elapsedSeconds && !(tariffClassic.rateA <= distance)) {
                        bothFlags = 0;
                    } else {
                        bothFlags = 3;
                    }
                } else if (tariffClassic.zoneCountB <= elapsedSeconds && tariffClassic.rateA <= distance) {
                    bothFlags = 3;
                } else {
                    bothFlags = 0;
                }
            } else {
                bothFlags = 0;
            }
            if (bothFlags == 0) {
                countedMillis = 0;
                countedMeters = 0.0f;
            } else {
                // share of the last step that lies beyond the threshold
                float share = 0.0f;
                if (tariffClassic.zoneCountB >= 0 && elapsedSeconds >= tariffClassic.zoneCountB) {
                    // Uses whole seconds: e.g. zoneCountB 60, 62 s elapsed and a 5000 ms step give
                    // share 0.4, so 2000 ms and 40% of deltaMeters count.
                    share = (elapsedSeconds - tariffClassic.zoneCountB) / (deltaMillis / 1000.0f);
                } else if (deltaMeters > 0.0f) {
                    // Otherwise the distance threshold set the flags; e.g. rateA 1000, a 1030 m
                    // total and a 100 m step give share 0.3.
                    share = (this.distanceMeters - tariffClassic.rateA) / deltaMeters;
                }
                // Caps the share at one whole step when more than a step's worth lies past the
                // threshold.
                if (share > 1.0f) {
                    share = 1.0f;
                }
                countedMillis = (long) (deltaMillis * share);
                countedMeters = share * deltaMeters;
            }
            this.flags = bothFlags;
        } else {
            // Both thresholds were already passed, so the whole step counts.
            this.flags = 3;
            countedMeters = deltaMeters;
            countedMillis = deltaMillis;
        }
        // Metres per millisecond times 1000 is m/s, and times 3.6 is km/h; e.g. 50 m in 5000 ms
        // gives 36 km/h.
        float speedKmh = 1000.0f * deltaMeters / deltaMillis * 3.6f;
        // With roundingA 0, each step is charged by only one measure. Above speedLimitKmh km/h only
        // distance counts; at or below it only time counts. A speedLimitKmh of -1 always charges time.
        if (tariffClassic.roundingA == 0) {
            if (tariffClassic.speedLimitKmh != -1 && !(speedKmh <= tariffClassic.speedLimitKmh)) {
                countedMillis = 0;
            } else {
                countedMeters = 0.0f;
            }
        }
        // Mode 0 prices distance and time, and mode 1 only adds idle time; any other value leaves
        // state null and the totals unchanged.
        if (trackingMode == 0) {
            // This changes the shared tariff so that distanceFares and timeFares exist before they are used.
            if (tariffClassic.distanceFares == null) {
                tariffClassic.normalize();
            }
            // The fare is looked up over the kilometre range this step adds to the running totals;
            // e.g. totals at 2000 m plus 500 counted m query 2.0 to 2.5 km.
            float costBetween = tariffClassic.distanceFares.costBetween(segmentTotals.distance / 1000.0f, (segmentTotals.distance + countedMeters) / 1000.0f);
            // Minutes come from whole seconds, so 90500 ms becomes 90 s and then 1.5 min.
            float costBetween2 = tariffClassic.timeFares.costBetween(segmentTotals.timeMillis / 1000L / 60.0f, (segmentTotals.timeMillis + countedMillis) / 1000L / 60.0f);
            // Cost is the counted amount in km or minutes times that fare.
            segmentTotals.distanceCost += countedMeters / 1000.0f * costBetween;
            segmentTotals.timeCost += countedMillis / 60000.0f * costBetween2;
            segmentTotals.distance += countedMeters;
            segmentTotals.timeMillis += countedMillis;
            // Records whether this step got a positive distance or time fare.
            this.tariffAApplied = costBetween > 0.0f;
            this.tariffBApplied = costBetween2 > 0.0f;
            // A holder passed in by the caller is used as given, and the taximeter is not advanced
            // here.
            if (taximeterHolder == null) {
                // A negative zone id is passed as 0, the base zone. Distances are truncated
                // to whole meters.
                taximeterHolder = new TaximeterHolder(tariffSegment.state.taximeter, tariffSegment.state.taximeter.trackDistanceAndTime(tariffSegment.state.state, segmentTotals.conditionId >= 0 ? segmentTotals.conditionId : 0, (long) countedMeters, (long) deltaMeters, countedMillis, deltaMillis));
            }
            this.state = taximeterHolder;
        } else if (trackingMode == 1) {
            // Idle mode adds the raw step time to the totals and prices no distance or time fare
            // here.
            segmentTotals.elapsedMillis += deltaMillis;
            TaximeterHolder taximeterHolder3 = taximeterHolder == null ? new TaximeterHolder(tariffSegment.state.taximeter, tariffSegment.state.taximeter.trackIdle(tariffSegment.state.state, deltaMillis)) : taximeterHolder;
            this.state = taximeterHolder3;
        }
    }
}
