/*
 * Shows order alerts to the driver. showOfferNotification may first open a message box, depending
 * on the configured mode and shift state. It then posts a notification under an id cycling from
 * 111 to 113 and records the order id in the matching notifiedOrderIds slot, so
 * cancelOrderNotification can later remove it. showOrderStatusReserved opens ActivityWork
 * directly. The muted flag stops every show method; the cancel methods ignore it.
 */
package ru.aldera.hivetaxidriverapp.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import java.util.Iterator;
import java.util.List;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.driver.OrderState;
import ru.aldera.hivetaxidriverapp.ui.AOrderMessageBox;
import ru.aldera.hivetaxidriverapp.ui.ActivityWork;

public final class OrderNotifications {

    /**
     * Next notification id to use; it is also passed as the PendingIntent request code.
     */
    static int notificationId = 111;
    /**
     * Slot i holds the id of the order shown under id 111 + i; unused slots hold 0.
     */
    static long[] notifiedOrderIds = new long[3];
    public static boolean muted = false;

    /**
     * Sends the PendingIntent at once instead of posting a notification, so ActivityWork opens
     * immediately with the order id.
     */
    public static void showOrderStatusReserved(Long orderId) {
        if (muted) return;
        
        App app = App.instance;
        Intent intent = new Intent(app, ActivityWork.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("orderId", orderId);
        intent.setAction("ACTION_SHOW_ORDER_STATUS_RESERVED");
        PendingIntent pIntent = PendingIntent.getActivity(app, notificationId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        try {
            pIntent.send();
        } catch (PendingIntent.CanceledException e) {
            e.printStackTrace();
        }
    }

    public static void showOfferNotification(OrderState order) {
        if (muted) return;
        
        Context ctx = App.instance;
        NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);

        // Mode 1 always tries the message box, and mode 2 only when the is_show_box_order
        // preference is set. Any other mode skips it, and the notification below is posted in
        // every case.
        switch (ServiceLocator.getDataStore().config.getOrderNotificationMode()) {
            case 1:

                showMessageBox(order, ctx);
                break;
            case 2:
                boolean is_show_box_order = App.appSettings.getBoolPref("is_show_box_order");
                if (is_show_box_order) {
                    showMessageBox(order, ctx);
                }
                break;
        }

        Intent intentNotify = new Intent(ctx, ActivityWork.class);
        intentNotify.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intentNotify.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intentNotify.putExtra("orderId", order.id);
        intentNotify.setAction("SHOW_OFFER_ORDER");
        PendingIntent pIntentNotify = PendingIntent.getActivity(ctx, notificationId, intentNotify, PendingIntent.FLAG_CANCEL_CURRENT);


        // A distance of 0 shows as "--". Cost is truncated, so 250.7 becomes 250 in the text.
        String distance = order.distance == 0 ? "--" : MoneyFormatter.formatOneDecimal(order.distance);
        String orderNotificationSubText = distance + " " + ctx.getString(R.string.distance_string) + ", " + (int) (order.cost) + " " + ctx.getString(R.string.currency_string);

        // API 21 and later get notification_icon; older versions get app_icon.
        boolean isLollipop = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(ctx)
                .setSmallIcon(isLollipop ? R.drawable.notification_icon : R.drawable.app_icon)
                .setContentTitle(order.description)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(orderNotificationSubText))
                .setContentText(orderNotificationSubText).setTicker(order.description)
                .setAutoCancel(true);
        mBuilder.setContentIntent(pIntentNotify);
        Notification notification = mBuilder.build();

        // Reusing an id replaces the notification shown under it, so at most three of these offer
        // notifications stay visible.
        notificationManager.notify(notificationId, notification);

        // Recorded before the increment, so id 112 writes slot 1.
        notifiedOrderIds[notificationId - 111] = order.id;

        // notification ids cycle through 111..113
        ++notificationId;
        if (notificationId >= 114)
            notificationId = 111;
    }

    private static void showMessageBox(OrderState order, Context ctx) {
        if (muted) return;

        // Only while on shift. The flag is set by any of the driver's own orders whose status is not
        // 7 (reserved), so the box opens only when every own order is reserved or there are none.
        if (App.workActivityState == 2 && ServiceLocator.getDataStore().isOnShift()) {
            boolean isThereMetered = false;
            final List<OrderState> all = ServiceLocator.getDataStore().orders.getIndicatedOrders();
            final Iterator<OrderState> iterator = all.iterator();
            while (iterator.hasNext()) {
                OrderState o = iterator.next();
                if (o.status != 7) {
                    isThereMetered = true;
                    break;
                }
            }
            if (!isThereMetered) {
                if (muted) return;
                // A null order opens nothing.
                if (order != null) {
                    Intent intent = new Intent(ctx, AOrderMessageBox.class);
                    intent.putExtra("orderId_box", order.id);
                    intent.setAction("SHOW_ORDER_MESSAGE");
                    // The box activity is started by sending the PendingIntent directly rather
                    // than through a notification.
                    PendingIntent pIntent = PendingIntent.getActivity(ctx, notificationId, intent, PendingIntent.FLAG_CANCEL_CURRENT);
                    try {
                        pIntent.send();
                    } catch (PendingIntent.CanceledException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Cancels every notification of the app; notifiedOrderIds keeps its values.
     */
    public static void cancelAllNotifications() {
        ((NotificationManager) App.instance.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }

    /**
     * Checks all three slots, so an order held in several slots loses each of those notifications.
     * Slots are not cleared, and an orderId of 0 also matches unused slots.
     */
    public static void cancelOrderNotification(long orderId) {
        NotificationManager notificationManager = (NotificationManager) App.instance.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notifiedOrderIds[0] == orderId) {
            notificationManager.cancel(111);
        }
        if (notifiedOrderIds[1] == orderId) {
            notificationManager.cancel(112);
        }
        if (notifiedOrderIds[2] == orderId) {
            notificationManager.cancel(113);
        }
    }
}
