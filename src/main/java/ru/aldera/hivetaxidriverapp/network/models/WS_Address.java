/*
 * Models an address received as JSON and turns its optional parts into display text. Small getters
 * each render one level (street, settlement, area, city, city area), or return null when that
 * level's main name is missing. Combining getters join these levels with commas and parentheses,
 * and getString picks the final layout, preferring the free-form info over the structured parts.
 * House number, porch and flat come from the nested point, whose JSON-in-string fields are parsed
 * on each call. The labels for housing, building, letter, porch and flat are read from string
 * resources through App.instance.
 */
package ru.aldera.hivetaxidriverapp.network.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.kuzmich.R;

public class WS_Address {
    public final static int ADDRESS_OBJECT_TYPE_UNDEFINED = 0;
    public final static int ADDRESS_OBJECT_TYPE_REGION = 1;
    public final static int ADDRESS_OBJECT_TYPE_AOKRUG = 2;
    public final static int ADDRESS_OBJECT_TYPE_AREA = 3;
    public final static int ADDRESS_OBJECT_TYPE_CITY = 4;
    public final static int ADDRESS_OBJECT_TYPE_CITY_AREA = 5;
    public final static int ADDRESS_OBJECT_TYPE_SETTLEMENT = 6;
    public final static int ADDRESS_OBJECT_TYPE_STREET = 7;

    @SerializedName("name")
    public String name;

    @SerializedName("shortName")
    public String shortName;

    @SerializedName("areaName")
    public String areaName;

    @SerializedName("areaShortName")
    public String areaShortName;

    @SerializedName("cityName")
    public String cityName;

    @SerializedName("settlementName")
    public String settlementName;

    @SerializedName("settlementShortName")
    public String settlementShortName;

    @SerializedName("info")
    public String info;

    @SerializedName("point")
    public WS_AddressPoint point;

    /**
     * These fields have no SerializedName, so Gson matches them to JSON keys with the same field
     * names.
     */
    public Long typeId;
    public String regionName;
    public String regionShortName;
    public String aokrugName;
    public String aokrugShortName;
    public String cityShortName;
    public String cityAreaName;
    public String cityAreaShortName;

    /**
     * The short name comes first, e.g. shortName "st" and name "Main" give "st Main"; with only
     * shortName the result keeps a trailing space; the result is null only when both are null.
     */
    public String getStreetString() {
        String streetString = null;
        if (shortName != null || name != null) {
            streetString = "";
            if (shortName != null)
                streetString += shortName + " ";
            if (name != null)
                streetString += name;
        }

        return streetString;
    }

    /**
     * Settlement, city and city area put the short name before the name, while the area puts it
     * after; each result is null only when the main name is null, whatever the short name holds.
     */
    public String getSettlementString() {
        return settlementName != null ? settlementShortName + " " + settlementName : null;
    }

    public String getAreaString() {
        return areaName != null ? areaName + " " + areaShortName : null;
    }

    public String getCityString() {
        return cityName != null ? cityShortName + " " + cityName : null;
    }

    public String getCityAreaString() {
        return cityAreaName != null ? cityAreaShortName + " " + cityAreaName : null;
    }

    /**
     * Joins city and settlement as "city, settlement", e.g. "c Town, v Village"; either one alone
     * is returned as it is, and null comes back when both are missing.
     */
    public String getCitySettlementString() {
        String citySettlementString = getSettlementString();

        String cityString = getCityString();
        if (citySettlementString != null && cityString != null)
            citySettlementString = cityString + ", " + citySettlementString;
        else if (citySettlementString == null && cityString != null)
            citySettlementString = cityString;

        return citySettlementString;
    }

    /**
     * Applies the same joining rule to area and city area: "area, city area", either one alone, or
     * null.
     */
    public String getAreaCityArea() {
        String areaCityArea = getAreaString();

        String cityArea = getCityAreaString();
        if (areaCityArea != null && cityArea != null)
            areaCityArea += ", " + cityArea;
        else if (areaCityArea == null && cityArea != null)
            areaCityArea = cityArea;

        return areaCityArea;
    }

    /**
     * Appends the area part in parentheses, e.g. "c Town (Big ar, Central d)"; with no city or
     * settlement it returns only the parenthesised part, and null when everything is missing.
     */
    public String getCitySettAreaCityArea() {
        String citySettAreaCityArea = getCitySettlementString();

        String areaCityArea = getAreaCityArea();
        if (citySettAreaCityArea != null && areaCityArea != null)
            citySettAreaCityArea += " (" + areaCityArea + ")";
        else if (citySettAreaCityArea == null && areaCityArea != null)
            citySettAreaCityArea = "(" + areaCityArea + ")";

        return citySettAreaCityArea;
    }

    /**
     * Returns null when there is no street, even if a house is known. Parts are joined with ", ",
     * as in "st Main, 12, <porch>3". Porch and flat are added only when withPorchAndFlat is true.
     */
    public String getStreetHomeString(boolean withPorchAndFlat) {
        String streetHomeString = null;
        ArrayList<String> parts = new ArrayList<>();

        //Сначала добавляем кусок - название улицы:
        String streetString = getStreetString();
        if (streetString == null)
            return null;
        else
            parts.add(streetString);

        //Теперь добавляем в массив номер дома:
        if (point != null) {
            WS_AddressPoint$HouseName hName = point.getHouseName();
            if (hName != null) {
                // viewHouse and house are concatenated with no separator, while housing, building
                // and letter each follow their resource label; an empty result adds no part.
                String houseNumber = "";

                if (hName.viewHouse != null)
                    houseNumber += hName.viewHouse;

                if (hName.house != null)
                    houseNumber += hName.house;

                if (hName.housing != null)
                    houseNumber += App.instance.getString(R.string.address_housing) + hName.housing;

                if (hName.building != null)
                    houseNumber += App.instance.getString(R.string.address_building) + hName.building;

                if (hName.lit != null)
                    houseNumber += App.instance.getString(R.string.address_lit) + hName.lit;

                if (!houseNumber.isEmpty())
                    parts.add(houseNumber);
            }

            //Дополнительно: если заданы подъезд и квартира, добавим их
            WS_AddressPoint$Info info = point.getInfo();
            // Porch and flat become separate comma-joined parts, so they still follow the street
            // when the house name could not be parsed.
            if (info != null && withPorchAndFlat) {
                if (info.porch != null)
                    parts.add(App.instance.getString(R.string.address_porch) + info.porch);

                if (info.flat != null)
                    parts.add(App.instance.getString(R.string.address_flat) + info.flat);
            }
        }

        // теперь с помощью TextUtils объединим части в streetHomeString
        streetHomeString = TextUtils.join(", ", parts);

        return streetHomeString;
    }

    /**
     * Starts from the city or settlement with the area in parentheses, then appends the street,
     * the house and the point alias; when info is set, getInfoWithCityname replaces street and
     * house entirely.
     */
    public String getString(boolean withPorchAndFlat) {
        String citySettString = getCitySettlementString();
        String citySettAreaCityArea = getCitySettAreaCityArea();

        //Если задано подробное описание адреса, сразу выводим его
        if (info != null && !info.isEmpty()) {
            citySettAreaCityArea = getInfoWithCityname();
        }
        else {
            String streetHome = getStreetHomeString(withPorchAndFlat);
            // If the city is known but there is neither a street nor an alias, none of the
            // branches runs and the city part is returned unchanged.
            if (citySettString != null && streetHome != null) {
                // A part ending in ")" is followed by a space, any other by a comma, e.g. "c Town
                // (Central d) st Main, 12" versus "c Town, st Main, 12".
                citySettAreaCityArea += citySettAreaCityArea.endsWith(")") ? " " : ", ";  //разберемся, надо запятую добавить после population area или нет
                citySettAreaCityArea += streetHome;
                if (point != null && point.alias != null)
                    citySettAreaCityArea += " (" + point.alias + ")";
            }
            else if (citySettString != null && point != null && point.alias != null) {
                citySettAreaCityArea += citySettAreaCityArea.endsWith(")") ? " " : ", ";  //разберемся, надо запятую добавить после population area или нет
                citySettAreaCityArea += point.alias;
            }
            else if (citySettString == null && streetHome != null) {
                citySettAreaCityArea = streetHome;
                if (point != null && point.alias != null)
                    citySettAreaCityArea += " (" + point.alias + ")";
            }
            else if (citySettString == null) {  //случай, когда нет ни города/поселения, ни улицы: проверим на наличие района
                citySettAreaCityArea = point != null && point.alias != null ? point.alias : "";
                String areaCityArea = getAreaCityArea();
                if (areaCityArea != null)
                    citySettAreaCityArea += " (" + areaCityArea + ")";
            }
        }

        return citySettAreaCityArea;
    }

    /**
     * Puts the city part before info using the same space-or-comma rule; when no city or
     * settlement is known it returns info alone, dropping any area.
     */
    public String getInfoWithCityname() {
        String citySettlementString = getCitySettlementString();
        String citySettAreaCityArea = getCitySettAreaCityArea();

        // если город/поселение известен, добавляем его перед информацией
        return citySettlementString == null ? info : citySettAreaCityArea + (citySettAreaCityArea.endsWith(")") ? " " : ", ") + info;
    }
}
