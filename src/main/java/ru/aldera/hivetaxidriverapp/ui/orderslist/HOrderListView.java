/*
 * Holds the views of one order row and fills them from an OrderState. OrderListAdapter creates one
 * holder per new row. The constructor inflates the row layout and has Butterknife fill the
 * @InjectView fields. bind then sets the background, addresses, costs and tariff icons, and either
 * a running status timer or a preorder time and distance block. Appearance depends on tariff type,
 * status, the isNew, cashless and preorder flags, and the resource picked through App.appSettings.
 * bind and startCountdown create and start CountDownTimer objects that receive this holder.
 */
package ru.aldera.hivetaxidriverapp.ui.orderslist;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.driver.ConfigClock;
import ru.aldera.hivetaxidriverapp.driver.OrderState;
import ru.aldera.hivetaxidriverapp.utils.MoneyFormatter;

public class HOrderListView {
    /**
     * Id of the order last bound; OrdersListFragment reads it through the row's tag when the row
     * is tapped.
     */
    public long orderId;

    @InjectView(R.id.order_info_dt_supply_distance) TextView orderRowSupplyDistance;
    @InjectView(R.id.order_row_km) TextView orderRowKm;
    @InjectView(R.id.order_info_dt_preicon) ImageView ordersRowPreicon;
    @InjectView(R.id.order_info_dt_pretime) TextView ordersRowPretime;
    @InjectView(R.id.order_row_start_addr) TextView orderRowStartAddr;
    @InjectView(R.id.order_row_finish_addr) TextView orderRowFinishAddr;
    @InjectView(R.id.order_row_beznal) ImageView orderRowBeznal;
    @InjectView(R.id.order_row_client_cost) TextView orderRowClientCost;
    @InjectView(R.id.order_row_driver_cost) TextView orderRowDriverCost;
    @InjectView(R.id.order_row_driver_cost_minimum) TextView orderRowDriverCostMinimum;
    @InjectView(R.id.current_orders_row) LinearLayout currentOrdersRow;
    @InjectView(R.id.order_row_start_addr_shade) View orderRowStartAddrShade;
    @InjectView(R.id.order_row_finish_addr_shade) View orderRowFinishAddrShade;
    @InjectView(R.id.order_row_status_icon) ImageView orderRowStatusIcon;
    @InjectView(R.id.order_row_status) TextView orderRowStatus;
    @InjectView(R.id.orders_list_fare_short_name) TextView ordersListFareShortName;
    @InjectView(R.id.order_row_tariff_type) ImageView orTariffType;

    /**
     * The inflated row; the adapter returns it as the list item view and stores this holder in its
     * tag.
     */
    public View rootView;

    /**
     * Hold the most recently started timers: bind assigns refreshTimer only for new orders, and
     * startCountdown assigns countdownTimer.
     */
    CountDownTimer refreshTimer = null;
    CountDownTimer countdownTimer = null;

    /**
     * Only checked for null in bind, before the refresh timer for a new order is started.
     */
    OrderListAdapter adapter;

    public HOrderListView(OrderListAdapter adapter, ViewGroup parent) {
        this.adapter = adapter;
        // attachToRoot is false because the list adds the row itself; parent still supplies the
        // layout parameters.
        rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.current_orders_rowlayout,
                parent, false);
        // Fills every @InjectView field from rootView through HOrderListView$$ViewInjector, so
        // each id must exist in this layout or the lookup throws.
        ButterKnife.inject(this, rootView);
    }

    /**
     * Each branch below sets the visibility of the views it uses or hides, because a recycled row
     * still carries the previous order's settings.
     */
    public final void bind(OrderState orderState) {
        orderId = orderState.id;
        boolean isActive = true;

        // A new order gets a PendingResetTimer built with this holder, 3000 ms values and the
        // order state; what it does when it fires is decided in that timer class.
        if (orderState.isNew && adapter != null) {
            refreshTimer = new PendingResetTimer(this, 3000L, 3000L, orderState);
            refreshTimer.start();
        }

        int resId;
        // The background is chosen in this order: tariff type 3, then type 2 (expired wait, fixed
        // fare, plain), then fixed fare, then plain. This reads getTariffType(), while the status
        // block reads the status field and the cost prefix reads tariffInfo.getTypeId().
        if (orderState.getTariffType() == 3) {
            // Each selectByScreenItem call picks between a resource and its night_ counterpart
            // through the app settings.
            resId = App.appSettings.selectByScreenItem(R.drawable.order_my, R.drawable.night_order_my);
        } else if (orderState.getTariffType() == 2) {
            if (orderState.isWaitingExpired()) {
                resId = App.appSettings.selectByScreenItem(R.drawable.order_warning, R.drawable.night_order_warning);
            } else if (orderState.isNew) {
                resId = App.appSettings.selectByScreenItem(R.drawable.order_time_new, R.drawable.night_order_time_new);
            } else {
                resId = App.appSettings.selectByScreenItem(R.drawable.order_time_normal, R.drawable.night_order_time_normal);
            }
        } else if (orderState.isNew) {
            resId = App.appSettings.selectByScreenItem(R.drawable.order_new, R.drawable.night_order_new);
        } else {
            resId = App.appSettings.selectByScreenItem(R.drawable.order_normal, R.drawable.night_order_normal);
        }
        currentOrdersRow.setBackgroundResource(resId);

        int idStartAddr = App.appSettings.selectByScreenItem(R.drawable.order_text_to_opacity_new, R.drawable.night_order_text_to_opacity_new);
        int idFinishAddr = App.appSettings.selectByScreenItem(R.drawable.order_text_to_opacity_old, R.drawable.night_order_text_to_opacity_old);
        // Both shades get the same drawable: the opacity_new one for new orders and the
        // opacity_old one otherwise, whatever the idStartAddr and idFinishAddr names suggest.
        orderRowStartAddrShade.setBackgroundResource(orderState.isNew ? idStartAddr : idFinishAddr);
        orderRowFinishAddrShade.setBackgroundResource(orderState.isNew ? idStartAddr : idFinishAddr);

        String finishAddress = orderState.finishAddress;
        Context context = ServiceLocator.getAppContext();
        // A null or empty finish address falls back to the no-finish-address string before the
        // waypoints prefix is added.
        if ((finishAddress == null) || (finishAddress.isEmpty())) {
            finishAddress = context.getResources().getString(R.string.currentOrdersNoFinishAddr);
        }

        // Example: a finish address "Station" with waypoints becomes "... Station"; without
        // waypoints it stays unchanged.
        String prefix = "";
        if (orderState.hasWaypoints) {
            prefix = "... ";
        }
        finishAddress = prefix + finishAddress;
        orderRowFinishAddr.setText(finishAddress);
        orderRowStartAddr.setText(orderState.description);

        // Cost prefix depends on the fare type
        prefix = "";
        // Type 2 gives "~" and type 3 gives "≤", each only once isCheckComplete() is true. A null
        // tariffInfo or any other type leaves the prefix empty.
        if (orderState.tariffInfo != null && orderState.tariffInfo.getTypeId() == 2) {
            if (orderState.isCheckComplete()) {
                prefix = "~";
            }
        } else if (orderState.tariffInfo != null && orderState.tariffInfo.getTypeId() == 3) {
            if (orderState.isCheckComplete()) {
                prefix = "≤";
            }
        }

        // Until the check is complete, the prefix is ignored and the order_info_by_way string is
        // shown. Afterwards cost goes through toMoney and then formatCurrency with the prefix.
        if (!orderState.isCheckComplete()) {
            orderRowClientCost.setText(orderRowClientCost.getContext().getString(R.string.order_info_by_way));
        } else {
            orderRowClientCost.setText(MoneyFormatter.formatCurrency(context, prefix,
                    MoneyFormatter.toMoney(orderState.cost)));
        }

        // Type 1 shows the fixed-cost icon; a null tariffInfo or any other type shows the
        // taximeter icon.
        orTariffType.setImageResource(orderState.tariffInfo != null && orderState.tariffInfo.getTypeId() == 1 ?
                R.drawable.order_with_fixedcost : R.drawable.order_with_taximeter);

        // There are four cases. priceMin with priceLimit fills both lines. priceMin alone leaves
        // the minimum line empty. priceLimit alone shows as currency in the main line. With
        // neither, both lines are empty.
        if (orderState.priceMin != null) {
            orderRowDriverCost.setText(MoneyFormatter.formatPercent("", orderState.priceMin));
            if (orderState.priceLimit != null) {
                // priceLimit is rounded to an int and put into the mincost template, and the
                // result gets the ruble span applied.
                String s = String.format(context.getResources().getString(R.string.order_list_view_mincost),
                        MoneyFormatter.roundToInt(orderState.priceLimit.floatValue()).toString());
                orderRowDriverCostMinimum.setText(MoneyFormatter.applyRubleSpan(s));
            } else {
                orderRowDriverCostMinimum.setText("");
            }
        } else {
            if (orderState.priceLimit != null) {
                orderRowDriverCost.setText(MoneyFormatter.formatCurrency(context,
                        MoneyFormatter.toMoney(orderState.priceLimit.floatValue())));
            } else {
                orderRowDriverCost.setText("");
            }
            orderRowDriverCostMinimum.setText("");
        }

        // The timers below measure against configClock.getMillisSinceSync() rather than the device
        // clock.
        ConfigClock configClock = ServiceLocator.getDataStore().config;
        long seconds;
        // Statuses 4, 3 and 2 replace distance with a status line and a running timer. Any
        // other status goes to the distance branch.
        if (orderState.status == 4) {
            orderRowStatusIcon.setVisibility(View.VISIBLE);
            orderRowStatusIcon.setImageResource(R.drawable.orders_list_work_current);
            orderRowStatus.setVisibility(View.VISIBLE);
            orderRowStatus.setText(R.string.order_work_header_work);

            orderRowKm.setVisibility(View.GONE);
            orderRowSupplyDistance.setVisibility(View.GONE);

            // Seconds passed since statusChangeTime
            seconds = (configClock.getMillisSinceSync() - orderState.statusChangeTime.getMillis()) / 1000;
            // Example: 125000 ms since statusChangeTime gives 125 s, shown as "02:05"; elapsed
            // work time is always drawn in the active colour.
            startCountdown(orderId, (int)seconds, true);
        }
        else if (orderState.status == 3) {
            orderRowStatusIcon.setVisibility(View.VISIBLE);
            orderRowStatusIcon.setImageResource(R.drawable.orders_list_adress_client_current);
            orderRowStatus.setVisibility(View.VISIBLE);
            orderRowStatus.setText(R.string.order_work_header_wait);

            orderRowKm.setVisibility(View.GONE);
            orderRowSupplyDistance.setVisibility(View.GONE);

            // Time left until indicateTime, or overdue time once it has passed
            seconds = (orderState.indicateTime.getMillis() - configClock.getMillisSinceSync()) / 1000;
            // Example: a indicateTime 90 s ahead gives 90, active, "01:30". One 45 s behind gives
            // 45, overdue, shown in danger colour as "00:45".
            if (seconds > 0) { isActive = true; }
            else { isActive = false; seconds = -seconds; }
            startCountdown(orderId, (int)seconds, isActive);
        }
        else if (orderState.status == 2) {
            orderRowStatusIcon.setVisibility(View.VISIBLE);
            orderRowStatusIcon.setImageResource(R.drawable.orders_list_assigned_client_current);
            orderRowStatus.setVisibility(View.VISIBLE);
            orderRowStatus.setText(R.string.order_work_header_go);

            orderRowKm.setVisibility(View.GONE);
            orderRowSupplyDistance.setVisibility(View.GONE);

            // Time left until indicateTime, zero once it has passed
            seconds = (orderState.indicateTime.getMillis() - configClock.getMillisSinceSync()) / 1000;
            // Unlike status 3, overdue time is not counted here: a passed indicateTime shows "00:00"
            // in danger colour.
            if (seconds > 0) { isActive = true; }
            else { isActive = false; seconds = 0; }
            // Example: an indicateTime 30 s ahead gives 30, shown as "00:30" in the link colour.
            startCountdown(orderId, (int)seconds, isActive);
        }
        else {
            // Statuses other than 2, 3 and 4 hide the status line and show the preorder time and
            // distance block instead.
            orderRowStatusIcon.setVisibility(View.GONE);
            orderRowStatus.setVisibility(View.GONE);

            orderRowKm.setVisibility(View.VISIBLE);
            orderRowSupplyDistance.setVisibility(View.VISIBLE);

            // An expired wait overrides the preorder time with the confirm string in the danger
            // colour, even for a preorder.
            if (orderState.isWaitingExpired()) {
                ordersRowPreicon.setVisibility(View.GONE);
                ordersRowPretime.setVisibility(View.VISIBLE);
                ordersRowPretime.setText(R.string.order_info_confirm);
                ordersRowPretime.setTextColor(ContextCompat.getColor(App.instance, App.appSettings.selectByScreenItem(R.color.text_danger, R.color.night_text_danger)));
            } else if (orderState.isPreorder) {
                // timeText wins over dateTimeText. timeText is shown with the time icon,
                // dateTimeText with the calendar icon.
                String timeText = orderState.timeText;
                String dateTimeText = orderState.dateTimeText;
                if (timeText != null) {
                    ordersRowPretime.setText(timeText);
                    ordersRowPreicon.setImageResource(R.drawable.orders_list_time);
                    ordersRowPreicon.setVisibility(View.VISIBLE);
                    ordersRowPretime.setVisibility(View.VISIBLE);
                } else if (dateTimeText != null) {
                    ordersRowPretime.setText(dateTimeText);
                    ordersRowPreicon.setImageResource(R.drawable.orders_list_calendar);
                    ordersRowPreicon.setVisibility(View.VISIBLE);
                    ordersRowPretime.setVisibility(View.VISIBLE);
                } else {
                    ordersRowPreicon.setVisibility(View.GONE);
                    ordersRowPretime.setVisibility(View.GONE);
                }
                ordersRowPretime.setTextColor(ContextCompat.getColor(App.instance, App.appSettings.selectByScreenItem(R.color.text_extra, R.color.night_text_extra)));
            } else {
                ordersRowPreicon.setVisibility(View.GONE);
                ordersRowPretime.setVisibility(View.GONE);
            }

            // Tariff type 2 hides the distance views just made visible above. Other types show
            // them, with zero distance as "--", matching the comparator's rule that zero means
            // unknown.
            if (orderState.getTariffType() == 2) {
                orderRowSupplyDistance.setVisibility(View.GONE);
                orderRowKm.setVisibility(View.GONE);
            } else {
                orderRowSupplyDistance.setVisibility(View.VISIBLE);
                orderRowKm.setVisibility(View.VISIBLE);
                if (orderState.distance == 0.0f) {
                    orderRowSupplyDistance.setText("--");
                } else {
                    orderRowSupplyDistance.setText(MoneyFormatter.formatOneDecimal(orderState.distance));
                }
            }
        }

        // Cashless orders show the cashless icon and colour the client cost text_extra; others
        // hide the icon and use bg_good.
        if (orderState.isCashless) {
            orderRowBeznal.setVisibility(View.VISIBLE);
            // Unlike the other colours in bind, these two are not passed through
            // selectByScreenItem.
            orderRowClientCost.setTextColor(ContextCompat.getColor(App.instance, R.color.text_extra));
        } else {
            orderRowBeznal.setVisibility(View.GONE);
            orderRowClientCost.setTextColor(ContextCompat.getColor(App.instance, R.color.bg_good));
        }

        // Set fare short name
        if (orderState.tariffInfo == null || orderState.tariffInfo.shortName == null || orderState.tariffInfo.shortName.length() == 0) {
            ordersListFareShortName.setVisibility(View.GONE);
        } else {
            ordersListFareShortName.setVisibility(View.VISIBLE);
            ordersListFareShortName.setText(orderState.tariffInfo.shortName);
        }
    }

    /**
     * Shows the time in the pretime view, in the link colour when isActive and in the danger
     * colour otherwise. It then starts an OrderCountdownTimer with this holder, 1000 ms values and
     * the given orderId. Example: 3725 s gives 62 min and 5 s, shown as "62:05", because minutes
     * are not wrapped at 60.
     */
    final void startCountdown(long orderId, int remainingSeconds, boolean isActive) {
        // The preorder icon is hidden because the pretime view now carries the timer text.
        ordersRowPreicon.setVisibility(View.GONE);
        ordersRowPretime.setVisibility(View.VISIBLE);
        ordersRowPretime.setTextColor(ContextCompat.getColor(App.instance, isActive?
                App.appSettings.selectByScreenItem(R.color.text_link, R.color.night_text_link) :
                App.appSettings.selectByScreenItem(R.color.text_danger, R.color.night_text_danger)));
        long min = remainingSeconds / 60;
        long sec = remainingSeconds % 60;
        String s = String.format("%02d:%02d", min, sec);
        ordersRowPretime.setText(s);
        countdownTimer = new OrderCountdownTimer(this, 1000, 1000, orderId);
        countdownTimer.start();
    }
}
