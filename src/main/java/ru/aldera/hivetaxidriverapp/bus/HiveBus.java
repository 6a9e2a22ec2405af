/*
 * Event bus built on Otto's Bus that lets any thread post, while every event posted through this
 * instance reaches subscribers on the Android main thread. Most of the class is static helpers.
 * Each one wraps its arguments in a new event object and posts it through App.bus. Otto routes an
 * event by its class, so a subscriber must accept the exact type a helper creates. The overridden
 * post decides on each call whether to dispatch at once or hand the event to a main-looper
 * Handler.
 */
package ru.aldera.hivetaxidriverapp.bus;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.squareup.otto.Bus;
import com.squareup.otto.ThreadEnforcer;

import java.util.HashSet;
import java.util.List;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.driver.OrderState;
import ru.aldera.hivetaxidriverapp.meter.Ride;
import ru.aldera.hivetaxidriverapp.network.WSPaymentGetCredentials$Payments;
import ru.aldera.hivetaxidriverapp.network.WSPaymentTransferNew$Result;
import ru.aldera.hivetaxidriverapp.network.models.WS_Address;
import ru.aldera.hivetaxidriverapp.network.models.WS_Order;
import ru.aldera.hivetaxidriverapp.network.models.WS_ReportDriverPayments;
import ru.aldera.hivetaxidriverapp.network.models.WS_TariffDTO;

public class HiveBus extends Bus {
    /**
     * Handler bound to the main looper. Posts made off the main thread are queued on it so that
     * dispatch runs on the main thread.
     */
    private final Handler mainThread;

    public HiveBus() {
        // ThreadEnforcer.ANY turns off Otto's own thread check, so post may be called from any
        // thread. The override below is what moves delivery onto the main thread.
        super(ThreadEnforcer.ANY);
        mainThread = new Handler(Looper.getMainLooper());
    }

    public static void postBusOrdersListChanged() {
        App.bus.post(new BusOrdersListChanged());
    }

    public static void postBusShowToast(String message) {
        App.bus.post(new BusShowToast(message));
    }

    public static void postBusDriverInfoChanged() {
        App.bus.post(new BusDriverInfoChanged());
    }

    /**
     * The result is passed through as an untyped Object, so subscribers must check and cast it
     * themselves.
     */
    public static void postBusUpdateOrderStatusResult(Object result) {
        App.bus.post(new BusUpdateOrderStatusResult(result));
    }

    public static void postBusUpdateOrders(HashSet<Long> ids) {
        App.bus.post(new BusUpdateOrders(ids));
    }

    public static void postBusHideProgress() {
        App.bus.post(new BusHideProgress());
    }

    public static void postBusGPSLocation(Location location) {
        App.bus.post(new BusGPSLocation(location));
    }

    public static void postBusWishShowOrder(long orderId, int orderType) {
        App.bus.post(new BusWishShowOrder(orderId, orderType));
    }

    public static void postBusOrderRemoved(long orderId, boolean finishRequested, int channel) {
        App.bus.post(new BusOrderRemoved(orderId, finishRequested, channel));
    }

    public static void postBusConnectionStateChanged(int connectionState) {
        App.bus.post(new BusConnectionStateChanged(connectionState));
    }

    public static void postBusWorkScreenChanged(int position) {
        App.bus.post(new BusWorkScreenChanged(position));
    }

    public static void postBusOrderReestimated(OrderState orderState, boolean onlyIdle, Ride ride, Ride rideCont) {
        App.bus.post(new BusOrderReestimated(orderState, onlyIdle, ride, rideCont));
    }

    public static void postBusWishShowOrderList(int orderType) {
        App.bus.post(new BusWishShowOrderList(orderType));
    }

    public static void postBusUpdateOptionDrawer() {
        App.bus.post(new BusUpdateOptionDrawer());
    }

    public static void postBusNewVersionAvailable(String appVer, boolean skipAvailable) {
        App.bus.post(new BusNewVersionAvailable(appVer, skipAvailable));
    }

    public static void postBusUpdateOrder(long orderId) {
        // Wraps one id in a set so that single-order updates reuse the BusUpdateOrders event and
        // its subscribers. For example, postBusUpdateOrder(42) posts BusUpdateOrders holding {42}.
        HashSet<Long> ids = new HashSet<>();
        ids.add(orderId);
        postBusUpdateOrders(ids);
    }

    public static void postBusCarOptionUpdated(boolean isError) {
        App.bus.post(new BusCarOptionUpdated(isError));
    }

    public static void postBusReportPaymentCome(List<WS_ReportDriverPayments> arr,int requestId) {
        App.bus.post(new BusReportPaymentCome(arr,requestId));
    }

    public static void postBusDriverBalanceChanged() {
        App.bus.post(new BusDriverBalanceChanged());
    }

    public static void postBusPaymentCredentialsCome(WSPaymentGetCredentials$Payments payments) {
        // The event class here is PaymentCredentialsCome, without the Bus prefix the other events
        // use, so subscribers must take that class.
        App.bus.post(new PaymentCredentialsCome(payments));
    }

    public static void postBusPaymentDetailsCome(WS_Order order, long requestId) {
        App.bus.post(new BusPaymentDetailsCome(order, requestId));
    }

    public static void postBusTariffCome(WS_TariffDTO tarif, WS_TariffDTO contrTarif, int requestId) {
        App.bus.post(new BusTariffCome(tarif, contrTarif, requestId));
    }

    public static void postBusPaymentTransferNewCome(WSPaymentTransferNew$Result result) {
        App.bus.post(new BusPaymentTransferNewCome(result));
    }

    public static void postBusPaymentTransferConfirmCome() {
        App.bus.post(new BusPaymentTransferConfirmCome());
    }

    public static void postBusRadarChanged() {
        App.bus.post(new BusRadarChanged());
    }

    public static void postBusPaymentQiwiConfirmed() {
        App.bus.post(new BusPaymentQiwiConfirmed());
    }

    public static void postBusPreorderTimeChanged() {
        App.bus.post(new BusPreorderTimeChanged());
    }

    public static void postBusDialogPressed(int idView) {
        App.bus.post(new BusDialogPressed(idView));
    }

    public static void postBusOrderForNavi(OrderState orderState) {
        App.bus.post(new BusOrderForNavi(orderState));
    }

    public static void postBusGPSGoodPoint(Location location) {
        // The posted type is BusGPSGoodLocation, whose name differs from this method's name.
        App.bus.post(new BusGPSGoodLocation(location));
    }

    public static void postBusShowProgress() {
        App.bus.post(new BusShowProgress());
    }

    public static void postBusOrderLateArrival() {
        App.bus.post(new BusOrderLateArrival());
    }

    public static void postBusOrderMonitoringStateId(long orderId) {
        App.bus.post(new BusOrderMonitoringStateId(orderId));
    }

    public static void postBusRemoveItemAddList(int position) {
        App.bus.post(new BusRemoveItemAddList(position));
    }

    public static void postBusCurrentItem(int item) {
        App.bus.post(new BusCurrentItem(item));
    }

    public static void postBusAlias(String alias) {
        App.bus.post(new BusAlias(alias));
    }

    @Override
    public void post(final Object event) {
        // On the main thread Otto dispatches synchronously, so subscribers have already run by the
        // time post returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.post(event);
        } else {
            // Off the main thread the event is queued and post returns at once. Events from one
            // thread keep their order. A later main-thread post can still be delivered before
            // background events that are waiting in the queue.
            mainThread.post(new Runnable() {
                @Override
                public void run() {
                    // The qualified super call reaches Bus.post directly. It skips the looper
                    // check that calling the overridden post again would repeat.
                    HiveBus.super.post(event);
                }
            });
        }
    }

    public static void postBusAddressFindNearest(List<WS_Address> addressFindNearestList) {
        App.bus.post(new BusAddressFindNearest(addressFindNearestList));
    }

    public static void postBusOnLogOut(String reason) {
        App.bus.post(new BusOnLogOut(reason));
    }

    public static void postBusFValidatePin(boolean isCheck) {
        App.bus.post(new BusFValidatePin(isCheck));
    }

    public static void postBusShowFMapAddEditAdress() {
        App.bus.post(new BusShowFMapAddEditAdress());
    }
}
