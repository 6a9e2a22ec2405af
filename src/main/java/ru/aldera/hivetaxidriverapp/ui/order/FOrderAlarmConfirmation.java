/*
 * Alarm screen for one order. It starts a sound, shows the order's card, and counts down the
 * order's wait time with a progress bar and an HH:MM:SS label. Each refresh re-reads the order
 * from the data store by the id taken from the arguments, and the fragment removes itself when the
 * order is gone or its status is not 7. Bus events trigger a refresh or removal, and a Timer that
 * exists only between onResume and onPause schedules an AlarmTimerTask every second.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.otto.Subscribe;

import java.util.Timer;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.BusOrderRemoved;
import ru.aldera.hivetaxidriverapp.bus.BusUpdateOrders;
import ru.aldera.hivetaxidriverapp.driver.OrderState;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.ui.ActivityWork;
import ru.aldera.hivetaxidriverapp.ui.BaseFragment;
import ru.aldera.hivetaxidriverapp.ui.orderslist.HOrderListView;

public class FOrderAlarmConfirmation extends BaseFragment {

    @InjectView(R.id.order_alarm_conf_time)
    TextView orderAlarmConfTime;
    @InjectView(R.id.order_alarm_conf_progressbar)
    ProgressBar orderAlarmConfProgressbar;
    @InjectView(R.id.order_alarm_conf_order_info)
    FrameLayout orderAlarmConfOrderInfo;
    @InjectView(R.id.order_alarm_conf_button_cancel)
    TextView orderAlarmConfButtonCancel;
    @InjectView(R.id.order_alarm_conf_button_buy)
    TextView orderAlarmConfButtonBuy;
    @InjectView(R.id.order_cancel)
    FrameLayout orderCancel;
    @InjectView(R.id.order_cancel_ok)
    TextView orderCancelOk;
    @InjectView(R.id.order_cancel_back)
    TextView orderCancelBack;

    /**
     * Created in onResume and cancelled and dropped in onPause, so it exists only while the
     * fragment is resumed.
     */
    Timer timer;
    /**
     * Set once in onCreate. Every data store lookup and bus filter uses this id.
     */
    long orderId;

    public static FOrderAlarmConfirmation newInstance(final long orderId) {
        FOrderAlarmConfirmation fragment = new FOrderAlarmConfirmation();
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", orderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The "orderId" key is put there by newInstance; if it is missing, getLong reads 0.
        orderId = getArguments().getLong("orderId");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.f_order_alarm_conf, container, false);
        // Fills the @InjectView fields from the inflated view; onActivityCreated, the timer and
        // the bus handlers all rely on them.
        ButterKnife.inject(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The card is drawn before registering on the bus, so the first update event can only
        // arrive after the initial render.
        updateOrderInfo();
        ServiceLocator.getSoundPlayer().playSound(1, true);
        App.bus.register(this);
    }

    @Override
    public void onDestroyView() {
        // The sound is stopped and the bus unregistered before the bindings are nulled, so no
        // subscriber runs against cleared views.
        ServiceLocator.getSoundPlayer().stopSound();
        App.bus.unregister(this);
        super.onDestroyView();
        ButterKnife.reset(this);
    }

    private void updateOrderInfo() {
        // A null result means the data store no longer knows the order, and it is handled like a
        // wrong status.
        OrderState orderState = ServiceLocator.getDataStore().orders.findOrder(orderId);
        // Removes the fragment when the order is missing or its status is not 7.
        if (orderState == null || orderState.status != 7) {
            ((ActivityWork) getActivity()).removeFragment(this);
        } else {
            // A fresh holder is bound on each refresh, and its root replaces whatever the frame
            // held, so repeated updates never stack cards.
            HOrderListView holderView = new HOrderListView(null, orderAlarmConfOrderInfo);
            holderView.bind(orderState);
            orderAlarmConfOrderInfo.removeAllViews();
            orderAlarmConfOrderInfo.addView(holderView.rootView);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancel stops further runs. The field is nulled so onResume builds a new Timer, because a
        // cancelled java.util.Timer cannot be scheduled again.
        timer.cancel();
        timer = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        timer = new Timer();
        // First run after one second, then every second. updateTimer is also called directly so
        // the label is filled at once on resume.
        timer.scheduleAtFixedRate(new AlarmTimerTask(this), 1000, 1000);
        updateTimer();
    }

    final void updateTimer(){
        OrderState orderState = ServiceLocator.getDataStore().orders.findOrder(orderId);
        // With no order found, the bar and label keep their last values; removal is left to
        // updateOrderInfo and the bus handlers.
        if (orderState != null) {
            // Elapsed time is getMillisSinceSync() minus the order's getStartMillis(). A negative
            // result, with the start ahead of that value, is treated as zero.
            long elapsedMillis = ServiceLocator.getDataStore().config.getMillisSinceSync() - orderState.getStartMillis();
            if (elapsedMillis < 0) elapsedMillis = 0;
            long waitMillis = orderState.getWaitMillis();
            // Progress is capped at 1. A zero waitMillis with positive elapsed time gives Infinity,
            // which is then clamped.
            float percent = elapsedMillis > 0 ? (float) elapsedMillis / waitMillis : 0;
            // The zero-elapsed branch also avoids 0/0 giving NaN when waitMillis is 0. Any time
            // past the wait shows a full bar.
            if (percent > 1) percent = 1;
            // The fraction is scaled by 1000; for example, 30000 ms elapsed of 120000 ms gives
            // 0.25 and progress 250.
            orderAlarmConfProgressbar.setProgress((int) (1000 * percent));

            // Remaining time is clamped at zero once the wait runs out, so the label stops at
            // 00:00:00.
            long remainingMillis = waitMillis - elapsedMillis;
            int sec = (int) ((remainingMillis >= 0 ? remainingMillis : 0) / 1000);
            // Example: 3725000 ms remaining gives sec 3725, min 62 and hour 1, then after the
            // modulo steps sec 5 and min 2, so the label reads 01:02:05. Hours wrap at 100 so two
            // digits always suffice.
            int min = sec / 60;
            int hour = min / 60;
            sec %= 60;
            min %= 60;
            hour %= 100;

            // Remaining time as HH:MM:SS
            String text = "" + (hour / 10) + (hour % 10) + ":" +
                            (min / 10) + (min % 10) + ":" +
                            (sec / 10) + (sec % 10);
            orderAlarmConfTime.setText(text);
        }
    }

    @Subscribe
    public void onBusUpdateOrder(BusUpdateOrders bus) {
        // Only updates whose id list contains this order refresh the card. A refresh also removes
        // the fragment when the status is no longer 7.
        if (bus.ids.contains(orderId)) {
            updateOrderInfo();
        }
    }

    @Subscribe
    public void onBusOrderRemoved(BusOrderRemoved bus) {
        // Removal of this exact order closes the alarm at once, without checking the data store.
        if (bus.orderId == orderId) {
            ((ActivityWork) getActivity()).removeFragment(this);
        }
    }

    @Override
    public final boolean isHandlingBack() {
        // Back hides the cancel panel if it is visible; the method returns true whether or not
        // anything changed.
        if (orderCancel.getVisibility() == View.VISIBLE) {
            orderCancel.setVisibility(View.GONE);
        }
        return true;
    }

}
