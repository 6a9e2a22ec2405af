/*
 * Gson target for a zone, linked to WS_TariffDTO through its props.id.
 */
package ru.aldera.hivetaxidriverapp.network.models.geometry;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import ru.aldera.hivetaxidriverapp.network.models.WS_TariffItemDTO;

/**
 * A tariff zone: the polygon it applies in and the items priced otherwise there.
 */
public class WS_GeometryConditions implements Serializable {
    /**
     * WS_TariffDTO.findCondition matches on props.id.
     */
    @SerializedName("props")
    public Props props;

    /**
     * Searched by WS_TariffDTO.findZoneDTO; a type missing here falls back to the tariff's base
     * items.
     */
    @SerializedName("items")
    public List<WS_TariffItemDTO> items;

    public static class Props implements Serializable {
        @SerializedName("id")
        public long id;

        @SerializedName("polygonId")
        public long polygonId;

        @SerializedName("name")
        public String name;
    }
}
