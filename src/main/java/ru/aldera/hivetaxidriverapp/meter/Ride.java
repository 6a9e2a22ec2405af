/*
 * Result of ClassicTaximeter.buildRide: per-tariff SegmentTotals, the final TariffSegment holding
 * the fare state, the last fare, and the order's tariff data and check. Getters sum the totals
 * across segments or derive amounts from the final segment state and the tariff check, where a
 * complete check on a type 3 tariff takes precedence. The object round-trips through Gson with
 * single-letter keys.
 */
package ru.aldera.hivetaxidriverapp.meter;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.aldera.lib.tariff.TaximeterFsmState;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import ru.aldera.hivetaxidriverapp.driver.OrderOption;
import ru.aldera.hivetaxidriverapp.network.models.WS_Tariff;
import ru.aldera.hivetaxidriverapp.network.models.WS_TariffCheck;
import ru.aldera.hivetaxidriverapp.network.models.WS_TariffCheck$Item;
import ru.aldera.hivetaxidriverapp.network.models.WS_TariffDTO;
import ru.aldera.hivetaxidriverapp.utils.MoneyFormatter;

public class Ride implements Serializable {
    @SerializedName("e")
    public ArrayList<SegmentTotals> segments;
    @SerializedName("c")
    public TariffSegment segment;
    @SerializedName("p")
    public boolean finished;
    @SerializedName("a")
    public long startMillis;
    @SerializedName("b")
    public long endMillis;
    @SerializedName("d")
    public TariffClassic lastFare;
    @SerializedName("f")
    public int waitingUnits;
    @SerializedName("h")
    public ArrayList<Object> events;
    @SerializedName("i")
    public WS_TariffDTO tariffDto;
    @SerializedName("g")
    public float minCost;
    @SerializedName("k")
    public Float fixedAmount;
    @SerializedName("j")
    public WS_Tariff tariffInfo;
    @SerializedName("l")
    public WS_TariffCheck tariffCheck;
    @SerializedName("o")
    public boolean fixedPriceTariff;
    @SerializedName("m")
    public WS_TariffCheck finalCheck;
    /**
     * Transient, so Gson and Java serialization skip it and it is null after fromJson3.
     */
    public transient TaximeterFsmState fsmState;
    @SerializedName("n")
    public Float discount;
    @SerializedName("q")
    public long tariffId;
    @SerializedName("r")
    public String paymentType;
    @SerializedName("s")
    public Float prepayment;
    @SerializedName("t")
    public Float extraCost;
    @SerializedName("u")
    public List<OrderOption> options;
    @SerializedName("v")
    public boolean costUnlimited;
    @SerializedName("w")
    public boolean cashless;

    /**
     * Package-private; buildRide creates it with the start time and the end time of the
     * calculation.
     */
    Ride(long startMillis, long endMillis) {
        this.segments = new ArrayList<>();
        this.finished = false;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
    }

    /**
     * Sums elapsedMillis, while getTotalTimeMillis sums the separate timeMillis field.
     */
    public final long getTotalMillis() {
        long total = 0L;
        for (final SegmentTotals segmentTotals : segments) {
            total += segmentTotals.elapsedMillis;
        }
        return total;
    }

    public final float getTotalDistance() {
        float total = 0.0f;
        for (final SegmentTotals segmentTotals : segments) {
            total += segmentTotals.distance;
        }
        return total;
    }

    public final long getTotalTimeMillis() {
        long total = 0L;
        for (final SegmentTotals segmentTotals : segments) {
            total += segmentTotals.timeMillis;
        }
        return total;
    }

    public final float getFareAmount() {
        float amount;
        // Without a segment state the metered amount is 0.
        if (segment.state != null) {
            amount = segment.state.state.getTotalAmount().floatValue();
        } else {
            amount = 0.0f;
        }
        // A complete check on a type 3 tariff acts as a floor: metered 250 with check total 300
        // gives 300, while metered 320 gives 320. tariffInfo must be non-null.
        return (tariffInfo.getTypeId() == 3 && tariffCheck != null && tariffCheck.isComplete() && tariffCheck.total > amount) ? tariffCheck.total : amount;
    }

    public final BigDecimal getTotal() {
        // A nonzero final check total wins and is only rounded; otherwise the fare amount is
        // rounded up to the tariff's rounding step.
        return (this.finalCheck != null && this.finalCheck.total != 0.0f) ? MoneyFormatter.roundMoney(BigDecimal.valueOf(this.finalCheck.total)) : MoneyFormatter.roundUpToStepAsDecimal(this.getFareAmount(), this.tariffDto.getRoundCost());
    }

    public final BigDecimal getOrderTotal() {
        // Starts from lastFare.minCost and adds check items 17 and 12 plus the optional sum. A
        // complete type 3 check replaces all of it.
        float sum = lastFare.minCost;
        if (tariffCheck != null) {
            sum = sum + tariffCheck.getOptionalValuesSumm() + tariffCheck.getItemValue(WS_TariffCheck.DETAIL_CORRECTION) + tariffCheck.getItemValue(WS_TariffCheck.DETAIL_PASS);
        }
        float amount;
        // Unlike getFareAmount, the complete check total is used even when it is lower than the
        // sum.
        if (tariffInfo.getTypeId() == 3 && tariffCheck != null && tariffCheck.isComplete()) {
            amount = tariffCheck.total;
        } else {
            amount = sum;
        }
        return MoneyFormatter.toMoney(amount);
    }

    public final float getDistanceCost() {
        float total = 0.0f;
        for (final SegmentTotals segmentTotals : segments) {
            total += segmentTotals.distanceCost;
        }
        return total;
    }

    public final float getDurationCost() {
        float total = 0.0f;
        for (final SegmentTotals segmentTotals : segments) {
            total += segmentTotals.timeCost;
        }
        return total;
    }

    public final float getServiceCost() {
        float itemValue;
        if (tariffCheck != null) {
            // Item DETAIL_CORRECTION of the check, or 0 without a check; getOrderTotal adds the
            // same item.
            itemValue = tariffCheck.getItemValue(WS_TariffCheck.DETAIL_CORRECTION);
        } else {
            itemValue = 0.0f;
        }
        return itemValue;
    }

    public final float getWaitCost() {
        float itemValue;
        if (tariffCheck != null) {
            // The same item whose units getWaitMillis converts to time.
            itemValue = tariffCheck.getItemValue(WS_TariffCheck.DETAIL_IDLE_BEFORE_SEAT);
        } else {
            itemValue = 0.0f;
        }
        return itemValue;
    }

    public final List<OrderOption> getOptionalItems() {
        final ArrayList<OrderOption> orderOptions = new ArrayList<>();
        if (tariffCheck != null) {
            for (final WS_TariffCheck$Item item : tariffCheck.details) {
                // optional is a Boolean, and null counts as not optional.
                if (item.optional != null && item.optional) {
                    orderOptions.add(new OrderOption(item.title, item.value));
                }
            }
        }
        return orderOptions;
    }

    // Idle time of the ride plus the waiting minutes billed in the tariff check.
    public final long getWaitMillis() {
        float units;
        if (tariffCheck != null) {
            units = tariffCheck.getItemUnits(WS_TariffCheck.DETAIL_IDLE_BEFORE_SEAT);
        } else {
            units = 0.0f;
        }
        // Check units are minutes, so 2.5 units add 150000 ms.
        return getTotalMillis() + (long) (60000.0f * units);
    }

    /**
     * Get or create by conditionId with a linear scan. New totals are appended zeroed, so segments
     * keeps the order in which ids are first seen.
     */
    public final SegmentTotals segmentFor(long conditionId) {
        for (final SegmentTotals segmentTotals : this.segments) {
            if (segmentTotals.conditionId == conditionId) {
                return segmentTotals;
            }
        }
        final SegmentTotals segmentTotals2 = new SegmentTotals();
        this.segments.add(segmentTotals2);
        segmentTotals2.conditionId = conditionId;
        segmentTotals2.distance = 0.0f;
        segmentTotals2.timeMillis = 0L;
        segmentTotals2.distanceCost = 0.0f;
        segmentTotals2.timeCost = 0.0f;
        segmentTotals2.elapsedMillis = 0L;
        return segmentTotals2;
    }

    public final String toJson2() {
        // Writes every field except the transient fsmState, under the single-letter keys.
        return new Gson().toJson(this);
    }

    public static Ride fromJson3(String json) {
        // fsmState stays null on the result.
        return new Gson().fromJson(json, Ride.class);
    }
}
