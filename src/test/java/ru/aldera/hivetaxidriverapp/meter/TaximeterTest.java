/*
 * Drives the app's taximeter under Robolectric with a tariff in the server's JSON shape. Each test
 * builds an order with that tariff and calls start(), which waits for TaximeterRegistry's
 * background load, then registers and starts a meter at a past start time. The test then feeds the
 * meter GPS fixes and reads the fare back through createRide. Fixes are built as metre offsets
 * north and east of one base point, so distances and billed kilometres can be worked out by hand.
 * The registry is a singleton shared by the tests and keeps its meters in SharedPreferences, so
 * each test uses an order number of its own.
 */
package ru.aldera.hivetaxidriverapp.meter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.squareup.otto.Subscribe;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.math.BigDecimal;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.List;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.BusGPSGoodLocation;
import ru.aldera.hivetaxidriverapp.bus.HiveBus;
import ru.aldera.hivetaxidriverapp.driver.OrderState;
import ru.aldera.hivetaxidriverapp.network.models.WS_Tariff;
import ru.aldera.hivetaxidriverapp.network.models.WS_TariffDTO;
import ru.aldera.hivetaxidriverapp.network.models.geometry.WS_GeometryRequestResult;
import ru.aldera.hivetaxidriverapp.utils.GpsTracker;

@RunWith(RobolectricTestRunner.class)
public class TaximeterTest {
    /**
     * Base point of every fix and of the order's pickup; every distance in the tests is measured
     * from it.
     */
    static final double LAT0 = 55.75;
    static final double LNG0 = 37.6;

    /*
     * The taximeter tariff as the server sends it: minimal fare 100, of which the first 0.9 km are free;
     * distance 20/km from 0 km and 10/km from 2 km of billed distance, rounded up to 0.1 km; idle 3/min,
     * rounded up to 1 min; total rounded up to 1; no time price.
     */
    static WS_TariffDTO tariff(String more) {
        // Gson reads the single-quoted JSON leniently. The extra text is spliced in just before
        // the closing brace, so it must begin with a comma, as every caller's does.
        return new Gson().fromJson("{'id':5,'typeId':2,'minCostType':1,'minCost':100,'minDistance':900,"
                + "'roundCost':1,'roundDist':0.1,'roundTime':1,'items':[{'typeId':4,'intervals':"
                + "[{'threshold':0,'value':20},{'threshold':2,'value':10}]},{'typeId':6,'fixed':3}]" + more + "}", WS_TariffDTO.class);
    }

    static double lat(double northMeters) {
        // Turns a northward offset in metres into an absolute latitude: metres divided by the
        // fixed radius give radians, which are converted to degrees and added to LAT0.
        return LAT0 + Math.toDegrees(northMeters / 6372795.0);
    }

    static Location fix(long time, double northMeters, double eastMeters) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setTime(time);
        location.setLatitude(lat(northMeters));
        // An eastward offset is also divided by cos(LAT0), because a degree of longitude is
        // shorter than one of latitude away from the equator; only the spike fix in
        // fixFilteringSpeedSwitchAndLeavingIdle moves east.
        location.setLongitude(LNG0 + Math.toDegrees(eastMeters / 6372795.0 / Math.cos(Math.toRadians(LAT0))));
        // Too coarse for DriverState to send the position or to switch zones with it.
        location.setAccuracy(60);
        return location;
    }

    static OrderState order(long number, WS_TariffDTO tariff) {
        OrderState order = new OrderState();
        // Each test passes its own number, so its order differs in id and department from the
        // other tests' orders.
        order.departmentId = number;
        order.id = 1000 + number;
        order.tariff = tariff;
        order.tariffInfo = new Gson().fromJson("{'typeId':2}", WS_Tariff.class);
        // The pickup is at the base point, stored longitude first, latitude second.
        order.coordinates = new float[]{(float) LNG0, (float) LAT0};
        return order;
    }

    /** Waits until the registries have loaded the stored meters (they load on a thread of their own). */
    static void awaitLoaded() throws InterruptedException {
        // Joins every live RegistryLoadThread for up to 5 s each. When none is running it returns
        // at once, and a load that takes longer is not reported as a failure.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof RegistryLoadThread) {
                thread.join(5000);
            }
        }
    }

    /** As the ride starts: the fare of the zone at the start, registered and started at t0. */
    static Taximeter2 start(OrderState order, long t0) throws InterruptedException {
        // Touching the singleton first makes sure it exists, so awaitLoaded has its load thread to
        // wait for before the new meter is registered.
        TaximeterRegistry.getInstance();
        awaitLoaded();
        // The fare is taken at the base point, which lies south of the zone polygon that
        // restartReplaysStoredFixesAndZoneFares registers.
        TariffBase fare = order.calculateCost(order.tariff, (float) LAT0, (float) LNG0);
        Taximeter2 meter = TaximeterRegistry.getInstance().register(order.getOrderLabel(), fare);
        meter.start2(fare, t0, App.bus);
        return meter;
    }

    static void assertMoney(String expected, BigDecimal actual) {
        // compareTo ignores scale, so "2.6" matches 2.60 or 2.600; on a mismatch the message shows
        // both values.
        assertEquals(expected + " vs " + actual, 0, new BigDecimal(expected).compareTo(actual));
    }

    /*
     * 15 fixes 250 m and 20 s apart: 3500 m, of which 2600 m are billed -> 2.6 km: 2 * 20 + 0.6 * 10 = 46.
     * Then idle for under a minute: 1 min * 3 = 3. Total 100 + 46 + 3 = 149.
     */
    @Test
    public void rideIsBilledFromTheServerTariffAndTheGpsTrack() throws Exception {
        OrderState order = order(1, tariff(",'calcType':4,'speedLimit':-1"));
        // The start lies ten minutes back, so the ride has already run that long when the fixes
        // arrive.
        long t0 = System.currentTimeMillis() - 600000;
        Taximeter2 meter = start(order, t0);
        // Counts the fixes the meter accepted; it is an array so the anonymous subscriber can
        // change it.
        final int[] accepted = {0};
        App.bus.register(new Object() {
            @Subscribe
            public void on(BusGPSGoodLocation event) {
                accepted[0]++;
            }
        });
        // Fix i lies 250*i m north at t0 + 20 s * (i + 1). The first is at the base point and the
        // 15th at 3500 m after 300 s, all at 12.5 m/s.
        for (int i = 0; i < 15; i++) {
            HiveBus.postBusGPSLocation(fix(t0 + 20000 * (i + 1), 250 * i, 0));
            // The meter takes each fix on a thread of its own and reports it back through the main looper.
            long deadline = System.currentTimeMillis() + 5000;
            // Waits until this fix is reported, i+1 events in all, for at most 5 s. A dropped fix
            // therefore shows up as a count below 15 rather than as a hang.
            while (accepted[0] <= i && System.currentTimeMillis() < deadline) {
                Thread.sleep(2);
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        assertEquals(15, accepted[0]);
        // Switching to idle at about t0 + 600 s ends the travel time there.
        meter.switchState(true);
        assertEquals(MeterState.IDLE, meter.getState());

        Ride ride = meter.createRide(order);
        assertEquals(3500, ride.getTotalDistance(), 3);
        // Ten minutes of travel time, then the idle time.
        assertEquals(600000, ride.getTotalTimeMillis(), 2000);
        // Idle has run for well under the 1-minute rounding unit, yet the fare still bills one
        // whole minute of it.
        assertTrue(ride.getTotalMillis() < 2000);
        assertMoney("149", ride.getTotal());
        SegmentTotals zone = ride.segments.get(0);
        assertMoney("46", zone.distanceTotal);
        // distanceUnits is the billed distance after the 900 m allowance, in km rounded up to 0.1.
        assertMoney("2.6", zone.distanceUnits);
    }

    /*
     * Stored fixes 250 m and 20 s apart; the car enters zone 7 (50/km) between the 9th and the 10th fix,
     * where the meter stored that zone's fare. Base zone: 2000 + 125 m, 1225 m billed -> 1.3 km * 20 = 26;
     * zone 7: 125 + 750 m -> 0.9 km * 50 = 45. Total 100 + 26 + 45 = 171.
     */
    @Test
    public void restartReplaysStoredFixesAndZoneFares() throws Exception {
        // One square polygon, 70, spans longitude 37.5 to 37.7 and latitude 55.77 to 55.9. The
        // base point at 55.75 lies south of it and lat(2250) inside it, so the track crosses the
        // border between the 2000 m and 2250 m fixes.
        List<WS_GeometryRequestResult> geometry = new Gson().fromJson(
                "[{'geometry':{'coordinates':[[[37.5,55.77],[37.7,55.77],[37.7,55.9],[37.5,55.9],[37.5,55.77]]]},"
                        + "'properties':{'polygonId':70,'priority':1}}]",
                new TypeToken<List<WS_GeometryRequestResult>>() {}.getType());
        ServiceLocator.getDataStore().geofences.registerPolygons(geometry);
        // The condition with id 7 applies the 50/km distance scale inside polygon 70.
        OrderState order = order(2, tariff(",'calcType':4,'speedLimit':-1,'conditions':[{'props':{'id':7,'polygonId':70},"
                + "'items':[{'typeId':4,'intervals':[{'threshold':0,'value':50}]}]}]"));
        // Twenty minutes back, so every stored fix below lies in the past.
        long t0 = System.currentTimeMillis() - 1200000;
        start(order, t0);
        // The fare at 2250 m north resolves to zone 7's condition. It is saved under "fare " plus
        // a time halfway between the 9th fix (t0 + 180 s) and the 10th (t0 + 200 s), so it prices
        // the distance after the border.
        TariffBase zoneFare = order.calculateCost(order.tariff, (float) lat(2250), (float) LNG0);
        TaximeterRegistry.getInstance().saveParam(order.getOrderLabel(), "fare " + (t0 + 190000), new Gson().toJson(zoneFare));

        // The app's location helper becomes a tracker whose stored points the restarted meter
        // reads back.
        GpsTracker tracker = new GpsTracker(RuntimeEnvironment.getApplication());
        App.locationHelper = tracker;
        HashSet<GpsFix> fixes = new HashSet<>();
        // 13 fixes, up to 3000 m at t0 + 260 s; the window loaded below holds only the first 10.
        for (int i = 0; i < 13; i++) {
            fixes.add(new GpsFix(t0 + 20000 * (i + 1), lat(250 * i), LNG0));
        }
        tracker.savePoints(fixes);
        // The window's end is inclusive, since t0 + 200 s is the 10th fix. The points come back
        // ordered by time although they were saved from a HashSet.
        List<GpsFix> stored = tracker.loadPoints(t0, t0 + 200000);
        assertEquals(10, stored.size());
        for (int i = 0; i < 10; i++) {
            assertEquals(t0 + 20000 * (i + 1), stored.get(i).time);
        }

        // A second registry, as after the app restarts, loads the stored meters on its own load
        // thread.
        TaximeterRegistry restarted = new TaximeterRegistry();
        awaitLoaded();
        Taximeter2 meter = restarted.get(order.getOrderLabel());
        assertNotNull(meter);
        assertEquals(MeterState.RUNNING, meter.getState());
        // The ride covers all 13 fixes, 3000 m in all: 2125 m in the base zone plus 875 m in zone
        // 7.
        Ride ride = meter.createRide(order);
        assertMoney("171", ride.getTotal());
        assertEquals(2, ride.segments.size());
        SegmentTotals base = ride.segments.get(0);
        SegmentTotals zone = ride.segments.get(1);
        // conditionId 0 marks the base fare's segment.
        assertEquals(0, base.conditionId);
        assertEquals(2125, base.distance, 3);
        assertMoney("26", base.distanceTotal);
        assertMoney("1.3", base.distanceUnits);
        assertEquals(7, zone.conditionId);
        assertEquals(875, zone.distance, 3);
        assertMoney("45", zone.distanceTotal);
        assertMoney("0.9", zone.distanceUnits);

        // The order is gone: the meter stops and leaves nothing stored, but its continuation's meter, whose id
        // begins with the order's, keeps its own.
        Taximeter2 continuation = TaximeterRegistry.getInstance().register(order.getCacheKey(), zoneFare);
        continuation.start2(zoneFare, t0, App.bus);
        // Stopping the order's meter removes its label from taximeterIds and every stored key that
        // contains the label, except keys that also contain the cache key.
        meter.stop();
        SharedPreferences stored2 = App.instance.getSharedPreferences("TaximeterList", 0);
        assertFalse(stored2.getStringSet("taximeterIds", new HashSet<String>()).contains(order.getOrderLabel()));
        for (String key : stored2.getAll().keySet()) {
            assertFalse(key, key.contains(order.getOrderLabel()) && !key.contains(order.getCacheKey()));
        }
        // The continuation's start time survives as a decimal string under "A" + cache key +
        // "start".
        assertEquals("" + t0, stored2.getString("A" + order.getCacheKey() + "start", null));
    }

    /*
     * The tariff the dispatch stand-in sends (Эконом in stubs/data/dispatch.json): minimal fare 150 with 5 min and
     * 2 km included, 5/min, idle 3/min. 5.5 min standing: 1 started minute * 5 = 5; then idle for under a minute:
     * 1 min * 3 = 3. Total 150 + 5 + 3 = 158.
     */
    @Test
    public void theDispatchersTariffBillsIdleAtItsIdlePrice() throws Exception {
        // The path is resolved against the working directory, so stubs/data must lie under the
        // directory the tests run from.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/data/dispatch.json")), "UTF-8")).getAsJsonObject();
        // Only the "taximeter" object of the first tariff is fed to the meter.
        OrderState order = order(4, new Gson().fromJson(data.getAsJsonArray("tariffs").get(0).getAsJsonObject().get("taximeter"), WS_TariffDTO.class));
        // Started 330 s ago, that is 5.5 min, and switched straight to idle with no fixes.
        Taximeter2 meter = start(order, System.currentTimeMillis() - 330000);
        meter.switchState(true);
        assertMoney("158", meter.createRide(order).getTotal());
    }

    @Test
    public void fixFilteringSpeedSwitchAndLeavingIdle() throws Exception {
        // calcType 0: a step faster than speedLimit km/h is billed by distance, a slower one by time.
        OrderState order = order(3, tariff(",'calcType':0,'speedLimit':30"));
        long t0 = System.currentTimeMillis() - 600000;
        // calcType 0 makes register hand back a ClassicTaximeter. Its onLocation is called
        // directly here, without going through the bus and the meter's own thread.
        ClassicTaximeter meter = (ClassicTaximeter) start(order, t0);
        meter.onLocation(fix(t0 + 20000, 0, 0));
        // 250 m in 20 s is 12.5 m/s, or 45 km/h, which is over the 30 km/h limit, so this step
        // counts as distance.
        meter.onLocation(fix(t0 + 40000, 250, 0));
        // a spike off the path (42 m/s), dropped once the next fix shows it
        meter.onLocation(fix(t0 + 50000, 375, 400));
        // Measured from the 250 m fix, this step is again 250 m in 20 s, so the dropped spike adds
        // nothing.
        meter.onLocation(fix(t0 + 60000, 500, 0));
        // 200 m/s: rejected
        meter.onLocation(fix(t0 + 70000, 2500, 0));
        // 50 m in 40 s, 4.5 km/h: billed by time, so no distance is counted
        meter.onLocation(fix(t0 + 100000, 550, 0));
        // Only the two 250 m steps remain, 500 m in all.
        assertEquals(500, meter.createRide(order).getTotalDistance(), 2);

        // Idle ends by itself once the car is more than 100 m from where it stopped.
        meter.switchState(true);
        // The next fixes are timed after the wall clock, so they follow the idle switch.
        long now = System.currentTimeMillis();
        // 50 m from the stop at 550 m, so the meter stays idle.
        meter.onLocation(fix(now + 20000, 600, 0));
        assertEquals(MeterState.IDLE, meter.getState());
        // 150 m from the stop, so idle ends and the meter runs again.
        meter.onLocation(fix(now + 40000, 700, 0));
        assertEquals(MeterState.RUNNING, meter.getState());
    }
}
