/*
 * Lets the user report a late arrival for one order by picking a delay. Each delay button carries
 * its value in its tag, and that value is sent with the order id through WSOrderLateArrival while
 * the activity shows progress. On back, on the header icon, or when a BusOrderLateArrival event is
 * delivered, the screen hands over to ActivityWork.showOrder for the same order.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.bus.BusOrderLateArrival;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.network.WSOrderLateArrival;
import ru.aldera.hivetaxidriverapp.ui.ActivityWork;
import ru.aldera.hivetaxidriverapp.ui.LayoutFragment;

public class FOrderLateArrival extends LayoutFragment {
    /**
     * Read from the "id" argument; it stays 0 when the fragment has no arguments.
     */
    private long orderId;
    @InjectView(R.id.work_open_slide_menu)
    ImageView workOpenSlideMenu;

    public static LayoutFragment newInstance(final long id) {
        return new FOrderLateArrival()
                .withLongArg("id", id)
                .withIntArg("viewId", R.layout.f_order_late_arrival)
                ;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            orderId = getArguments().getLong("id");
        }
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // App.appSettings picks between the day and night back drawables.
        workOpenSlideMenu.setImageResource(App.appSettings.selectByScreenItem(R.drawable.back_day, R.drawable.back_night));
    }

    @Override
    public final boolean isHandlingBack() {
        // The result of showOrder is passed through unchanged, so back handling depends on whether
        // the activity could show this order.
        return ((ActivityWork)getActivity()).showOrder(orderId);
    }

    @OnClick(R.id.work_open_slide_menu)
    public final void onSlideMenuClicked() {
        // The return value is ignored; the tap just reuses the back navigation.
        isHandlingBack();
    }

    @OnClick({R.id.button_delay_three, R.id.button_delay_five, R.id.button_delay_ten,
            R.id.button_delay_fifteen, R.id.button_delay_twenty, R.id.button_delay_twenty_five})
    public final void onDelayButtonClicked(View button) {
        // The tag must be a String holding an integer, so tag "10" gives time 10. A missing or
        // non-numeric tag throws before progress is shown or the request is sent.
        long time = Integer.valueOf((String) button.getTag());
        ((ActivityWork) getActivity()).showProgress();
        // No reply is awaited here; the screen leaves when a BusOrderLateArrival event is
        // delivered.
        WSOrderLateArrival.request(orderId, time);
    }

    @Subscribe
    public void onBusOrderLateArrival(final BusOrderLateArrival post) {
        // Any such event returns to this fragment's order, because the event's contents are not
        // read.
        isHandlingBack();
    }
}
