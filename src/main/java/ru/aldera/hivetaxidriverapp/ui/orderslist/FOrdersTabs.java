/*
 * Orders list screen with three tabs over a ViewPager. newInstance stores the order type and
 * layout id as arguments, onActivityCreated sets up the adapter, starting page and page listener,
 * and updateTabs repaints indicators, colors and icons for the selected tab. Tab labels show order
 * counts from the data store, refreshed on resume and on each BusOrdersListChanged event. The
 * selected tab is always the pager position modulo 3.
 */
package ru.aldera.hivetaxidriverapp.ui.orderslist;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.InjectViews;

import com.squareup.otto.Subscribe;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.BusOrdersListChanged;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.ui.LayoutFragment;
import ru.aldera.hivetaxidriverapp.ui.views.ToolbarV1;

public class FOrdersTabs extends LayoutFragment {

    @InjectView(R.id.orders_tabs_viewpager)
    ViewPager mViewPager;
    @InjectView(R.id.order_tabs_toolbar)
    ToolbarV1 toolbar;

    @InjectViews({
            R.id.order_tabs_indicator1,
            R.id.order_tabs_indicator2,
            R.id.order_tabs_indicator3 })
    View[] tabIndicators;
    @InjectViews({
            R.id.order_tabs_name1,
            R.id.order_tabs_name2,
            R.id.order_tabs_name3 })
    TextView[] tabNames;


    OrdersTabsAdapter pagerAdapter;

    public static LayoutFragment newInstance(final int orderType) {
        return new FOrdersTabs()
                .withIntArg("orderType", orderType)
                .withIntArg("viewId", R.layout.f_orders_tabbed);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        toolbar.setHeader(getString(R.string.menu_orders));

        pagerAdapter = new OrdersTabsAdapter(this, getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // With the default type 1 the item is 500001, and 500001 % 3 = 0, so the first tab starts
        // highlighted; type 0 gives 500000 % 3 = 2, the third tab.
        mViewPager.setCurrentItem(500000 + getArguments().getInt("orderType", 1), false);
        mViewPager.addOnPageChangeListener(new TabPageChangeListener(this));
        // Paints the tabs once for the starting page, since setting the item directly does not go
        // through the page listener added after it.
        updateTabs();
    }

    @Override
    public void onDestroyView() {
        // Unregisters the toolbar from the shared bus before the view is torn down.
        App.bus.unregister(toolbar);
        super.onDestroyView();
    }

    final void updateTabs() {
        // E.g. position 500002 gives tab 2, so only the third indicator is VISIBLE; INVISIBLE ones
        // keep their space so the layout does not shift.
        int tab = mViewPager.getCurrentItem() % 3;
        tabIndicators[0].setVisibility(tab == 0 ? View.VISIBLE : View.INVISIBLE);
        tabIndicators[1].setVisibility(tab == 1 ? View.VISIBLE : View.INVISIBLE);
        tabIndicators[2].setVisibility(tab == 2 ? View.VISIBLE : View.INVISIBLE);

        // gray and black hold color resource ids chosen by the app settings between the normal and
        // night variants, and are passed through getColor2 before setTextColor.
        int gray = App.appSettings.selectByScreenItem(R.color.text_secondary, R.color.night_text_secondary);
        int black = App.appSettings.selectByScreenItem(R.color.text_main, R.color.night_text_main);
        tabNames[0].setTextColor(getColor2(tab == 0 ? black : gray));
        tabNames[1].setTextColor(getColor2(tab == 1 ? black : gray));
        tabNames[2].setTextColor(getColor2(tab == 2 ? black : gray));

        // Each label's left drawable swaps between a selected and a normal icon, with no top,
        // right or bottom drawable.
        tabNames[0].setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), tab == 0 ? R.drawable.orders_bar_current_selected : R.drawable.orders_bar_current_normal), null, null, null);
        tabNames[1].setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), tab == 1 ? R.drawable.orders_bar_preorder_selected : R.drawable.orders_bar_preorder_normal), null, null, null);
        tabNames[2].setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(), tab == 2 ? R.drawable.orders_bar_my_selected : R.drawable.orders_bar_my_normal), null, null, null);
    }

    /**
     * Each label shows only the bare count for its index, e.g. three orders counted under index 1
     * put 3 on the second label.
     */
    private void updateCounters() {
        tabNames[0].setText("" + ServiceLocator.getDataStore().orders.countOf(0));
        tabNames[1].setText("" + ServiceLocator.getDataStore().orders.countOf(1));
        tabNames[2].setText("" + ServiceLocator.getDataStore().orders.countOf(2));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Recounts on resume so changes made while the screen was hidden show up.
        updateCounters();
    }

    @Subscribe
    public void onBusOrdersListChanged(BusOrdersListChanged event) {
        // Otto delivers this only while the fragment is registered with the bus.
        updateCounters();
    }
}
