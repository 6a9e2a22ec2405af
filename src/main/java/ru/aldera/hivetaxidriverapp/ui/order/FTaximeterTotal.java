/*
 * The fragment keeps its order id from the arguments and, while resumed, a Timer that runs
 * TaximeterTotalTimerTask every second. updateViews looks the order up, finds or starts the meter
 * registered under the order label, builds a Ride from it and writes the total, distance and
 * minutes. startMeter registers and starts one meter per tariff from the status change time, and a
 * contrTariff gets a second meter under the cache key. showDetails posts a bus item so the details
 * page shows the ride's breakdown.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.InjectView;

import java.util.Timer;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.HiveBus;
import ru.aldera.hivetaxidriverapp.driver.ConfigClock;
import ru.aldera.hivetaxidriverapp.driver.OrderState;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.meter.Ride;
import ru.aldera.hivetaxidriverapp.meter.TariffBase;
import ru.aldera.hivetaxidriverapp.meter.Taximeter2;
import ru.aldera.hivetaxidriverapp.meter.TaximeterRegistry;
import ru.aldera.hivetaxidriverapp.network.models.WS_TariffDTO;
import ru.aldera.hivetaxidriverapp.ui.LayoutFragment;
import ru.aldera.hivetaxidriverapp.utils.MoneyFormatter;

/**
 * Taximeter page of a running order: the meter's total, distance and ride time, refreshed every
 * second. It starts the order's meters once the order's tariff has come.
 */
public class FTaximeterTotal extends LayoutFragment {

    @InjectView(R.id.tt_total_value) TextView totalValue;
    @InjectView(R.id.tt_distance_value) TextView distanceValue;
    @InjectView(R.id.tt_time_value) TextView timeValue;

    /**
     * Read from the "id" argument that newInstance puts in the bundle.
     */
    long orderId;
    /**
     * Set only between onResume and onPause; it is null at any other time.
     */
    Timer timer;

    public static LayoutFragment newInstance(long orderId) {
        return new FTaximeterTotal()
                .withLongArg("id", orderId)
                .withIntArg("viewId", R.layout.f_taximeter_total);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderId = getArguments().getLong("id");
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause always follows onResume, so timer is set here. Cancelling it stops further ticks
        // while the page is hidden.
        timer.cancel();
        timer = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new Timer is made on each resume, because a cancelled Timer cannot be scheduled again.
        timer = new Timer();
        // The first tick comes after 1 s, so the views are filled at once as well.
        timer.scheduleAtFixedRate(new TaximeterTotalTimerTask(this), 1000, 1000);
        updateViews();
    }

    /**
     * Builds the ride so far from the order's meter and shows it; the ride is also kept on the
     * order, where the order info page reads its breakdown.
     */
    final void updateViews() {
        OrderState order = ServiceLocator.getDataStore().orders.findOrder(orderId);
        // A missing order or any status other than 4 leaves the views as they were.
        if (order == null || order.status != 4) {
            return;
        }
        Taximeter2 meter = TaximeterRegistry.getInstance().get(order.getOrderLabel());
        // Only the first update after the tariff arrives starts meters. Later calls find the meter
        // already registered under the order label.
        if (meter == null && order.tariff != null) {
            meter = startMeter(order, order.tariff, order.getOrderLabel());
            // The contrTariff meter is only started here. Its ride is neither built nor shown on
            // this page.
            if (order.contrTariff != null) {
                startMeter(order, order.contrTariff, order.getCacheKey());
            }
        }
        // meter is still null while the order has no tariff, or when register returned null.
        if (meter == null) {
            return;
        }
        Ride ride = meter.createRide(order);
        // costState is overwritten on every tick, so the order always carries the latest ride.
        order.costState = ride;

        totalValue.setText(MoneyFormatter.formatCurrency(getActivity(), ride.getTotal()));
        // Ride distance is in metres. For example, 12345 becomes 12.345 before roundToTenth,
        // followed by the suffix.
        distanceValue.setText(MoneyFormatter.roundToTenth(ride.getTotalDistance() / 1000.0f, 1) + getDistanceSuffix());
        // Ride time counts from the status change that started the ride.
        long seconds = (ServiceLocator.getDataStore().config.getMillisSinceSync() - order.statusChangeTime.getMillis()) / 1000;
        // Example: 1,000,000 ms since sync minus a change at 850,000 ms gives 150 s, which shows
        // as 2 minutes. A change later than the clock gives 0 instead of a negative value.
        timeValue.setText(ConfigClock.formatMinutes((int) (seconds > 0 ? seconds / 60 : 0)));
    }

    /**
     * The meter counts from the status change (statusChangeTime), at the fare of the zone of the
     * order's first point.
     */
    private static Taximeter2 startMeter(OrderState order, WS_TariffDTO tariff, String name) {
        // getCoordinates puts longitude at [0] and latitude at [1], so calculateCost receives
        // latitude first.
        float[] coordinates = order.getCoordinates();
        TariffBase fare = order.calculateCost(tariff, coordinates[1], coordinates[0]);
        Taximeter2 meter = TaximeterRegistry.getInstance().register(name, fare);
        if (meter != null) {
            // When register returns null the meter is not started, and the caller treats the null
            // as having no meter.
            meter.start2(fare, order.statusChangeTime.getMillis(), App.bus);
        }
        return meter;
    }

    /**
     * Any of the three values opens the order info page with the breakdown.
     */
    final void showDetails() {
        HiveBus.postBusCurrentItem(300001);
    }
}
