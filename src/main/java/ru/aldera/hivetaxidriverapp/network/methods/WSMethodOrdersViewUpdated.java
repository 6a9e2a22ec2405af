/*
 * Applies an update to one order list (radar, preorders or assigned, chosen by params.name) to the
 * local order store. Added and updated orders are stored, and the order monitor keeps each order's
 * last status; removed ids go through removeLocalOrder. For the initialization message, local
 * orders missing from the snapshot are removed too. At most one navigation action follows, then
 * list-changed and per-order update events.
 */
package ru.aldera.hivetaxidriverapp.network.methods;

import android.content.Intent;

import com.google.gson.annotations.SerializedName;

import java.util.HashSet;
import java.util.List;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.driver.OrderState;
import ru.aldera.hivetaxidriverapp.driver.RadarSettings;
import ru.aldera.hivetaxidriverapp.driver.StatusComparator;
import ru.aldera.hivetaxidriverapp.meter.Taximeter2;
import ru.aldera.hivetaxidriverapp.meter.TaximeterRegistry;
import ru.aldera.hivetaxidriverapp.bus.HiveBus;
import ru.aldera.hivetaxidriverapp.network.WSMessage;
import ru.aldera.hivetaxidriverapp.network.WSOrderTariffForTaximeter;
import ru.aldera.hivetaxidriverapp.network.WSSetOrdersViewApply;
import ru.aldera.hivetaxidriverapp.network.WSTariffGetGeometry;
import ru.aldera.hivetaxidriverapp.network.models.WS_Order;
import ru.aldera.hivetaxidriverapp.ui.ActivityWork;
import ru.aldera.hivetaxidriverapp.utils.OrderMonitor;
import ru.aldera.hivetaxidriverapp.utils.OrderNotifications;

public class WSMethodOrdersViewUpdated extends WSMessage {

    @SerializedName("method")
    public String method;

    @SerializedName("params")
    ReceivedOrdersList params;

    @Override
    public void handle() {
        super.handle();

        // 0 - radar, 1 - preorders, 2 - assigned
        int orderType = 0;
        // Any name other than the preorder or assigned constant is treated as radar, type 0.
        if (params.name.equals(WSSetOrdersViewApply.TYPE_PREORDERS))
            orderType = 1;

        else if (params.name.equals(WSSetOrdersViewApply.TYPE_ASSIGNED))
            orderType = 2;

        // This set gets ids from added and updated entries only; removals are reported through
        // postBusOrderRemoved instead.
        final HashSet<Long> changedOrdersIds = new HashSet<>();

        // listChanged becomes true whenever added or removed is non-empty, even when nothing in
        // the store changed; updated entries alone never set it.
        boolean listChanged = false;
        boolean viewInitialized = method.equals("Order.view.initialized");

        RadarSettings radarSettings = ServiceLocator.getDataStore().radarSettingsStore.loadSettings();

        // -1 means no order chosen, because the final dispatch tests ids with > 0. wishShowStatus
        // starts at 0, so the first candidate needs a status ranking above 0.
        long wishShowOrderId = -1;
        long radarOrderId = -1;
        int wishShowStatus = 0;
        boolean hasCurrent = false;
        boolean hasRadarOrders = false;
        boolean hasPreOrders = false;


        for (WS_Order wsOrder : params.added) {
            changedOrdersIds.add(wsOrder.id);

            // The flags gather orders new to the monitor, so the radar and preorder sounds after
            // the loop play at most once each per message, however many new orders arrive.
            if (!ServiceLocator.getOrderMonitor().hasOrderState(wsOrder.id) && (orderType == 0)) {
                hasRadarOrders = true;
                ServiceLocator.getOrderMonitor().registerOrder(wsOrder.id);
            }
            if (!ServiceLocator.getOrderMonitor().hasOrderState(wsOrder.id) && (orderType == 1)) {
                hasPreOrders = true;
                ServiceLocator.getOrderMonitor().registerOrder(wsOrder.id);
            }

            listChanged = true;
            // When updateOrder returns null, the order gets no monitor update and no further
            // handling.
            OrderState order = ServiceLocator.getDataStore().orders.updateOrder(wsOrder, orderType);
            if (order != null) {
                if (orderType == 2) {
                    StatusComparator orderState = ServiceLocator.getOrderMonitor().getOrderState(order.id);
                    // Assigned orders are acted on only when they are new to the monitor or their
                    // status ranks above the stored lastStatus.
                    if (orderState == null || StatusComparator.compareRank(order.status, orderState.lastStatus) == 1) {
                        if ((orderState == null) || (orderState.lastStatus == 7) || (orderState.lastStatus == 1))
                            ServiceLocator.getSoundPlayer().playSound(4, false);
                        OrderMonitor.getOrCreateOrderState(order.id);
                        // status 7 only sets hasCurrent. Every other status competes, and the
                        // highest rank becomes the order to show.
                        if (order.status != 7) {
                            if (StatusComparator.compareRank(order.status, wishShowStatus) == 1) {
                                wishShowStatus = order.status;
                                wishShowOrderId = order.id;
                            }
                        } else {
                            hasCurrent = true;
                        }
                        // Each newly advanced assigned order starts a taximeter tariff request,
                        // whose id is kept on the order, and a geometry request for its tariff id.
                        order.requestId = WSOrderTariffForTaximeter.request(order.id);
                        ServiceLocator.getDataStore();
                        WSTariffGetGeometry.request(wsOrder.parameters.tariff.id);
                    }
                } else if (orderType == 0) {
                    // Each added radar order gets its own notification, whether or not it passes
                    // the radar filter.
                    if (App.workActivityState == 2) {
                        OrderNotifications.showOfferNotification(order);
                    }
                    // When several added orders pass the flagged radar filter, the last one in the
                    // list wins, since each match overwrites radarOrderId.
                    if (radarSettings.flagged && radarSettings.matches(wsOrder)) {
                        radarOrderId = wsOrder.id;
                    }
                }
                // This write runs for every list type, so the rank checks on the next message
                // compare against the status from this one.
                OrderMonitor.getOrCreateOrderState(order.id).lastStatus = order.status;
            }
        }
        if (hasRadarOrders)
            ServiceLocator.getSoundPlayer().playSound(0, false);

        if (hasPreOrders)
            ServiceLocator.getSoundPlayer().playSound(6, false);

        // Updated orders can make an assigned order the one to show, but they trigger no sound and
        // no taximeter or geometry request.
        for (WS_Order updatedOrder : params.updated) {
            OrderState order = ServiceLocator.getDataStore().orders.updateOrder(updatedOrder, orderType);
            changedOrdersIds.add(updatedOrder.id);

            if (order != null && orderType == 2) {
                StatusComparator orderState2 = ServiceLocator.getOrderMonitor().getOrderState(order.id);
                // If the monitor has no entry, getOrCreateOrderState creates one, so the
                // lastStatus write after this block always has a non-null target.
                if ((orderState2 == null || StatusComparator.compareRank(order.status, orderState2.lastStatus) == 1)) {
                    orderState2 = OrderMonitor.getOrCreateOrderState(order.id);
                    if (StatusComparator.compareRank(order.status, wishShowStatus) == 1) {
                        wishShowStatus = order.status;
                        wishShowOrderId = order.id;
                    }
                }
                orderState2.lastStatus = order.status;
            }
        }

        // An id with no order of this type in the store is skipped, but it still marks the list as
        // changed.
        for (Long orderId : params.removed) {
            listChanged = true;
            final OrderState order = ServiceLocator.getDataStore().orders.findOrderInList(orderId, orderType);
            if (order != null)
                removeLocalOrder(order, orderType);
        }

        // The loop walks the list returned by getOrdersCopy, while removeLocalOrder deletes orders
        // from the store inside the loop.
        if (viewInitialized) {
            // Orders that are absent from the initial snapshot are removed locally
            for (OrderState order : ServiceLocator.getDataStore().orders.getOrdersCopy(orderType)) {
                // Local orders are matched to snapshot entries by comparing WS_Order.id with id.
                boolean foundInParams = false;

                for (WS_Order wsOrder : params.added) {
                    if (wsOrder.id == order.id) {
                        foundInParams = true;
                        break;
                    }
                }

                if (foundInParams == false) {
                    for (WS_Order wsOrder : params.updated) {
                        if (wsOrder.id == order.id) {
                            foundInParams = true;
                            break;
                        }
                    }

                    if (foundInParams == true)
                        continue;

                    listChanged = true;
                    removeLocalOrder(order, orderType);
                }
            }
        }

        // At most one navigation outcome fires, in priority order: the highest-ranked assigned
        // order, then the matching radar order, then the order list if an assigned order had
        // status 7. For example, if an assigned candidate and a radar match arrive together, only
        // postBusWishShowOrder fires.
        if (wishShowOrderId > 0) {
            HiveBus.postBusWishShowOrder(wishShowOrderId, 3);
        } else {
            if (radarOrderId > 0) {
                Intent showOfferIntent = new Intent(App.instance, ActivityWork.class);
                showOfferIntent.setAction("SHOW_RADAR_ORDER");
                showOfferIntent.putExtra("orderId", radarOrderId);
                showOfferIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                showOfferIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                App.instance.startActivity(showOfferIntent);
            } else {
                if (hasCurrent)
                    HiveBus.postBusWishShowOrderList(3);
            }
        }
        if (listChanged)
            HiveBus.postBusOrdersListChanged();

        // A message that only removes orders leaves this set empty and posts no update event.
        if (changedOrdersIds.size() > 0)
            HiveBus.postBusUpdateOrders(changedOrdersIds);
    }

    public static class ReceivedOrdersList {
        @SerializedName("name")
        public String name;
        @SerializedName("added")
        public List<WS_Order> added;
        @SerializedName("updated")
        public List<WS_Order> updated;
        @SerializedName("removed")
        public List<Long> removed;
    }

    /**
     * Both taximeters tied to the order are stopped before it is removed, and the removal event
     * carries the order's finishRequested flag.
     */
    private static void removeLocalOrder(OrderState order, int orderType) {
        // A lookup that returns null is skipped, so an order with no taximeter running is still
        // removed.
        Taximeter2 tm = TaximeterRegistry.getInstance().get(order.getOrderLabel());
        if (tm != null) tm.stop();

        tm = TaximeterRegistry.getInstance().get(order.getCacheKey());
        if (tm != null) tm.stop();

        // The store entry is dropped before the removal event is posted, so listeners already find
        // the order gone.
        ServiceLocator.getDataStore().orders.removeOrder(order.id, orderType);
        HiveBus.postBusOrderRemoved(order.id, order.finishRequested, orderType);
        OrderNotifications.cancelOrderNotification(order.id);
    }
}
