/*
 * Tariff check made of a list of priced detail items, a total and a completion flag. It offers
 * lookups by item id and sums over item values, split by each item's optional flag.
 */
package ru.aldera.hivetaxidriverapp.network.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WS_TariffCheck implements Serializable {

    //Id's значений в tariff. Вообще, это integer-типы.
    public final static int DETAIL_DIST = 4;
    public final static int DETAIL_TIME = 5;
    public final static int DETAIL_IDLE = 6;
    public final static int DETAIL_PASS = 12;
    public final static int DETAIL_CORRECTION = 17;
    public final static int DETAIL_IDLE_BEFORE_SEAT = 21;

    @SerializedName("details")
    public List<WS_TariffCheck$Item> details;

    @SerializedName("total")
    public Float total;

    @SerializedName("complete")
    public Boolean complete;

    /**
     * Linear search that returns the first item with the given id, or null; later items with the
     * same id are never reached.
     */
    public WS_TariffCheck$Item findItem(int id) {
        for (WS_TariffCheck$Item item : details) {
            if (item.id == id)
                return item;
        }

        return null;
    }

    public float getItemValue(int id) {
        WS_TariffCheck$Item item = findItem(id);
        return item != null ? item.value : 0;
    }

    /**
     * A missing item reads as 0, and so does an item that has no units.
     */
    public float getItemUnits(int id) {
        WS_TariffCheck$Item item = findItem(id);
        return item != null && item.units != null ? item.units : 0;
    }

    public float getValuesSumm() {
        float valuesSumm = 0;
        for (WS_TariffCheck$Item item : details)
            valuesSumm += item.value;

        return valuesSumm;
    }

    /**
     * Counts only items whose optional flag is true; getNonOptionalValuesSumm counts the rest,
     * including items with a null flag, so together the two sums cover every item once.
     */
    public float getOptionalValuesSumm() {
        float optionalValuesSumm = 0;
        for (WS_TariffCheck$Item item : details) {
            optionalValuesSumm += item.optional != null && item.optional ? item.value : 0;
        }

        return optionalValuesSumm;
    }

    public float getNonOptionalValuesSumm() {
        float notNotOptionalValuesSum = 0f;
        for (WS_TariffCheck$Item item : details) {
            //Суммируем те, что без optional или !optional
            notNotOptionalValuesSum += item.optional == null ||  !item.optional ? item.value : 0;
        }

        return notNotOptionalValuesSum;
    }

    /**
     * A null complete reads as false.
     */
    public boolean isComplete() {
        return complete != null && complete ? true : false;
    }
}
