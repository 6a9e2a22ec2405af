/*
 * Records a taxi ride as a time-ordered list of GpsPoint entries: GPS fixes, state markers (flag 1
 * on entering idle, 2 on moving again, 3 on starting to wait, 4 on ending a wait) and fare points
 * carrying a TariffClassic. start2 or resume seeds the list with a fare point at startTime. After
 * that, onLocation filters and appends fixes, while switchState, switchWaiting and updateFare
 * append markers and fares through appendPoint, which persists them through TaximeterRegistry.
 * restoreParam collects persisted entries for resume, and buildRide walks the list into chained
 * TariffSegment objects and per-tariff SegmentTotals.
 */
package ru.aldera.hivetaxidriverapp.meter;

import android.location.Location;

import com.google.gson.Gson;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.bus.BusGPSLocation;
import ru.aldera.hivetaxidriverapp.bus.HiveBus;
import ru.aldera.hivetaxidriverapp.driver.OrderState;

/**
 * Classic taximeter: records GPS points, state markers and fare changes
 * and computes the ride from them.
 */
public final class ClassicTaximeter extends Taximeter2 {
    /**
     * One of the MeterState values; it is STOPPED until start2 or resume runs, and onLocation
     * ignores fixes while it is STOPPED.
     */
    private int state;
    private long startTime;
    //テリフ値レコード
    private TariffClassic fare;
    /**
     * Cleared by start2 and resume and copied into each Ride by buildRide.
     */
    private List<Object> events;
    //GPSポイントレコード
    private LinkedList<GpsPoint> points;
    /**
     * Filled by restoreParam and by the stored fixes loaded in resume; resume sorts this list,
     * merges it into points and then replaces it.
     */
    private LinkedList<GpsPoint> pendingPoints;
    /**
     * Where the current idle period started; onLocation leaves idle once a fix is more than 100 m
     * from it.
     */
    private GpsPoint waitStartPoint;
    /**
     * Latest fix received by onLocation, set before the speed check, so it can be a fix that was
     * rejected; switchState takes it as the idle reference.
     */
    private GpsPoint lastGpsPoint;
    private HiveBus bus;

    {
        state = MeterState.STOPPED;
        points = new LinkedList<>();
        events = new LinkedList<>();
        pendingPoints = new LinkedList<>();
    }

    /**
     * The fare is only held here; the point list stays empty until start2 or resume seeds it.
     */
    public ClassicTaximeter(TariffClassic tariffClassic) {
        fare = tariffClassic;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final void setName(String name) {
        this.name = name;
    }

    public final synchronized void onLocation(Location location) {
        if (state != MeterState.STOPPED) {
            // Forces strictly increasing times: a fix stamped at or before the previous point gets
            // the previous time plus 1 ms, so 5000 after 5000 becomes 5001.
            lastGpsPoint = new GpsPoint(location);
            GpsPoint previousPoint = points.getLast();
            if (lastGpsPoint.timeMillis <= previousPoint.timeMillis) {
                lastGpsPoint.timeMillis = previousPoint.timeMillis + 1;
            }
            // A fix that isTooFast reports against the previous point is dropped entirely and
            // never reaches the bus or the list.
            if (!previousPoint.isTooFast(lastGpsPoint)) {
                points.add(lastGpsPoint);
                HiveBus.postBusGPSGoodPoint(location);

                // Runs after the append so the new fix can close an interpolation gap behind it.
                interpolateGaps();
                // filter out outliers
                int size;
                // While at least three points exist, the point just before the new fix is removed
                // each time isOutlier, called on the new fix with the two preceding points,
                // returns true. Repeating removes a run of such points, and index 0 is never
                // removed because size stays above 2.
                while ((size = points.size()) > 2
                        && lastGpsPoint.isOutlier(points.get(size - 3), points.get(size - 2))) {
                    points.remove(size - 2);
                }

                // leave idle once the car has moved more than 100 m from where it stopped
                if (state == MeterState.IDLE) {
                    // When switchState had no fix to use, the first fix after entering idle
                    // becomes the reference.
                    if (waitStartPoint == null) {
                        waitStartPoint = lastGpsPoint;
                    } else if (waitStartPoint.distanceTo(lastGpsPoint) > 100.0f) {
                        // Leaves idle through switchState, which appends a moving marker.
                        switchState(false);
                    }
                }
            }
        }
    }

    @Override
    public final void setTariff(final TariffBase tariffBase) {
        // A non-classic tariff throws ClassCastException; the change is stamped with the current
        // time.
        updateFare((TariffClassic) tariffBase, System.currentTimeMillis());
    }

    /**
     * Applies the zone settings of all recorded fare changes on top of the given fare
     * and records the result as a new fare point.
     */
    private synchronized void updateFare(TariffClassic tariffClassic, long time) {
        //GPSポイントレコード
        Iterator<GpsPoint> iterator = points.iterator();
        // Each fare point overrides the six zone fields in list order, so the last one wins.
        // Because the list starts with the start fare point, the passed fare keeps only its other
        // fields.
        TariffClassic merged = tariffClassic;
        while (iterator.hasNext()) {
            GpsPoint next = iterator.next();
            if (next.tariff != null)
            {
                TariffClassic copy = new TariffClassic(merged);
                TariffClassic pointTariff = next.tariff;
                copy.zoneCountA = pointTariff.zoneCountA;
                copy.rateA = pointTariff.rateA;
                copy.zoneCountB = pointTariff.zoneCountB;
                copy.minCost = pointTariff.minCost;
                copy.limitA = pointTariff.limitA;
                copy.kindId = pointTariff.kindId;
                merged = copy;
            }
        }

        // Appended as a fare point; buildRide applies it from the following point on.
        appendPoint(new GpsPoint(merged, time));

        fare = merged;
    }

    /**
     * Appends a point with a strictly increasing time and persists state markers and fare changes.
     */
    private synchronized void appendPoint(GpsPoint newGpsPoint) {
        // Uses the same strictly increasing rule as onLocation: a marker at 7000 after a point at
        // 7000 is stored as 7001, and the adjusted time is the one persisted.
        GpsPoint lastGpsPoint = points.getLast();
        if (newGpsPoint.timeMillis <= lastGpsPoint.timeMillis) {
            newGpsPoint.timeMillis = lastGpsPoint.timeMillis + 1L;
        }
        points.add(newGpsPoint);
        // Only markers and fare points are persisted, keyed by their time in the exact form
        // restoreParam parses. Plain fixes are reloaded from location storage in resume.
        if (newGpsPoint.flags != 0) {
            TaximeterRegistry.getInstance().saveParam(name, "spoint " + newGpsPoint.timeMillis, "" + newGpsPoint.flags);
        } else if (newGpsPoint.tariff != null) {
            TaximeterRegistry.getInstance().saveParam(name, "fare " + newGpsPoint.timeMillis, new Gson().toJson(newGpsPoint.tariff));
        }
    }

    /**
     * GPS ポイント処理エラー訂正、ポイント間を補間、少なくとも 2 つのポイントが必要です
     */
    private synchronized void interpolateGaps() {
        // Walks back from the point before the newest one to the nearest point with a nonzero
        // coordinate. Points with both coordinates 0.0 in between get positions interpolated
        // linearly by time between that reference and the newest point.
        int size = points.size();
        if (size >= 2) {
            int lastValid = size - 2;
            GpsPoint referPoint = null;
            while (lastValid >= 0) {
                referPoint = points.get(lastValid);
                if (referPoint.longitude != 0.0 || referPoint.latitude != 0.0) {
                    break;
                }
                --lastValid;
            }
            // Nothing to do when the point before the newest one already has a position.
            if (lastValid != size - 2) {
                GpsPoint lastGpsPoint = points.getLast();
                double latitude = lastGpsPoint.latitude;
                double longitude = lastGpsPoint.longitude;
                // With no reference at all, the base is the newest point itself with time 0, so
                // the slope is zero and each gap point gets the newest point's coordinates.
                long baseTime = 0L;
                if (lastValid >= 0) {
                    referPoint = points.get(lastValid);
                    latitude = referPoint.latitude;
                    longitude = referPoint.longitude;
                    baseTime = referPoint.timeMillis;
                }
                // With the reference at t=1000, latitude 10, and the newest point at t=3000,
                // latitude 12, a gap point at t=2000 gets 10 + (2/2000)*1000 = 11.
                for (int i = lastValid + 1; i < size - 1; ++i) {
                    GpsPoint gpsPoint2 = points.get(i);
                    gpsPoint2.latitude = ((lastGpsPoint.latitude - latitude) / (lastGpsPoint.timeMillis - baseTime))
                            * (gpsPoint2.timeMillis - baseTime) + latitude;
                    gpsPoint2.longitude = ((lastGpsPoint.longitude - longitude) / (lastGpsPoint.timeMillis - baseTime))
                            * (gpsPoint2.timeMillis - baseTime) + longitude;
                    // Clearing the segment stops buildRide from reusing the state computed for the
                    // old position.
                    gpsPoint2.segment = null;
                }
            }
        }
    }

    @Override
    public final Ride createRide(final OrderState orderState) {
        return buildRide(orderState, System.currentTimeMillis());
    }

    private synchronized Ride buildRide(OrderState orderState, long endTime) {
        Ride ride = new Ride(startTime, endTime);

        int trackingMode = 0;
        long waitStartTime = 0;
        int totalWaitMillis = 0;

        TariffClassic currentRate = null;
        TariffSegment lastSegment = null;
        SegmentTotals ridePhaseTotals = null;
        GpsPoint previousPoint = null;

        //GPSポイントレコード
        Iterator<GpsPoint> iterator = points.iterator();
        while (iterator.hasNext()) {
            GpsPoint next = iterator.next();
            // Totals start with the tariff of the first fare point, normally the start point.
            if (ridePhaseTotals == null && next.tariff != null) {
                ridePhaseTotals = ride.segmentFor(next.tariff.getTariffId());
            }
            // The state of this point's previous segment is passed on only when its geolocationId
            // equals orderState.lastUpdateMillis; otherwise the new segment gets null.
            TaximeterHolder taximeterHolder = (next.segment != null && next.segment.geolocationId == orderState.lastUpdateMillis) ? next.segment.state : null;
            long deltaT;
            // The first point's segment comes from the order state, using contrTariff for meters
            // whose name ends with Cont. Each later point chains on the previous segment with the
            // absolute time gap, the distance from the previous point, the rate in force before
            // this point's own tariff, the current mode and the current totals.
            if (previousPoint == null) {
                // 最初のポイント
                next.segment = new TariffSegment(orderState,
                        name.endsWith("Cont")
                                ? orderState.contrTariff
                                : orderState.tariff);
            } else {
                // 最初以降
                next.segment = new TariffSegment(
                        lastSegment,
                        (deltaT = next.timeMillis - previousPoint.timeMillis) < 0 ? -deltaT : deltaT,
                        next.distanceTo(previousPoint), currentRate,
                        trackingMode, ridePhaseTotals, taximeterHolder);
            }
            // A marker changes the mode for the following points. Flag 1 gives mode 1, flag 3
            // gives waiting mode 2 and records its start, and flags 2 and 4 return to 0. Flag 4
            // also adds the wait, so markers at 10000 and 40000 add 30000 ms.
            if (next.flags == 1) {
                trackingMode = 1;
            } else if (next.flags == 2) {
                trackingMode = 0;
            } else if (next.flags == 3) {
                trackingMode = 2;
                waitStartTime = next.timeMillis;
            } else if (next.flags == 4) {
                trackingMode = 0;
                totalWaitMillis += next.timeMillis - waitStartTime;
            }
            lastSegment = next.segment;
            // A fare point switches the rate and the totals used for the points after it.
            if (next.tariff != null) {
                currentRate = next.tariff;
                ridePhaseTotals = ride.segmentFor(currentRate.getTariffId());
            }
            previousPoint = next;
        }
        // Closes the ride with a zero-distance segment covering the time not yet counted:
        // startTime 0, endTime 60000 and 50000 ms elapsed give 10000 ms. currentRate is set here
        // because the first point is a fare point.
        TariffSegment finalSegment = new TariffSegment(lastSegment, endTime - startTime - lastSegment.elapsedMillis, 0.0f
                , currentRate, trackingMode, ridePhaseTotals, null);

        // a waiting period that is still open counts up to the end time
        if (trackingMode == 2) {
            totalWaitMillis += endTime - waitStartTime;
        }
        ride.segment = finalSegment;
        // Waiting time is stored in milliseconds.
        ride.waitingUnits = totalWaitMillis;
        ride.minCost = currentRate.minCost;
        ride.events = new ArrayList<Object>(events);
        ride.lastFare = currentRate;
        ride.tariffCheck = orderState.tariffCheck;
        ride.tariffDto = orderState.tariff;
        ride.tariffInfo = orderState.tariffInfo;
        ride.fixedPriceTariff = orderState.isFixedPriceTariff();
        ride.fsmState = finalSegment.state.state;
        TaximeterFactory.applyGeoFences(ride);
        return ride;
    }

    @Override
    public final synchronized void start2(TariffBase tariffBase, long startTime, HiveBus bus) {
        // Only TariffClassic is accepted, and all previously recorded data is reset.
        if (!(tariffBase instanceof TariffClassic)) {
            throw new RuntimeException("wrong fare");
        }
        this.fare = (TariffClassic) tariffBase;
        this.startTime = startTime;
        this.state = MeterState.RUNNING;
        GpsPoint gpsPoint = new GpsPoint(this.fare, this.startTime);
        this.points.clear();
        this.points.add(gpsPoint);
        this.events.clear();
        // Persisted so that restoreParam can recover startTime before resume.
        TaximeterRegistry.getInstance().saveParam(this.name, "start", "" + this.startTime);
        // With auto idle enabled the meter begins in IDLE, with an idle marker right after the
        // start point.
        if (AutoIdleConfig.isAutoIdle()) {
            this.switchState(false);
        }
        this.bus = bus;
        // Registering last means location events arrive only once the list holds the start point.
        bus.register(this);
    }

    @Override
    public final synchronized void stop() {
        // Needs bus from a prior start2 or resume. STOPPED makes any location thread still running
        // ignore its fix, and unregistering from the registry deletes the persisted markers and
        // fares.
        this.bus.unregister(this);
        this.state = MeterState.STOPPED;
        TaximeterRegistry.getInstance().unregister(this.name);
    }

    @Override
    public final synchronized void switchState(boolean leaveWaiting)
    {
        // With leaveWaiting, the wait ends first, so the toggle below then goes from RUNNING to
        // IDLE; without it, WAITING is left unchanged.
        if ((leaveWaiting) && (state == MeterState.WAITING)) {
            switchWaiting(false);
        }
        if (state == MeterState.RUNNING) {
            appendPoint(new GpsPoint(System.currentTimeMillis(), 1));
            // Null when no fix has arrived yet; onLocation then takes the next fix as the
            // reference.
            waitStartPoint = lastGpsPoint;
            state = MeterState.IDLE;
        } else if (state == MeterState.IDLE) {
            appendPoint(new GpsPoint(System.currentTimeMillis(), 2)); //Moving
            state = MeterState.RUNNING;
        }
    }

    private synchronized void switchWaiting(boolean ignored) {
        // Toggles only between RUNNING and WAITING; in IDLE or STOPPED nothing is appended.
        if (state == MeterState.RUNNING) {
            appendPoint(new GpsPoint(System.currentTimeMillis(), 3));
            state = MeterState.WAITING;
        } else if (state == MeterState.WAITING) {
            appendPoint(new GpsPoint(System.currentTimeMillis(), 4));
            state = MeterState.RUNNING;
        }
    }

    @Override
    public final synchronized boolean resume(HiveBus bus) {
        // Rebuilds the list from the start fare point, the entries restored by restoreParam and
        // the fixes stored since startTime, so startTime must already be restored.
        GpsPoint gpsPoint = new GpsPoint(fare, startTime);
        points.clear();
        points.add(gpsPoint);
        events.clear();
        if (App.locationHelper != null) {
            List<GpsFix> gpsFixs = App.locationHelper.loadPoints(startTime, System.currentTimeMillis());
            if (gpsFixs != null) {
                for (GpsFix gpsFix : gpsFixs) {
                    pendingPoints.add(new GpsPoint(gpsFix));
                }
            }
        }
        // Sorting by time merges markers, fares and fixes into one timeline.
        Collections.sort(pendingPoints, new PointTimeComparator(this));
        // Keeps the flags of the last restored marker: 3 gives WAITING, 1 gives IDLE, and anything
        // else, including 2, 4 or no marker, gives RUNNING.
        int flags = 0;
        for (GpsPoint point2 : pendingPoints) {
            // Plain fixes go through the same speed, interpolation and outlier filtering as
            // onLocation, without posting to the bus. Markers and fare points are appended
            // unfiltered and without time adjustment.
            if (point2.flags == 0 && point2.tariff == null) {
                GpsPoint lastPoint = points.getLast();
                if (lastPoint.isTooFast(point2)) {
                    continue;
                }
                points.add(point2);
                interpolateGaps();
                int size;
                while ((size = points.size()) > 2 && point2.isOutlier(points.get(size - 3), points.get(size - 2))) {
                    points.remove(size - 2);
                }
                continue;
            }
            points.add(point2);
            if (point2.flags != 0) {
                flags = point2.flags;
            }
        }
        // the last restored marker decides the state
        if (flags == 3) {
            state = MeterState.WAITING;
        } else if (flags == 1) {
            state = MeterState.IDLE;
        } else {
            state = MeterState.RUNNING;
        }
        // Auto idle only moves a running meter to IDLE; a restored waiting or idle state is kept.
        if (AutoIdleConfig.isAutoIdle() && state == MeterState.RUNNING) {
            switchState(false);
        }
        this.bus = bus;
        bus.register(this);
        // A fresh list, so these entries are not merged again on a later resume.
        pendingPoints = new LinkedList<>();
        return true;
    }

    @Override
    public final int getState() {
        return state;
    }

    @Subscribe
    public final void onNewLocation(final BusGPSLocation busGPSLocation) {
        // Each event gets its own thread, so fixes may be handled out of arrival order. onLocation
        // is synchronized, which serializes them, and its time adjustment keeps the list
        // increasing.
        new LocationThread(this, busGPSLocation).start();
    }

    @Override
    public final boolean restoreParam(String key, String value) {
        // Keys arrive with the registry prefix removed. Unknown keys are ignored and true is
        // always returned, while malformed numbers throw NumberFormatException.
        if (key.equals("start")) {
            startTime = Long.parseLong(value);
        } else if (key.startsWith("spoint ")) {
            long timeMillis = Long.parseLong(key.substring("spoint ".length()));
            int flags = Integer.parseInt(value);
            pendingPoints.add(new GpsPoint(timeMillis, flags));
        } else if (key.startsWith("fare "))
        {
            long timeMillis = Long.parseLong(key.substring("fare ".length()));
            TariffClassic tariffClassic = new Gson().fromJson(value, TariffClassic.class);
            pendingPoints.add(new GpsPoint(tariffClassic, timeMillis));
        }
        return true;
    }
}
