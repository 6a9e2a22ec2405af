/*
 * Holds a tariff parsed by Gson and answers the taximeter's lookups. The per-step prices go
 * through findZoneDTO, which asks findCondition for the zone and findDTO for the item, falling
 * back to the base items list; the other getters ignore their conditionId and return the
 * tariff-wide field. The type and its items and conditions are Serializable, so the whole tree can
 * be Java-serialized.
 */
package ru.aldera.hivetaxidriverapp.network.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import ru.aldera.hivetaxidriverapp.network.models.geometry.WS_GeometryConditions;

/**
 * A tariff for the taximeter. The priced items (distance, time, idle) may differ by zone: a zone
 * is a condition, named by its props.id, whose items replace the base items of the same type.
 * Everything else holds for the whole tariff. Distances are in metres, times in seconds, except
 * roundDist (km) and roundTime (minutes).
 */
public class WS_TariffDTO implements Serializable {
    @SerializedName("id")
    public long id;
    @SerializedName("typeId")
    public int typeId;
    /**
     * 1 leaves the included time out of the minimal fare, 2 the included distance, 4 charges both
     * distance and time for every step.
     */
    @SerializedName("calcType")
    public int calcType;
    @SerializedName("minCostType")
    public int minCostType;
    /**
     * km/h above which a step is charged by distance, at or below by time; -1 always by time.
     */
    @SerializedName("speedLimit")
    public int speedLimit;
    @SerializedName("minCost")
    public float minCost;
    @SerializedName("minDistance")
    public float minDistance;
    @SerializedName("minTime")
    public float minTime;
    @SerializedName("roundCost")
    public float roundCost;
    @SerializedName("roundDist")
    public float roundDist;
    @SerializedName("roundTime")
    public float roundTime;
    /**
     * The base items, used whenever the chosen zone has no item of the type asked for.
     */
    @SerializedName("items")
    public List<WS_TariffItemDTO> items;
    @SerializedName("conditions")
    public WS_GeometryConditions[] conditions;

    /**
     * A linear scan that returns the first item of the type, or null for a null list or no match;
     * later duplicates are never seen.
     */
    public WS_TariffItemDTO findDTO(int typeId, List<WS_TariffItemDTO> items) {
        if (items != null) {
            for (WS_TariffItemDTO item : items) {
                if (item.typeId == typeId)
                    return item;
            }
        }
        return null;
    }

    /**
     * Returns the first condition whose props.id matches, or null when conditions is null or none
     * match, so an unknown id falls back to base prices.
     */
    public WS_GeometryConditions findCondition(long conditionId) {
        if (conditions != null) {
            for (WS_GeometryConditions condition : conditions) {
                if (condition.props.id == conditionId)
                    return condition;
            }
        }
        return null;
    }

    /**
     * The zone's own item of that type, else the base item (zone 0 is the base).
     */
    WS_TariffItemDTO findZoneDTO(int typeId, long conditionId) {
        WS_GeometryConditions condition = findCondition(conditionId);
        WS_TariffItemDTO item = condition != null ? findDTO(typeId, condition.items) : null;
        // Example: zone 7 has only a time item; asking for distance in zone 7 finds no zone item
        // and returns the base distance item.
        return item != null ? item : findDTO(typeId, items);
    }

    public WS_TariffItemDTO getCostDist(long conditionId) {
        return findZoneDTO(WS_TariffCheck.DETAIL_DIST, conditionId);
    }

    public WS_TariffItemDTO getCostTime(long conditionId) {
        return findZoneDTO(WS_TariffCheck.DETAIL_TIME, conditionId);
    }

    public float getCostIdle(long conditionId) {
        WS_TariffItemDTO item = findZoneDTO(WS_TariffCheck.DETAIL_IDLE, conditionId);
        // Only the fixed price counts; an idle item priced by intervals, or no idle item at all,
        // gives 0.
        return item != null && item.fixed != null ? item.fixed : 0;
    }

    /**
     * Gives the same value for every zone; conditionId is not used, as in getMinimalka and
     * getMinimalkaType.
     */
    public int getCalcType(long conditionId) {
        return calcType;
    }

    public float getMinimalka(long conditionId) {
        return minCost;
    }

    public int getMinimalkaType(long conditionId) {
        return minCostType;
    }

    /**
     * Minutes the minimal fare includes, or null when it includes none.
     */
    public BigDecimal getIncludedTimeBD(long conditionId) {
        // minTime is in seconds: 90 gives 1.5 minutes, while 0 or a negative value gives null.
        return minTime > 0 ? BigDecimal.valueOf(minTime / 60.0) : null;
    }

    /**
     * Kilometres the minimal fare includes, or null when it includes none.
     */
    public BigDecimal getIncludedDistBD(long conditionId) {
        // minDistance is in metres: 2500 gives 2.5 km, while 0 or a negative value gives null.
        return minDistance > 0 ? BigDecimal.valueOf(minDistance / 1000.0) : null;
    }

    public int getSpeedLimit() {
        return speedLimit;
    }

    public float getRoundCost() {
        return roundCost;
    }

    public float getRoundDist() {
        return roundDist;
    }

    public float getRoundTime() {
        return roundTime;
    }
}
