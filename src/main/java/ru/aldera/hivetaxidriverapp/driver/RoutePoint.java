/*
 * Holds one route point built by OrderCache.updateOrder: the address text, an optional server
 * point carrying info and a type name, an optional custom name and a type id. Display text prefers
 * the custom name, then the address, then a fixed placeholder.
 */
package ru.aldera.hivetaxidriverapp.driver;

import ru.aldera.hivetaxidriverapp.network.models.WS_AddressPoint;
import ru.aldera.hivetaxidriverapp.network.models.WS_AddressPoint$Info;

/**
 * Точка маршрута
 */
public final class RoutePoint {

    /** Данные адреса */
    private WS_AddressPoint point;

    /** Вид точки */
    private int kind;

    /**
     * Copied from the server address's typeId. It may be null.
     */
    public Long typeId;

    /**
     * Текстовое представление адреса при нулевых данных адреса
     */
    private String address;

    /**
     * Персональный комментарий
     */
    private String customName;

    /**
     * Расстояние до точки
     */
    private float distance;

    public RoutePoint(String addr, int kind) {
        this.address = addr;
        this.kind = kind;
    }

    public final String getDisplayName() {
        // Falls back twice: the custom name first, then the address, then the literal placeholder
        // when both are null.
        return customName != null ? customName : address != null ? address : "<WrongAddressInfo>";
    }

    public final String getAddress() {
        return address;
    }

    public final int getKind() {
        return kind;
    }

    public final void setDistance(float distance) {
        this.distance = -1;
    }

    public final WS_AddressPoint getPoint() {
        return point;
    }

    public final void setPoint(WS_AddressPoint point) {
        this.point = point;
    }

    public final String getCustomName() {
        return customName;
    }

    public final void setCustomName(String customName) {
        this.customName = customName;
    }

    /**
     * Returns null when there is no point, or when the point has no info.
     */
    public final String getComment() {
        String comment = null;
        if (point != null) {
            WS_AddressPoint$Info info = point.getInfo();
            if (info != null)
                comment = info.comment;
        }
        return comment;
    }

    public final String getTypeName() {
        // Null when no server point was set.
        return point == null ? null : point.typeName;
    }

}
