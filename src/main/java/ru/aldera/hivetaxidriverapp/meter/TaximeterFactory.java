/*
 * Builds a taximeter and its starting state for an order, and copies geofenced amounts from a
 * ride's taximeter state into its per-zone totals. buildTaximeter finds the car's position and the
 * matching geofence condition. It then sets up the builder with included amounts, per-zone cost
 * intervals, options, idle cost, rounding and base cost, or uses a fixed total when the order has
 * one. applyGeoFences matches each geofenced explanation to the SegmentTotals whose conditionId
 * equals its destination geolocation id.
 */
package ru.aldera.hivetaxidriverapp.meter;

import android.location.Location;

import com.aldera.lib.tariff.ExplanationItem;
import com.aldera.lib.tariff.ItemType;
import com.aldera.lib.tariff.Taximeter;
import com.aldera.lib.tariff.TaximeterFsmStateBuilder;
import com.aldera.lib.tariff.ValueFixed;
import com.aldera.lib.tariff.builtin.ExplanationOfGeoFencedItem;
import com.aldera.lib.tariff.taximeter.TaximeterBuilder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Iterator;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.driver.OrderState;
import ru.aldera.hivetaxidriverapp.network.models.WS_TariffCheck;
import ru.aldera.hivetaxidriverapp.network.models.WS_TariffCheck$Item;
import ru.aldera.hivetaxidriverapp.network.models.WS_TariffDTO;
import ru.aldera.hivetaxidriverapp.network.models.WS_TariffItemDTO;
import ru.aldera.hivetaxidriverapp.network.models.WS_TariffItemDTO$Threshold;
import ru.aldera.hivetaxidriverapp.network.models.geometry.WS_GeometryConditions;

public final class TaximeterFactory {

    public static TaximeterHolder buildTaximeter(OrderState orderState, WS_TariffDTO ws_TariffDTO) {
        WS_TariffCheck ws_TariffCheck = orderState.tariffCheck;
        TaximeterBuilder taximeterBuilder = new TaximeterBuilder();
        // Order coordinates are read as [longitude, latitude]; without them the last device
        // location is used, and with neither the position stays 0,0.
        float[] coordinates = orderState.getCoordinates();
        double latitude = 0.0;
        double longitude = 0.0;
        if (coordinates != null) {
            latitude = coordinates[1];
            longitude = coordinates[0];
        } else {
            Location location = ServiceLocator.getLocationHelper().lastLocation;
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }
        }
        // conditionId is 0 when no condition polygon contains the position; it feeds the lookups
        // below and getMinimalka.
        long conditionId = ServiceLocator.getDataStore().geofences.findConditionId((float) latitude, (float) longitude, ws_TariffDTO.conditions);
        boolean fixedPriceTariff = orderState.isFixedPriceTariff();
        // A fixed price applies only when the order is marked for it and the check carries a
        // total; otherwise metered pricing is set up.
        if (fixedPriceTariff) {
            fixedPriceTariff = fixedPriceTariff && ws_TariffCheck != null && ws_TariffCheck.total != null;
        }
        if (!fixedPriceTariff) {
            int calcType = ws_TariffDTO.getCalcType(conditionId);
            BigDecimal includedTimeBD = ws_TariffDTO.getIncludedTimeBD(conditionId);
            // Included time is skipped for calcType 1, and included distance for calcType 2.
            if (includedTimeBD != null && calcType != 1) {
                taximeterBuilder.setTimeIncluded(includedTimeBD);
            }
            BigDecimal includedDistBD = ws_TariffDTO.getIncludedDistBD(conditionId);
            if (includedDistBD != null && calcType != 2) {
                taximeterBuilder.setDistanceIncluded(includedDistBD);
            }
            // Item type 5 supplies time cost intervals and type 4 distance intervals. Zone 0 is
            // the base zone, matching setMainGeolocationId(0). Zone-specific intervals are keyed
            // by the condition props.id, the same id findConditionId returns.
            WS_TariffItemDTO findDTO = ws_TariffDTO.findDTO(WS_TariffCheck.DETAIL_TIME, ws_TariffDTO.items);
            // Base-zone intervals come from the tariff's top-level items; a null from findDTO
            // means no such item, so nothing is set.
            if (findDTO != null) {
                for (WS_TariffItemDTO$Threshold ws_TariffItemDTO$Threshold : findDTO.intervals) {
                    taximeterBuilder.setTimeCostInterval(0, new BigDecimal(ws_TariffItemDTO$Threshold.threshold), new BigDecimal(ws_TariffItemDTO$Threshold.value));
                }
            }
            if (ws_TariffDTO.conditions != null) {
                // Every condition of the tariff gets its intervals, not only the one found for the
                // current position.
                for (WS_GeometryConditions ws_GeometryConditions : ws_TariffDTO.conditions) {
                    WS_TariffItemDTO findDTO2 = ws_TariffDTO.findDTO(WS_TariffCheck.DETAIL_TIME, ws_GeometryConditions.items);
                    if (findDTO2 != null) {
                        for (WS_TariffItemDTO$Threshold ws_TariffItemDTO$Threshold2 : findDTO2.intervals) {
                            taximeterBuilder.setTimeCostInterval(ws_GeometryConditions.props.id, new BigDecimal(ws_TariffItemDTO$Threshold2.threshold), new BigDecimal(ws_TariffItemDTO$Threshold2.value));
                        }
                    }
                }
            }
            WS_TariffItemDTO findDTO3 = ws_TariffDTO.findDTO(WS_TariffCheck.DETAIL_DIST, ws_TariffDTO.items);
            if (findDTO3 != null) {
                for (WS_TariffItemDTO$Threshold ws_TariffItemDTO$Threshold3 : findDTO3.intervals) {
                    taximeterBuilder.setDistanceCostInterval(0, new BigDecimal(ws_TariffItemDTO$Threshold3.threshold), new BigDecimal(ws_TariffItemDTO$Threshold3.value));
                }
            }
            if (ws_TariffDTO.conditions != null) {
                for (WS_GeometryConditions ws_GeometryConditions2 : ws_TariffDTO.conditions) {
                    WS_TariffItemDTO findDTO4 = ws_TariffDTO.findDTO(WS_TariffCheck.DETAIL_DIST, ws_GeometryConditions2.items);
                    if (findDTO4 != null) {
                        for (WS_TariffItemDTO$Threshold ws_TariffItemDTO$Threshold4 : findDTO4.intervals) {
                            taximeterBuilder.setDistanceCostInterval(ws_GeometryConditions2.props.id, new BigDecimal(ws_TariffItemDTO$Threshold4.threshold), new BigDecimal(ws_TariffItemDTO$Threshold4.value));
                        }
                    }
                }
            }
            // Only optional items with nonzero units are priced as options, and the same filter
            // later switches them on in the starting state.
            if (ws_TariffCheck != null) {
                for (WS_TariffCheck$Item ws_TariffCheck$Item : ws_TariffCheck.details) {
                    if (ws_TariffCheck$Item.optional != null && ws_TariffCheck$Item.optional.booleanValue() && ws_TariffCheck$Item.units.floatValue() != 0.0f) {
                        taximeterBuilder.setOptionCost(ws_TariffCheck$Item.id, ws_TariffCheck$Item.title, new ValueFixed(new BigDecimal(ws_TariffCheck$Item.value)));
                    }
                }
            }
        }
        // Idle cost, rounding and the main zone are set for both fixed and metered orders.
        taximeterBuilder.setIdleCost(new BigDecimal(ws_TariffDTO.getCostIdle(0)));
        if (ws_TariffDTO.getRoundCost() > 0.0f) {
            // Rounding steps above zero are kept to two decimals, half-up, so a float 0.1 becomes
            // 0.10 without its binary noise.
            taximeterBuilder.setCostRounding(new BigDecimal(ws_TariffDTO.getRoundCost()).setScale(2, RoundingMode.HALF_UP));
        }
        if (ws_TariffDTO.getRoundDist() > 0.0f) {
            taximeterBuilder.setDistanceRounding(new BigDecimal(ws_TariffDTO.getRoundDist()).setScale(2, RoundingMode.HALF_UP));
        }
        if (ws_TariffDTO.getRoundTime() > 0.0f) {
            taximeterBuilder.setTimeRounding(new BigDecimal(ws_TariffDTO.getRoundTime()).setScale(2, RoundingMode.HALF_UP));
        }
        taximeterBuilder.setMainGeolocationId(0);
        Taximeter build = taximeterBuilder.build();
        // The base cost is the check total for a fixed price, otherwise getMinimalka for the found
        // condition.
        float floatValue = fixedPriceTariff ? ws_TariffCheck.total.floatValue() : ws_TariffDTO.getMinimalka(conditionId);
        TaximeterFsmStateBuilder newInitialStateBuilder = build.newInitialStateBuilder()
                .setUpSubmissionBaseCost(new BigDecimal(floatValue));
        if (ws_TariffCheck != null) {
            newInitialStateBuilder.setUpSubmissionPathCost(new BigDecimal(ws_TariffCheck.getItemValue(WS_TariffCheck.DETAIL_PASS)));
            newInitialStateBuilder.setUpDispatcherCorrection(new BigDecimal(ws_TariffCheck.getItemValue(WS_TariffCheck.DETAIL_CORRECTION)));
            // Each option priced on the builder is switched on in the state under the same id.
            for (WS_TariffCheck$Item ws_TariffCheck$Item2 : ws_TariffCheck.details) {
                if (ws_TariffCheck$Item2.optional != null && ws_TariffCheck$Item2.optional.booleanValue() && ws_TariffCheck$Item2.units.floatValue() != 0.0f) {
                    newInitialStateBuilder.setUpOption(ws_TariffCheck$Item2.id);
                }
            }
        }
        // Idle before seating is set only for metered orders with a positive route item value; its
        // units come from the check, or 0 without one.
        if (!orderState.isFixedPriceTariff() && orderState.getRouteItemValue() > 0.0f) {
            BigDecimal bigDecimal;
            float f = 0.0f;
            if (orderState.tariffCheck != null) {
                f = orderState.tariffCheck.getItemUnits(WS_TariffCheck.DETAIL_IDLE_BEFORE_SEAT);
            }
            bigDecimal = new BigDecimal(f);
            newInitialStateBuilder.setUpIdleBeforeSeat(bigDecimal, new BigDecimal(orderState.getRouteItemValue()));
        }
        // Pairs the built taximeter with its starting state, which TariffSegment later advances
        // through this same taximeter.
        return new TaximeterHolder(build, newInitialStateBuilder.build());
    }

    /**
     * Adds each geofenced travel item's amount and units to the matching segment totals; items of
     * other types, or with no matching totals, are ignored.
     */
    public static void applyGeoFences(Ride ride) {
        for (ExplanationItem explanationItem : ride.fsmState.getExplanations()) {
            if (explanationItem instanceof ExplanationOfGeoFencedItem) {
                ExplanationOfGeoFencedItem explanationOfGeoFencedItem = (ExplanationOfGeoFencedItem) explanationItem;
                long dstGeolocationId = explanationOfGeoFencedItem.getDstGeolocationId();
                Iterator<SegmentTotals> it = ride.segments.iterator();
                SegmentTotals segmentTotals = null;
                while (it.hasNext()) {
                    SegmentTotals candidate = it.next();
                    // Only the first match is used, so later totals with the same conditionId
                    // receive nothing.
                    if (candidate.conditionId == dstGeolocationId) {
                        segmentTotals = candidate;
                        break;
                    }
                }
                if (segmentTotals != null) {
                    if (explanationOfGeoFencedItem.getType() == ItemType.TRAVEL_DISTANCE_UNIT_COST) {
                        // BigDecimal add returns a new value, which is why the result is stored
                        // back.
                        segmentTotals.distanceTotal = segmentTotals.distanceTotal.add(explanationOfGeoFencedItem.getAmount());
                        segmentTotals.distanceUnits = segmentTotals.distanceUnits.add(explanationOfGeoFencedItem.getUnit());
                    } else if (explanationOfGeoFencedItem.getType() == ItemType.TRAVEL_TIME_UNIT_COST) {
                        segmentTotals.timeTotal = segmentTotals.timeTotal.add(explanationOfGeoFencedItem.getAmount());
                        segmentTotals.timeUnits = segmentTotals.timeUnits.add(explanationOfGeoFencedItem.getUnit());
                    }
                }
            }
        }
    }
}
