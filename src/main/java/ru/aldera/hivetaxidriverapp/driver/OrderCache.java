/*
 * Keeps the driver's cached orders in three lists plus one current order, picked by a status code:
 * 0 for orders, 1 for timedOrders, 3 for currentOrder and any other value for indicatedOrders.
 * updateOrder merges a server WS_Order into the matching OrderState, or creates one and inserts
 * it, converting times, route points, prices, options and history along the way. Readers get new
 * lists copied under this object's lock. Lookups and removals go through listFor.
 * onLocationUpdated handles indicated orders with status 4: it re-rates the matching taximeter
 * when the position enters another tariff condition, and it appends every fix to the order's track
 * file on a TrackWriter thread.
 */
package ru.aldera.hivetaxidriverapp.driver;

import android.location.Location;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.Interval;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.HiveBus;
import ru.aldera.hivetaxidriverapp.meter.TaximeterRegistry;
import ru.aldera.hivetaxidriverapp.meter.Taximeter2;
import ru.aldera.hivetaxidriverapp.network.models.WS_Address;
import ru.aldera.hivetaxidriverapp.network.models.WS_Order;
import ru.aldera.hivetaxidriverapp.network.models.WS_OrderAction;
import ru.aldera.hivetaxidriverapp.network.models.WS_TariffCheck$Item;

public final class OrderCache {
    /**
     * Orders under status 0. New entries are put at the front and never sorted, so the newest
     * comes first.
     */
    private List<OrderState> orders = new ArrayList<>();
    /**
     * Orders under status 1. They are re-sorted by orderTime after each insert, so every entry
     * needs an orderTime.
     */
    private List<OrderState> timedOrders = new ArrayList<>();
    /**
     * Orders under status 2 and any status without its own list. They are re-sorted by
     * indicateTime after each insert.
     */
    private List<OrderState> indicatedOrders = new ArrayList<>();
    /**
     * The single order under status 3. listFor wraps it in a throwaway list and does not store it
     * in any list.
     */
    private OrderState currentOrder;

    public OrderCache() {
        App.bus.register(this);
    }

    /**
     * Matches on id, the server order id. Checks currentOrder first, then a
     * synchronized snapshot of all lists. Returns null when nothing matches.
     */
    public final OrderState findOrder(long orderId) {
        if (currentOrder != null && currentOrder.id == orderId)
            return currentOrder;

        for (OrderState orderState : allOrders()) {
            if (orderState != null && orderState.id == orderId)
                return orderState;
        }
        return null;
    }

    /**
     * Searches only the list that listFor maps status to, so an order cached under another status
     * is not found. For status 3 only currentOrder is checked.
     */
    public final OrderState findOrderInList(long orderId, int status) {
        for (OrderState orderState1 : listFor(status)) {
            if (orderState1.id == orderId)
                return orderState1;
        }
        return null;
    }

    public final int count() {
        return orders.size();
    }

    public final void removeOrder(long orderId, int status) {
        // For status 3, currentOrder is cleared without comparing its id to orderId.
        if (status == 3) {
            currentOrder = null;
            return;
        }
        final OrderState cached = findOrderInList(orderId, status);
        if (cached != null)
            listFor(status).remove(cached);
    }

    /**
     * Lists for 0, 1 and the default case are the live fields, so removeOrder can remove from
     * them. For 3 it returns a new list of size 0 or 1, so changes made to that list are lost.
     */
    private List<OrderState> listFor(int status) {
        List<OrderState> list;
        switch (status) {
            case 0:
                list = orders;
                break;

            case 1:
                list = timedOrders;
                break;

            case 3:
                list = new ArrayList<OrderState>(1);
                if (currentOrder != null)
                    list.add(currentOrder);
                break;

            default:
                list = indicatedOrders;
                break;
        }

        return list;
    }

    /**
     * Builds a new list under this object's lock, so later changes to the cache do not show in the
     * returned list.
     */
    public final synchronized List<OrderState> getOrdersCopy(int status) {
        List<OrderState> orderCopy = new ArrayList<>();
        orderCopy.addAll(listFor(status));
        return orderCopy;
    }

    // Меняет или добавляет состояние
    public final OrderState updateOrder(WS_Order orderData,
                                        int currentList) {
        // Находим или создаем данные заказа.
        boolean isNew = false;
        // Most fields are copied only when the server sends them non-null, so a partial update
        // keeps earlier values. isNew is true only when currentList holds no entry with this
        // id, and only such an entry is inserted at the end.
        OrderState order = findOrderInList(orderData.id, currentList);
        // A new entry starts with only its id. Every other field is filled from the server data
        // below.
        if (order == null) {
            isNew = true;
            order = new OrderState();
            order.id = orderData.id;
        }

        // Тип заказа
        if (orderData.preorder != null)
            order.isPreorder = orderData.preorder;

        // Set again on every update from the target list, not from the server data: true only for
        // list 1.
        order.isWaiting = currentList == 1;

        // Расстояние до заказа
        if (orderData.distance != null)
            order.distance = orderData.distance / 1000.0F;

        // Время назначения заказа
        ConfigClock config = ServiceLocator.getDataStore().config;
        if (orderData.indicateDt != null)
            order.indicateTime = config.parseServerDate(orderData.indicateDt);

        if (orderData.lastChangeStatusDt != null)
            order.statusChangeTime = config.parseServerDate(orderData.lastChangeStatusDt);

        if (orderData.driverConfirmPreorderMinutes != null)
            order.confirmPreorderMinutes = orderData.driverConfirmPreorderMinutes;

        if (orderData.driverBeginConfirmPreorderMinutes != null)
            order.beginConfirmPreorderMinutes = orderData.driverBeginConfirmPreorderMinutes;

        if (orderData.time != null) {
            DateTime orderTime = config.parseServerDate(orderData.time);
            // Перед заменой кэшированной даты вызываем обработчик её изменения
            if (!isNew && order.orderTime != null) {
                // Fires only for an entry already cached with a time that differs from the new
                // one. Setting the time for the first time posts nothing.
                if (!order.orderTime.equals(orderTime))
                    HiveBus.postBusPreorderTimeChanged();
            }
            order.orderTime = orderTime;

            // Times from two weeks ago up to 12 hours ahead are stored in timeText as HH:mm, for
            // example 14:05. Anything else goes to dateTimeText through formatOrderTime.
            DateTime westTimeMinus2Week = new DateTime();
            westTimeMinus2Week = westTimeMinus2Week.minusWeeks(2);

            DateTime westTimePlus12Hours = new DateTime();
            westTimePlus12Hours = westTimePlus12Hours.plusHours(12);

            Interval interval = new Interval(westTimeMinus2Week, westTimePlus12Hours);
            if (interval.contains(orderTime.getMillis())) {
                ConfigClock configClock = ServiceLocator.getDataStore().config;
                GregorianCalendar greg = new GregorianCalendar();
                // With a zone in the config, hour and minute are read in orderTime's own zone.
                // Otherwise the calendar keeps the device's default zone.
                if (configClock.zone != null)
                    greg.setTimeZone(orderTime.getZone().toTimeZone());

                greg.setTimeInMillis(orderTime.getMillis());
                int hoursPlus = greg.get(Calendar.HOUR_OF_DAY);
                int min = greg.get(Calendar.MINUTE);

                String westTime = String.format("%02d:%02d", hoursPlus, min);

                order.timeText = westTime;
            } else {
                // Each update writes only one of timeText and dateTimeText, so the other keeps
                // whatever an earlier update left in it.
                order.dateTimeText = ServiceLocator.getDataStore().config.formatOrderTime(orderTime);
            }
        }

        // Статус заказа
        if (orderData.status != null)
            order.status = orderData.status;

        // Данные маршрута
        if (orderData.route != null) {
            List<WS_Address> route = orderData.route.route;
            // An empty route ends the whole update with null. Fields already copied stay on an
            // existing entry, and a new entry is never added to any list.
            if (route.size() == 0)
                return null;

            // Сохранить данные маршрута
            order.route = orderData.route;

            // Транслируем точки маршрута
            List<RoutePoint> result = new LinkedList<>();
            for (WS_Address addr : route) {
                // The address text depends on status, so the status must be copied before the
                // route is processed.
                final String addrString = addr.getString(order.status != 1);
                RoutePoint point = new RoutePoint(addrString, 1);
                point.setDistance(-1);

                // Определяемся с WS-адресом
                if (addr.point != null) {
                    point.setPoint(addr.point);
                }

                // Если у адреса есть информация, задаем кастомную информацию
                if (addr.info != null && !addr.info.isEmpty()) {
                    // getDisplayName prefers this custom name over the address text.
                    String info = addr.getInfoWithCityname();
                    point.setCustomName(info);
                }

                point.typeId = addr.typeId;

                // Добавляем точку
                result.add(point);
            }

            // Транзитные точки
            order.segments = result;

            // Первая точка маршрута
            if (order.segments.size() > 0) {
                RoutePoint firstPoint = order.segments.get(0);
                // description takes the raw address text. finishAddress below uses getDisplayName,
                // so a custom name wins there.
                order.description = firstPoint.getAddress();
                // Every point is built with kind 1, so stage is always 1 here.
                order.stage = firstPoint.getKind();
            } else {
                throw new IllegalStateException();
            }

            // Последняя точка маршрута
            if (order.segments.size() > 1) {
                RoutePoint lastPoint = order.segments.get(order.segments.size() - 1);
                order.finishAddress = lastPoint.getDisplayName();
            } else {
                // routeDistance is set again below from the route. cost stays -1 unless
                // parameters arrive.
                order.routeDistance = -1.0F;
                order.cost = -1.0F;
                order.finishAddress = null;
            }

            // True only when there is at least one intermediate stop: 3 points give true, 2 give
            // false.
            order.hasWaypoints = (order.segments.size() > 2);

            // Длина маршрута
            order.routeDistance = (float) orderData.route.distance;
        }

        // Подразделение
        if (orderData.departmentId != null)
            order.departmentId = orderData.departmentId;

        // Имя клиента
        if (orderData.client != null && orderData.client.name != null)
            order.clientName = orderData.client.name;

        // Номер телефона клиента
        if (orderData.client != null && orderData.client.contacts != null) {
            // The client's first contact is used, but an order-level contact below replaces it.
            if (orderData.client.contacts.size() > 0)
                order.contact = orderData.client.contacts.get(0);
        }

        // Контакт, указанный в заказе
        if (orderData.contact != null)
            order.contact = orderData.contact;

        // Параметры
        if (orderData.parameters != null) {
            // Stamped only when a parameters block arrives.
            order.lastUpdateMillis = System.currentTimeMillis();

            // Стоимость и комментарий по заказу
            order.cost = orderData.parameters.cost;
            order.driverNote = orderData.parameters.comment;
            order.costCorrection = orderData.parameters.costCorrection;

            // Опции по заказу
            List<OrderOption> options = new ArrayList<>();
            for (WS_TariffCheck$Item optionData : orderData.parameters.check.details) {
                // Only items whose optional flag is true become options. Null and false both skip
                // the item, so with details flagged true, null and false, exactly one option is
                // built.
                if (optionData.optional == null)
                    continue;

                if (optionData.optional) {
                    OrderOption option = new OrderOption(optionData.title, optionData.value);
                    options.add(option);
                }
            }
            order.options = options;

            // Чек по заказу
            order.tariffCheck = orderData.parameters.check;

            // Включена или нет голосовая оповещение
            if (orderData.parameters.enabledVoiceNotification != null)
                order.voiceNotificationEnabled = orderData.parameters.enabledVoiceNotification;

            // Включено или нет смс
            if (orderData.parameters.enabledSmsNotification != null)
                order.smsNotificationEnabled = orderData.parameters.enabledSmsNotification;

            // Тариф заказа
            if (orderData.parameters.tariff != null)
                order.tariffInfo = orderData.parameters.tariff;

            // Списывать бонусы
            order.payWithBonuses = orderData.parameters.payWithBonuses;
        }

        // Состояние звонка
        if (orderData.callState != null)
            order.callStatus = orderData.callState.status;

        // Состояние сообщения
        if (orderData.messageState != null)
            order.messageStatus = orderData.messageState.status;

        // История заказа
        if (orderData.history != null) {
            // The history is rebuilt from scratch, keyed by action id, with the parsed date in
            // millis as the value.
            order.history.clear();

            for (WS_OrderAction action : orderData.history) {
                long millis = config.parseServerDate(action.date).getMillis();
                order.history.put(action.id, millis);
            }
        }

        // Стоимость для водителя
        if (orderData.driverCost != null)
            order.priceLimit = orderData.driverCost;
        else if (orderData.driverTariff != null) {
            // driverCost takes priority. The tariff's fixed and percent values are used only when
            // driverCost is null.
            order.priceLimit = orderData.driverTariff.fixed;
            order.priceMin = orderData.driverTariff.percent;
        }

        // Тариф водителя не определён
        if (orderData.driverTariff != null
                && orderData.driverTariff.undefined != null
                && orderData.driverTariff.undefined) {
            // This check runs after the branch above, so an undefined tariff clears both limits
            // even when driverCost was set.
            order.priceLimit = null;
            order.priceMin = null;
        }

        // Безналичная оплата
        if (orderData.paymentType != null) {
            // Any value other than "cash" counts as cashless, so "card" gives true.
            order.isCashless = !"cash".equals(orderData.paymentType);
            order.paymentType = orderData.paymentType;
        }

        // Новый заказ добавляем в свой список
        if (isNew) {
            if (currentList == 2) {
                indicatedOrders.add(0, order);
                // The new entry is inserted at the front and then sorted into place by
                // indicateTime.
                sortIndicatedOrders();
            } else if (currentList == 1) {
                timedOrders.add(0, order);
                sortTimedOrders();
            } else if (currentList == 3) {
                currentOrder = order;
            } else {
                // Status 0 and any status other than 1, 2 or 3 land at the front of orders.
                orders.add(0, order);
            }
            // isNew is set only for entries created by this call. Nothing in this class clears it
            // on later updates.
            order.isNew = true;
        }

        return order;
    }

    public final synchronized List<OrderState> getOrders() {
        List<OrderState> orderCopy = new ArrayList<>();
        orderCopy.addAll(orders);
        return orderCopy;
    }

    public final synchronized List<OrderState> getTimedOrders() {
        List<OrderState> preorderCopy = new ArrayList<>();
        preorderCopy.addAll(timedOrders);
        return preorderCopy;
    }

    public final synchronized List<OrderState> getIndicatedOrders() {
        List<OrderState> preorderCopy = new ArrayList<>();
        preorderCopy.addAll(indicatedOrders);
        return preorderCopy;
    }

    /**
     * Order of the copy: orders, timedOrders, indicatedOrders, then currentOrder last.
     */
    public synchronized List<OrderState> allOrders() {
        List<OrderState> allOrdersCopy = new ArrayList<>();
        allOrdersCopy.addAll(orders);
        allOrdersCopy.addAll(timedOrders);
        allOrdersCopy.addAll(indicatedOrders);
        if (currentOrder != null)
            allOrdersCopy.add(currentOrder);
        return allOrdersCopy;
    }

    /**
     * Status 3 falls into the default case, so it counts indicatedOrders.
     */
    public synchronized final int countOf(int status) {
        switch (status) {
            case 0:
                return orders.size();

            case 1:
                return timedOrders.size();

            default:
                return indicatedOrders.size();
        }
    }

    /**
     * Сортировка заказов.
     */
    private synchronized void sortTimedOrders() {
        Collections.sort(timedOrders, new OrderTimeComparator(this));
    }

    /**
     * Сортировка заказов.
     */
    private synchronized void sortIndicatedOrders() {
        Collections.sort(indicatedOrders, new OrderIndicateComparator(this));
    }

    public final synchronized void clearCurrent() {
        currentOrder = null;
    }

    /**
     * For each indicated order with status 4, recalculates the rate when the position enters a
     * new tariff condition and appends the fix to that order's track file.
     */
    public final synchronized void onLocationUpdated(Location location) {
        // Walks the live list under this object's lock. Only entries with status 4 are handled.
        for (OrderState indicatedOrder : indicatedOrders) {
            if (indicatedOrder.status != 4)
                continue;

            double latitude, longitude;
            latitude  = location.getLatitude();
            longitude = location.getLongitude();

            // Если зона основного тарифа не изменилась, встречный тариф не проверяется
            zones:
            {
                if (indicatedOrder.tariff != null) {
                    long conditionId = ServiceLocator.getDataStore().geofences.findConditionId((float) latitude, (float) longitude, indicatedOrder.tariff.conditions);
                    // zoneId and contrZoneId hold the last condition ids. They change only when a
                    // taximeter is registered under the order's key, so without one the check
                    // repeats on every fix.
                    if (conditionId == indicatedOrder.zoneId)
                        break zones;
                    // The main tariff's taximeter is looked up by getOrderLabel, while the counter
                    // tariff's below uses getCacheKey.
                    Taximeter2 system = TaximeterRegistry.getInstance().get(indicatedOrder.getOrderLabel());
                    if (system != null) {
                        system.setTariff(indicatedOrder.calculateCost(indicatedOrder.tariff, (float) latitude, (float) longitude));
                        indicatedOrder.zoneId = conditionId;
                    }
                }

                if (indicatedOrder.contrTariff != null) {
                    long contrConditionId = ServiceLocator.getDataStore().geofences.findConditionId((float) latitude, (float) longitude, indicatedOrder.contrTariff.conditions);
                    if (contrConditionId != indicatedOrder.contrZoneId) {
                        Taximeter2 system = TaximeterRegistry.getInstance().get(indicatedOrder.getCacheKey());
                        if (system != null) {
                            system.setTariff(indicatedOrder.calculateCost(indicatedOrder.contrTariff, (float) latitude, (float) longitude));
                            indicatedOrder.contrZoneId = contrConditionId;
                        }
                    }
                }
            }

            // save track
            final TrackStorage repo = ServiceLocator.getStorage();
            final long id = indicatedOrder.id;
            final long zoneId = indicatedOrder.zoneId;
            // One row holds latitude, longitude, altitude, speed, accuracy, zone id (empty
            // unless positive) and millis since sync.
            final String[] data = new String[]{location.getLatitude() + "", location.getLongitude() + "", location.getAltitude() + "", location.getSpeed() + "", location.getAccuracy() + "", zoneId > 0 ? zoneId + "" : "", ServiceLocator.getDataStore().config.getMillisSinceSync() + ""};
            TrackWriter trackWriter = new TrackWriter(repo, id, data);
            // Each fix starts one new thread per handled order, and that thread does the file
            // append.
            trackWriter.start();
        }
    }

}
