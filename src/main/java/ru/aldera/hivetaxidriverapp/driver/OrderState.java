/*
 * Holds one order as received from the server, plus the client-side state built around it: route
 * segments, tariffs and checks, status, timers and preorder timing. Preorder timing combines
 * orderTime with the two confirmation windows and the synced server clock from the shared data
 * store. calculateCost turns a tariff DTO and a position into a TariffClassic. It picks the
 * geofence condition for that position and either a fixed-price or a metered setup. getCoordinates
 * and getFirstSegmentId read the first route segment and fall back when it is missing.
 */
package ru.aldera.hivetaxidriverapp.driver;

import android.location.Location;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.joda.time.DateTime;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.meter.FareTable;
import ru.aldera.hivetaxidriverapp.meter.Ride;
import ru.aldera.hivetaxidriverapp.meter.TariffBase;
import ru.aldera.hivetaxidriverapp.meter.TariffClassic;
import ru.aldera.hivetaxidriverapp.network.models.WS_Contact;
import ru.aldera.hivetaxidriverapp.network.models.WS_Route;
import ru.aldera.hivetaxidriverapp.network.models.WS_Tariff;
import ru.aldera.hivetaxidriverapp.network.models.WS_TariffCheck;
import ru.aldera.hivetaxidriverapp.network.models.WS_TariffDTO;

public final class OrderState {
    public long offerDeadline;
    public long departmentId;
    public int offerDuration;
    public int requestId;
    public WS_Contact contact;
    public DateTime indicateTime;
    public DateTime statusChangeTime;
    public String timeText = null;
    public String description;
    public float distance;
    public String clientName;
    public String dateTimeText = null;
    public float cost;
    public boolean isCashless = false;
    public long id;
    public float routeDistance;
    public String offerId;
    public long zoneId;
    public long contrZoneId;
    public boolean isWaiting = false;
    public boolean isPreorder = false;
    public List<RoutePoint> segments = null;
    public List<OrderOption> options = null;
    public String finishAddress = null;
    public WS_Route route;

    public DateTime orderTime = null;
    public float[] coordinates = null;
    public int stage;
    /**
     * Both windows are in minutes. getStartMillis subtracts their sum from orderTime, and
     * getWaitMillis uses only the second.
     */
    public long confirmPreorderMinutes = 30;
    public long beginConfirmPreorderMinutes = 5;
    public boolean isNew = false;
    public String driverNote;
    public Ride costState;
    public Float priceLimit;
    public Float priceMin;
    public boolean hasWaypoints;
    public WS_Tariff tariffInfo;
    public WS_TariffCheck contrTariffCheck;
    public WS_TariffCheck tariffCheck;
    public WS_TariffDTO tariff;
    public WS_TariffDTO contrTariff;
    public Float payWithBonuses;
    public Float costCorrection;
    public String paymentType;
    public Float prepayment;
    public Float extraCost;

    public Float baseCost;
    public HashMap<Integer, Long> history = new HashMap<>();
    public int status;
    public int callStatus = -1;
    public int messageStatus = -1;
    public boolean smsNotificationEnabled = false;
    public boolean voiceNotificationEnabled = false;
    public boolean finishRequested = false;
    private long accumulatedMillis;
    private long timerStartMillis;
    private boolean timerRunning;
    /**
     * Set at construction from device time, not the synced server time.
     */
    public long lastUpdateMillis = System.currentTimeMillis();

    public OrderState() {
        // Both lists start empty, so a fresh order has no first segment and getFirstSegmentId
        // returns 0.
        options = new LinkedList<>();
        segments = new LinkedList<>();
    }

    public final long getStartMillis() {
        // orderTime must be set. With confirmPreorderMinutes 30 and beginConfirmPreorderMinutes 5,
        // the result is 2100000 ms before orderTime.
        return this.orderTime.getMillis() - (this.confirmPreorderMinutes + this.beginConfirmPreorderMinutes) * 60 * 1000;
    }

    public final long getWaitMillis() {
        // The default beginConfirmPreorderMinutes of 5 gives 300000.
        return this.beginConfirmPreorderMinutes * 60 * 1000;
    }

    public final boolean hasKey() {
        // True once any offer id is present, and an empty string also counts.
        return this.offerId != null;
    }

    public final long getElapsedSeconds() {
        long result;
        result = this.accumulatedMillis;
        if (this.timerRunning) {
            result += (System.currentTimeMillis() - this.timerStartMillis) / 1000;
        }
        return result;
    }

    public final boolean isTimerRunning() {
        return this.timerRunning;
    }

    // 3 unless the status is 1; then 2 while waiting, otherwise 1
    public final int getTariffType() {
        int result = 3;
        if (this.status == 1) {
            result = this.isWaiting ? 2 : 1;
        }
        return result;
    }

    /**
     * Only status 7 can expire. It does once the server-corrected time reaches
     * getStartMillis.
     */
    public final boolean isWaitingExpired() {
        return this.status == 7 && ServiceLocator.getDataStore().config.getMillisSinceSync() - getStartMillis() >= 0;
    }

    public final String getOrderLabel() {
        // For example, departmentId 12 and id 300 give "12 300"; getCacheKey appends "Cont"
        // to this.
        return this.departmentId + " " + this.id;
    }

    public final float[] getCoordinates() {
        try {
            // The result is stored in the coordinates field. When this lookup throws, a value
            // cached by an earlier call stays and is returned.
            this.coordinates = this.segments.get(0).getPoint().point.coordinates;
        } catch (Exception e) {
            // no usable first segment; fall back to the current location below
        }

        if (this.coordinates == null) {
            Location mLocation = ServiceLocator.getLocationHelper().lastLocation;
            // Longitude goes to index 0 and latitude to index 1, and with no last location both
            // stay 0.
            this.coordinates = new float[2];
            if (mLocation != null) {
                this.coordinates[1] = (float) mLocation.getLatitude();
                this.coordinates[0] = (float) mLocation.getLongitude();
            }
        }
        return this.coordinates;
    }

    public final long getFirstSegmentId() {
        long result = 0;
        try {
            result = this.segments.get(0).typeId;
        } catch (Exception e) {
            // no first segment; 0 is returned
        }
        return result;
    }

    public final TariffBase calculateCost(WS_TariffDTO tariffParams, float lat, float lng) {
        TariffClassic tariff = new TariffClassic();
        // The geofence condition for the point decides which per-condition cost entries of
        // tariffParams apply.
        long conditionId = ServiceLocator.getDataStore().geofences.findConditionId(lat, lng, tariffParams.conditions);
        // With a fixed price, the distance and time tables are empty and minCost comes from the
        // check's sum. isFixedPriceTariff has already ensured tariffCheck is not null.
        if (this.isFixedPriceTariff()) {
            tariff.rateA = 0.0f;
            tariff.zoneCountB = 0;
            tariff.distanceFares = new FareTable();
            tariff.timeFares = new FareTable();
            tariff.idleCostPerMinute = tariffParams.getCostIdle(conditionId);
            tariff.roundingA = 1;
            tariff.speedLimitKmh = 10;
            tariff.minCost = this.tariffCheck.getNonOptionalValuesSumm();
            tariff.limitA = 0;
            tariff.zoneCountA = 0;
        } else {
            tariff.rateA = 0.0f;
            tariff.zoneCountB = 0;
            tariff.distanceFares = new FareTable(tariffParams.getCostDist(conditionId));
            tariff.timeFares = new FareTable(tariffParams.getCostTime(conditionId));
            tariff.idleCostPerMinute = tariffParams.getCostIdle(conditionId);
            // Calc type 4 gives roundingA 1 and any other type gives 0. A minimalka type of 0
            // gives zoneCountA 1, and any other type gives 2.
            tariff.roundingA = tariffParams.getCalcType(conditionId) == 4 ? 1 : 0;
            // The speed limit is read once for the whole tariff, not per condition.
            tariff.speedLimitKmh = tariffParams.getSpeedLimit();
            tariff.minCost = tariffParams.getMinimalka(conditionId);
            tariff.limitA = 0;
            tariff.zoneCountA = tariffParams.getMinimalkaType(conditionId) == 0 ? 1 : 2;
        }
        tariff.conditionId = conditionId;
        return tariff;
    }

    public final boolean isCheckComplete() {
        // An order with no check at all counts as complete.
        return this.tariffCheck == null || this.tariffCheck.isComplete();
    }

    public final boolean isFixedPriceTariff() {
        // Needs a tariff of type 1 and a complete check with a total. Otherwise calculateCost uses
        // the metered setup.
        return this.tariff != null && this.tariff.typeId == 1 && this.tariffCheck != null && this.tariffCheck.total != null && this.tariffCheck.isComplete();
    }

    public final String getCacheKey() {
        return this.getOrderLabel() + "Cont";
    }

    public final float getRouteItemValue() {
        // Without a check this is 0.
        return this.tariffCheck != null ? this.tariffCheck.getItemValue(WS_TariffCheck.DETAIL_IDLE_BEFORE_SEAT) : 0;
    }
}
