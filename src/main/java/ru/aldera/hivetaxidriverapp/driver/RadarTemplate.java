package ru.aldera.hivetaxidriverapp.driver;

import com.google.gson.annotations.SerializedName;

/**
 * Saved settings use the short SerializedName keys, so changing a key loses that value from
 * settings already stored.
 */
public final class RadarTemplate {

    @SerializedName("a") public boolean enabled = true;

    @SerializedName("a2") public int minCost = 0; // Стоимость заказа, от которой показывать уведомление
    @SerializedName("a3") public float radius = 0; // Расстояние до заказа, в радиусе которого показывать уведомление
    @SerializedName("a4") public boolean costEnabled = false; // Включена ли фильтрация по цене заказа
    @SerializedName("a5") public boolean distanceEnabled = false; // Включена ли фильтрация по расстоянию до заказа
    @SerializedName("a6") public String name = ""; // Наименование шаблона
    @SerializedName("a7") public boolean selected = false; // Основное свойство, указывающее какой сейчас шаблон применяется к списку заказов

    // Конструктор с присвоением значений полям.
    public RadarTemplate(int minCost, float radius, boolean useMinPrice, boolean useRadius , String name, boolean selected, boolean enabled) {
        this.minCost = minCost;
        this.radius = radius;
        costEnabled = useMinPrice;
        distanceEnabled = useRadius ;
        this.name = name;
        this.selected = selected;
        this.enabled = enabled;
    }

}
