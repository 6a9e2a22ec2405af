/*
 * Watches tracked orders once per second. start creates a Timer and a Handler; each MonitorTask
 * run posts a TickRunnable, which calls checkOrders on the handler's thread. checkOrders looks up
 * every order id held in the static orderStates map. Status 4 orders may trigger the radar, which
 * opens the nearest free order in ActivityWork. Status 7 orders open the reserved screen once
 * isWaitingExpired reports true. stop cancels the timer and clears all order states.
 */
package ru.aldera.hivetaxidriverapp.utils;

import android.content.Intent;
import android.os.Handler;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;

import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.ConcurrentHashMap;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.driver.OrderState;
import ru.aldera.hivetaxidriverapp.driver.RadarSettings;
import ru.aldera.hivetaxidriverapp.driver.RadarTemplate;
import ru.aldera.hivetaxidriverapp.driver.StatusComparator;
import ru.aldera.hivetaxidriverapp.network.models.WS_AddressPoint;
import ru.aldera.hivetaxidriverapp.ui.ActivityWork;

public final class OrderMonitor {

    /**
     * Static, so every OrderMonitor and the static helpers share one map of per-order
     * StatusComparator objects keyed by order id.
     */
    static final ConcurrentHashMap<Long, StatusComparator> orderStates = new ConcurrentHashMap<>();

    /**
     * Returns the stored comparator, inserting a fresh one first when the id is absent.
     */
    public static StatusComparator getOrCreateOrderState(long orderId) {
        StatusComparator comp = orderStates.get(orderId);
        if (comp == null) {
            comp = new StatusComparator();
            orderStates.put(orderId, comp);
        }
        return comp;
    }

    /**
     * Returns null for an id that was never registered or was cleared by stop.
     */
    public static StatusComparator getOrderState(long orderId) {
        return orderStates.get(orderId);
    }

    public static boolean hasOrderState(long orderId) {
        return orderStates.containsKey(orderId);
    }

    /**
     * Non-null only between start and stop; TickRunnable checks it before each check.
     */
    Timer timer;

    /**
     * Runs once per second on the handler's thread. App.debugEnabled ends up true only if some
     * tracked order has status 7.
     */
    final void checkOrders() {
        // The map's key iterator does not throw when orders are added or removed during the loop.
        final Iterator<Long> iterator = orderStates.keySet().iterator();
        boolean isMetered = false;
        while (iterator.hasNext()) {
            long orderId = iterator.next();
            StatusComparator comp = orderStates.get(orderId);
            // Ids with no order in the data store are skipped but keep their map entry.
            OrderState order = ServiceLocator.getDataStore().orders.findOrder(orderId);
            if (order != null) {
                int i = order.segments.size();
                // Radar logic applies to status 4 orders, and only with a current location
                // whose latitude is not 0.
                if (order.status == 4 && (ServiceLocator.getDataStore().lastLocation != null && ServiceLocator.getDataStore().lastLocation.getLatitude() != 0)) {
                    RadarSettings settings = ServiceLocator.getDataStore().radarSettingsStore.loadSettings();
                    if (settings != null) {
                        // lastOrderId holds the id of the order the radar last fired for, so
                        // each current order fires at most once.
                        if (settings.flagged && order.id != lastOrderId) {
                            // The last segment's point is the destination; this expects at least
                            // one segment.
                            WS_AddressPoint point = order.segments.get(i - 1).getPoint();
                            if (point != null) {
                                if (point.point != null) {
                                    // Coordinates are stored longitude first: index 1 is latitude
                                    // and index 0 is longitude.
                                    float lat = point.point.coordinates[1];
                                    float lng = point.point.coordinates[0];

                                    double fromLat = ServiceLocator.getDataStore().lastLocation.getLatitude();
                                    double fromLng = ServiceLocator.getDataStore().lastLocation.getLongitude();
                                    LatLng latLngFrom = new LatLng(fromLat, fromLng);
                                    LatLng latLngTo = new LatLng(lat, lng);
                                    // Distance in metres, truncated to an int.
                                    int distanceToFinish = (int) (SphericalUtil.computeDistanceBetween(latLngFrom, latLngTo));

                                    RadarSettings radarSettings = ServiceLocator.getDataStore().radarSettingsStore.loadSettings();
                                    // The radius is in kilometres, so metres are divided by 1000.
                                    // For example, 2500 m gives 2.5, which fires when the radius
                                    // is at least 2.5.
                                    if (radarSettings.getActiveRadius() >= (float) distanceToFinish / 1000) {
                                        showRadarOrder(order, radarSettings);
                                    }
                                }
                            }
                        }
                    }
                }
                if (order.status == 7) {
                    isMetered = true;
                    // expiryReported marks the order as already reported, so the reserved screen
                    // opens once per order.
                    if (order.isWaitingExpired() && !comp.expiryReported) {
                        comp.expiryReported = true;
                        OrderNotifications.showOrderStatusReserved(orderId);
                    }
                }
            }
        }
        // Assigned after the loop, so an empty map or the absence of any status 7 order leaves it
        // false.
        App.debugEnabled = isMetered;
    }

    /**
     * Picks the free order with the smallest distance, skipping the current order and, when the
     * template's distance filter is on, orders beyond its radius. An id of 0 means nothing
     * was found.
     */
    private void showRadarOrder(final OrderState currentOrder, RadarSettings settings) {
        final List<OrderState> freeOrders = ServiceLocator.getDataStore().orders.getOrders();
        final Iterator<OrderState> iteratorFree = freeOrders.iterator();

        OrderState nearOrder = null;
        // Starts far above any real distance so the first eligible order is taken. Because the
        // test is a strict <, a tie keeps the earlier order.
        float supplyDistance = 1E13F;
        long baseTime = 0;
        while (iteratorFree.hasNext()) {
            OrderState order = iteratorFree.next();
            boolean isValidOrder = true;
            RadarTemplate t = settings.getActiveTemplate();

            if (t.distanceEnabled && t.radius < order.distance) {
                isValidOrder = false;
            }
            boolean isNotThisCurrentOrder = order.id != currentOrder.id;
            if (isValidOrder && isNotThisCurrentOrder) {
                if (order.distance < supplyDistance) {
                    nearOrder = order;
                    baseTime = nearOrder.id;
                    supplyDistance = order.distance;

                }
            }
        }
        // open the nearest suitable free order, once per current order
        if (baseTime != 0) {
            // Recorded before the launch so later ticks skip the radar for this current order.
            lastOrderId = currentOrder.id;

            Intent intentNotify = new Intent(App.instance, ActivityWork.class);
            intentNotify.setAction("SHOW_RADAR_ORDER");
            intentNotify.putExtra("orderId", baseTime);
            intentNotify.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // NEW_TASK is needed because the activity is started from the application context.
            intentNotify.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.instance.startActivity(intentNotify);
        }
    }

    long lastOrderId;

    public final void stop() {
        // Nulls the timer as well, so TickRunnable ignores any ticks already posted to the
        // handler.
        timer.cancel();
        timer = null;
        // Drops every order's comparator, including its expiryReported flag.
        orderStates.clear();
    }

    public static void registerOrder(long orderId) {
        // Keeps an existing comparator and its flags when the id is already registered.
        orderStates.putIfAbsent(orderId, new StatusComparator());
    }

    public final void start() {
        timer = new Timer();
        // The Handler binds to the calling thread's looper, so start must run on a thread that has
        // one, and every tick's checkOrders runs there.
        final Handler handler = new Handler();

        timer.schedule(new MonitorTask(this, handler), 1000, 1000);
        // Runs one check right away, on the calling thread, before the first timer tick.
        checkOrders();
    }
}
