/*
 * Draws the progress of one order from the shared data store into a five-stage strip and one of
 * two detail panels. newInstance puts the order id in the arguments, onCreate reads it back, and
 * onCreateView inflates the layout and binds the views, which updateStatuses needs before it can
 * run. The fragment listens on App.bus from onActivityCreated until onDestroyView, and a
 * one-second Timer runs from onResume to onPause. Each redraw looks the order up again by id
 * instead of keeping a copy.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.otto.Subscribe;

import java.util.Timer;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.BusGPSLocation;
import ru.aldera.hivetaxidriverapp.bus.BusUpdateOrderStatusResult;
import ru.aldera.hivetaxidriverapp.bus.BusUpdateOrders;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.driver.ConfigClock;
import ru.aldera.hivetaxidriverapp.driver.OrderState;
import ru.aldera.hivetaxidriverapp.driver.RoutePoint;
import ru.aldera.hivetaxidriverapp.ui.BaseFragment;
import ru.aldera.hivetaxidriverapp.utils.MoneyFormatter;

/**
 * Shows the stage progress for one order and, depending on status, either the assigned-address
 * panel or the arrived panel. It redraws on resume, on bus events and on the timer.
 */
public class FOrderWorkTaxi extends BaseFragment {

    /**
     * Read from the arguments in onCreate; every lookup and the BusUpdateOrders filter use it.
     */
    long orderId;
    @InjectView(R.id.order_work_taxi_statuses_view) VOrderWorkStatuses orderWorkTaxiStatusesView;
    @InjectView(R.id.order_work_taxi_stat_assigned_view) VOrderWorkStatAssigned orderWorkTaxiStatAssignedView;
    @InjectView(R.id.order_work_taxi_stat_arrived_view) VOrderWorkStatArrived orderWorkTaxiStatArrivedView;
    /**
     * Non-null only between onResume and onPause.
     */
    Timer timer;
    /**
     * Holds the last fix received through onBusGPSLocation and starts as null.
     */
    Location location;

    public FOrderWorkTaxi() {
    }

    /**
     * The id goes into the arguments Bundle under "id", so it is still there when the system
     * recreates the fragment through the empty constructor.
     */
    public static FOrderWorkTaxi newInstance(long orderId) {
        Bundle args = new Bundle();
        args.putLong("id", orderId);
        FOrderWorkTaxi fragment = new FOrderWorkTaxi();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only newInstance sets arguments here, so the fragment must be created through it.
        orderId = getArguments().getLong("id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.f_order_work_taxi, container, false);
        // Fills the three @InjectView fields from the inflated view; updateStatuses dereferences
        // them, so it can only run after this.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registering here and unregistering in onDestroyView means bus handlers fire only while
        // the views are bound.
        App.bus.register(this);
    }

    @Override
    public void onDestroyView() {
        // Unregistering before ButterKnife.reset stops a late event from reaching updateStatuses
        // after the views are nulled.
        App.bus.unregister(this);
        ButterKnife.reset(this);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling stops the TaxiTimerTask. A cancelled Timer can't take new tasks, which is why
        // onResume builds a fresh one.
        timer.cancel();
        timer = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        timer = new Timer();
        // The first run comes after 1000 ms and then every 1000 ms, so updateStatuses is also
        // called directly to draw at once.
        timer.scheduleAtFixedRate(new TaxiTimerTask(this), 1000, 1000);
        updateStatuses();
    }

    /**
     * An unknown order or status 1 leaves every view untouched. Statuses 2, 3 and 4 pick the
     * current stage. Any other type still resets stages 1 and 5.
     */
    final void updateStatuses() {
        // Looked up fresh on each call, so a status change in the store shows on the next redraw.
        final OrderState order = ServiceLocator.getDataStore().orders.findOrder(orderId);
        if (order == null || order.status == 1) {
            return;
        }

        final ConfigClock cc = ServiceLocator.getDataStore().config;
        // Stage 1 is drawn as done for every status that gets past the early return.
        orderWorkTaxiStatusesView.vOrderWorkStatStage1Icon.setImageResource(R.drawable.owstat_assigned_client_done);
        orderWorkTaxiStatusesView.vOrderWorkStatStage1Progress.setStateProgress(0, 0f);

        if (order.status == 2) {//подача

            // вычисляем прогресс
            long diff = (order.indicateTime.getMillis() - cc.getMillisSinceSync()) / 1000;
            // A negative value means indicateTime is already past on the synced clock. Clamping to
            // 0 keeps the bar from going negative.
            if (diff < 0) {
                diff = 0;
            }
            // diffToFinish spans statusChangeTime to indicateTime, so progress falls from about 1
            // at the status change to 0 at indicateTime. Example: change at 0 s, indicateTime at
            // 600 s and now 150 s give diff 450 and progress 450 / 600 = 0.75.
            long diffToFinish = (order.indicateTime.getMillis() - order.statusChangeTime.getMillis()) / 1000;
            float progress = (float)diff / (float)diffToFinish;

            orderWorkTaxiStatusesView.vOrderWorkStatStage2Icon.setImageResource(R.drawable.owstat_adress_client_current);
            orderWorkTaxiStatusesView.vOrderWorkStatStage3Icon.setImageResource(R.drawable.owstat_waiting_client_next);
            orderWorkTaxiStatusesView.vOrderWorkStatStage4Icon.setImageResource(R.drawable.owstat_work_next);

            // In this method state 0 pairs with 0f on finished stages, 1 with the current or
            // upcoming stage, and 2 only with the overdue case of status 3.
            orderWorkTaxiStatusesView.vOrderWorkStatStage2Progress.setStateProgress(1, progress);
            orderWorkTaxiStatusesView.vOrderWorkStatStage3Progress.setStateProgress(1, 0f);
            orderWorkTaxiStatusesView.vOrderWorkStatStage4Progress.setStateProgress(1, 0f);

        } else if (order.status == 3) {//ожидание клиента

            // вычисляем прогресс
            // если время подачи прошло - диапазон 10 минут
            long diff = (order.indicateTime.getMillis() - cc.getMillisSinceSync()) / 1000;
            // Once indicateTime has passed, progress runs from 0 down to -1 over 600 s. Example:
            // 300 s late gives -0.5, and 900 s late is held at -1. Before that, it is the same
            // ratio as for status 2.
            float progress;
            // Dividing by 1000 truncates toward zero, so being up to 999 ms late still gives diff
            // 0. That case takes the ratio branch, where progress is 0, so the warning icon below
            // is shown.
            if (diff < 0) {
                progress = diff / 600f;
                if (progress < -1.0f) {
                    progress = -1f;
                }
            } else {
                long diffToFinish = (order.indicateTime.getMillis() - order.statusChangeTime.getMillis()) / 1000;
                progress = (float)diff / (float)diffToFinish;
            }
            

            // иконки
            orderWorkTaxiStatusesView.vOrderWorkStatStage2Icon.setImageResource(R.drawable.owstat_adress_client_done);
            // Stage 3's icon is set below because it depends on whether progress is still
            // positive.
            orderWorkTaxiStatusesView.vOrderWorkStatStage4Icon.setImageResource(R.drawable.owstat_work_next);

            // статусы
            orderWorkTaxiStatusesView.vOrderWorkStatStage2Progress.setStateProgress(0, 0f);
            // Any progress at or below 0, down to the -1 floor, shows the warning icon with a full
            // bar in state 2. The negative value itself is never drawn.
            if (progress > 0) {
                orderWorkTaxiStatusesView.vOrderWorkStatStage3Progress.setStateProgress(1, progress);
                orderWorkTaxiStatusesView.vOrderWorkStatStage3Icon.setImageResource(R.drawable.owstat_waiting_client_current);
            } else {
                orderWorkTaxiStatusesView.vOrderWorkStatStage3Icon.setImageResource(R.drawable.owstat_waiting_client_warning);
                orderWorkTaxiStatusesView.vOrderWorkStatStage3Progress.setStateProgress(2, 1f);
            }
            orderWorkTaxiStatusesView.vOrderWorkStatStage4Progress.setStateProgress(1, 0f);

        } else if (order.status == 4) {//погрузка старт счетчика

            // Stages 2 and 3 are drawn as done and stage 4 as current with a full bar; there is no
            // time-based progress here.
            orderWorkTaxiStatusesView.vOrderWorkStatStage2Icon.setImageResource(R.drawable.owstat_adress_client_done);
            orderWorkTaxiStatusesView.vOrderWorkStatStage3Icon.setImageResource(R.drawable.owstat_waiting_client_done);
            orderWorkTaxiStatusesView.vOrderWorkStatStage4Icon.setImageResource(R.drawable.owstat_work_current);

            orderWorkTaxiStatusesView.vOrderWorkStatStage2Progress.setStateProgress(0, 0f);
            orderWorkTaxiStatusesView.vOrderWorkStatStage3Progress.setStateProgress(0, 0f);
            orderWorkTaxiStatusesView.vOrderWorkStatStage4Progress.setStateProgress(1, 1f);

        }

        // Stage 5 is reset for every status that reaches this point.
        orderWorkTaxiStatusesView.vOrderWorkStatStage5Icon.setImageResource(R.drawable.owstat_check_next);
        orderWorkTaxiStatusesView.vOrderWorkStatStage5Progress.setStateProgress(1, 0f);

        if (order.status == 2) {//подача

            this.orderWorkTaxiStatAssignedView.setVisibility(View.VISIBLE);

            // Status 2 needs at least one route segment, because get(0) throws on an empty list.
            final RoutePoint rp = order.segments.get(0);
            String addr = rp.getAddress();
            final String cname = rp.getCustomName();
            // When a custom name is present, it replaces the street address as the shown text.
            if (cname != null) {
                addr = cname;
            }
            orderWorkTaxiStatAssignedView.owsAssignedAddress.setText(addr);

            // GONE rather than an empty label, so the type row takes no space.
            final String addrType = rp.getTypeName();
            if (addrType != null) {
                orderWorkTaxiStatAssignedView.owsAssignedAddressType.setVisibility(View.VISIBLE);
                orderWorkTaxiStatAssignedView.owsAssignedAddressType.setText(addrType);
            } else {
                orderWorkTaxiStatAssignedView.owsAssignedAddressType.setVisibility(View.GONE);
            }

            // A distance of exactly 0.0 shows a dash placeholder with the unit. Any other value
            // goes through MoneyFormatter.formatOneDecimal and is followed by the unit.
            if (order.distance == 0.0) {
                orderWorkTaxiStatAssignedView.owsAssignedArriveDist.setText(String.format("-- %s", orderWorkTaxiStatAssignedView.getContext().getString(R.string.distance_string)));
            } else {
                orderWorkTaxiStatAssignedView.owsAssignedArriveDist.setText(
                        MoneyFormatter.formatOneDecimal(order.distance) + " "
                                + orderWorkTaxiStatAssignedView.getContext().getString(R.string.distance_string)
                );
            }

            // timeText appears only for preorders that have one.
            if (order.isPreorder && order.timeText != null) {
                orderWorkTaxiStatAssignedView.owsAssignedArriveTime.setText(order.timeText);
                orderWorkTaxiStatAssignedView.owsAssignedArriveTime.setVisibility(View.VISIBLE);
            } else {
                orderWorkTaxiStatAssignedView.owsAssignedArriveTime.setVisibility(View.GONE);
            }

            // Same time-left measure as diff above, read from the config again.
            final long secondsLeft = (order.indicateTime.getMillis() - ServiceLocator.getDataStore().config.getMillisSinceSync()) / 1000;
            long secondsLeftClamped = 0;
            if (secondsLeft >= 0) {
                secondsLeftClamped = secondsLeft;
            }

            // secondsLeftClamped is the seconds until indicateTime, never negative. Example: 450 s is
            // 7.5 min before rounding, and the int cast then drops any fraction left.
            int minutesLeft = (int) MoneyFormatter.roundToTenth((float)secondsLeftClamped / 60f, 1);
            orderWorkTaxiStatAssignedView.owsAssignedArriveLastTime.setText(minutesLeft + " " +
                            orderWorkTaxiStatAssignedView.getContext().getString(R.string.min_string)
            );

            // A null note and an empty note both hide the icon and the text together.
            if (order.driverNote != null && order.driverNote.length() != 0) {
                orderWorkTaxiStatAssignedView.owsAssignedCommentIcon.setVisibility(View.VISIBLE);
                orderWorkTaxiStatAssignedView.owsAssignedCommentText.setVisibility(View.VISIBLE);
                orderWorkTaxiStatAssignedView.owsAssignedCommentText.setText(order.driverNote);
            } else {
                orderWorkTaxiStatAssignedView.owsAssignedCommentIcon.setVisibility(View.GONE);
                orderWorkTaxiStatAssignedView.owsAssignedCommentText.setVisibility(View.GONE);
            }

            // As with the note, a null or empty short tariff name hides the label.
            if (order.tariffInfo.shortName != null && order.tariffInfo.shortName.length() != 0) {
                orderWorkTaxiStatAssignedView.owsAssignedFareShortName.setVisibility(View.VISIBLE);
                orderWorkTaxiStatAssignedView.owsAssignedFareShortName.setText(order.tariffInfo.shortName);
            } else {
                orderWorkTaxiStatAssignedView.owsAssignedFareShortName.setVisibility(View.GONE);
            }

            // At most one of the assigned and arrived panels is visible. Status 4 leaves both as
            // they were.
            orderWorkTaxiStatArrivedView.setVisibility(View.GONE);

        } else if (order.status == 3) {//ожидание клиента

            // For status 3 the arrived panel is filled through bindOrder and the assigned panel is
            // hidden.
            this.orderWorkTaxiStatArrivedView.setVisibility(View.VISIBLE);
            orderWorkTaxiStatArrivedView.bindOrder(order);
            this.orderWorkTaxiStatAssignedView.setVisibility(View.GONE);

        }
    }

    /**
     * Redraws on any status-update result, without checking which order it concerns.
     */
    @Subscribe
    public void onBusUpdateOrderStatusResult(BusUpdateOrderStatusResult ev) {
        updateStatuses();
    }

    @Subscribe
    public void onBusUpdateOrder(BusUpdateOrders ev) {
        // Redraws only when this fragment's order is among the updated ids.
        if (ev.ids.contains(orderId)) {
            updateStatuses();
        }
    }

    @Subscribe
    public void onBusGPSLocation(BusGPSLocation ev) {
        // Only stores the fix; a new location triggers no redraw.
        this.location = ev.location;
    }

}
