/*
 * Hosts the taximeter screen for one order: a paged area, an idle toggle and an extra button.
 * newInstance stores the order id and the layout id as arguments and onCreate reads the id.
 * onActivityCreated then uses the bound views to set the header, prepare the idle button, attach
 * the pager adapter and start on item 300000. Bus events move the pager, close the screen when the
 * order is removed and open the finish screen after a reestimate. Every use of the order fetches
 * it from the data store by id.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.InjectViews;

import com.squareup.otto.Subscribe;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.BusCurrentItem;
import ru.aldera.hivetaxidriverapp.bus.BusOrderReestimated;
import ru.aldera.hivetaxidriverapp.bus.BusOrderRemoved;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.driver.OrderState;
import ru.aldera.hivetaxidriverapp.meter.MeterState;
import ru.aldera.hivetaxidriverapp.meter.Taximeter2;
import ru.aldera.hivetaxidriverapp.meter.TaximeterRegistry;
import ru.aldera.hivetaxidriverapp.ui.ActivityWork;
import ru.aldera.hivetaxidriverapp.ui.LayoutFragment;
import ru.aldera.hivetaxidriverapp.ui.views.ToolbarV1;

public class FTaximeter extends LayoutFragment {

    @InjectView(R.id.taxi_toolbar) ToolbarV1 toolbar;
    @InjectView(R.id.taxi_tabs_viewpager) ViewPager mViewPager;
    /**
     * Built in onActivityCreated around the child fragment manager.
     */
    TaximeterPagerAdapter tabAdapter;
    @InjectViews({R.id.taxi_tabs_indicator1, R.id.taxi_tabs_indicator2}) View[] tabIndicators;
    @InjectViews({R.id.taxi_tabs_name1, R.id.taxi_tabs_name2}) TextView[] tabNames;
    @InjectView(R.id.tt_button_idle_icon) ImageView idleIcon;
    @InjectView(R.id.tt_button_idle_text_off) TextView idleTextOff;
    @InjectView(R.id.tt_button_idle_text_on) TextView idleTextOn;
    @InjectView(R.id.tt_other_icon) ImageView otherIcon;
    @InjectView(R.id.tt_button_other) FrameLayout buttonOther;

    /**
     * Set from the "id" argument in onCreate and compared with the ids in BusOrderRemoved events.
     */
    long orderId;

    public static LayoutFragment newInstance(long orderId) {
        return new FTaximeter()
                .withLongArg("id", orderId)
                .withIntArg("viewId", R.layout.f_taximeter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderId = getArguments().getLong("id");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        toolbar.setHeader(getString(R.string.taximeter));
        // A missing order skips both the info-fragment check and updateIdleButton, which looks the
        // order up again and needs it to exist.
        final OrderState order = ServiceLocator.getDataStore().orders.findOrder(orderId);
        if (order != null) {
            // The info fragment is kept only for status 4.
            if (order.status != 4) {
                ((ActivityWork)getActivity()).removeInfoFragment();
            }
            updateIdleButton();
        }

        tabAdapter = new TaximeterPagerAdapter(this, getChildFragmentManager());
        mViewPager.setAdapter(tabAdapter);
        mViewPager.setOffscreenPageLimit(0);
        mViewPager.addOnPageChangeListener(new TaximeterPageChangeListener(this));
        // 300000 is the same item index that FTaximeterOther posts for its show-taximeter action;
        // false jumps there without animation.
        mViewPager.setCurrentItem(300000, false);

        // Runs after setCurrentItem, so the button matches the start item.
        updateOtherButton();
    }

    final void updateOtherButton() {
        // The background switches only when mViewPager.getCurrentItem() equals 2.
        if (mViewPager.getCurrentItem() == 2) {
            buttonOther.setBackgroundResource(R.color.bg_extra);
        } else {
            buttonOther.setBackgroundResource(R.color.bg_main);
        }
    }

    @Subscribe
    public void onBusCurrentItem(BusCurrentItem ev) {
        // Jumps without animation to whatever index the event carries, such as 300000 or 300001
        // from FTaximeterOther.
        mViewPager.setCurrentItem(ev.item, false);
    }

    @Subscribe
    public void onBusOrderRemoved(BusOrderRemoved ev) {
        // Events for other orders are ignored.
        if (ev.orderId == orderId) {
            ((ActivityWork)getActivity()).removeFragment(this);
        }
    }

    @Subscribe
    public void onBusOrderReestimated(BusOrderReestimated ev) {
        // A reestimate marked onlyIdle leaves the screen as it is. Only a full one opens the
        // finish screen with the event's ride values.
        if (ev.onlyIdle) {
            return;
        }
        final OrderState order = ServiceLocator.getDataStore().orders.findOrder(orderId);
        if (order != null) {
            ActivityWork activity = (ActivityWork) getActivity();
            // getActivity() returns null while the fragment is detached, and the event is then
            // dropped.
            if (activity != null) {
                activity.showInfoFragment((Fragment)
                        FOrderWorkFinish.newInstance(
                                orderId, ev.theRide, ev.rideCont));
            }
        }
    }

    final void updateIdleButton() {
        OrderState order = ServiceLocator.getDataStore().orders.findOrder(orderId);
        // The meter is found by the order's label, not its id. With no meter for that label the
        // button is left unchanged.
        Taximeter2 t = TaximeterRegistry.getInstance().get(order.getOrderLabel());
        if (t != null) {
            // Any state other than IDLE shows the off icon and text. The icon comes from
            // App.appSettings.selectByScreenItem, which chooses between the two given drawables.
            if (t.getState() != MeterState.IDLE) {
                idleIcon.setImageResource(App.appSettings.selectByScreenItem(R.drawable.tt_timer_off, R.drawable.tt_timer_off_night));
                idleTextOff.setVisibility(View.VISIBLE);
                idleTextOn.setVisibility(View.GONE);
            } else {
                idleIcon.setImageResource(R.drawable.tt_timer_on);
                idleTextOff.setVisibility(View.GONE);
                idleTextOn.setVisibility(View.VISIBLE);
            }
        }
    }

}
