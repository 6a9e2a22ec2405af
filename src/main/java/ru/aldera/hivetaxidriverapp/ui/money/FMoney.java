/*
 * Fragment for the balance screen, built as a ViewPager whose pages map onto three tabs with their
 * own tab strip. onCreateView inflates and binds the views. onActivityCreated requests the
 * balance, sets up the toolbar and pager, and paints the tabs. updateTabs recolours the strip from
 * the pager's current page. Views are unbound in onDestroyView, so the injected fields are only
 * usable between onCreateView and that point.
 */
package ru.aldera.hivetaxidriverapp.ui.money;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.network.WSAccountGetBalance;
import ru.aldera.hivetaxidriverapp.ui.BaseFragment;
import ru.aldera.hivetaxidriverapp.ui.views.ToolbarV1;

/**
 *  Баланс - транзакции
 */
public class FMoney extends BaseFragment {

    public static FMoney newInstance() {
        return new FMoney();
    }

    /* Отображение */

    @InjectView(R.id.stat_tabs_viewpager)
    ViewPager statTabsViewpager;
    @InjectViews({R.id.stat_tabs_indicator1, R.id.stat_tabs_indicator2, R.id.stat_tabs_indicator3})
    View[] tabIndicators;
    @InjectViews({R.id.stat_tabs_name1, R.id.stat_tabs_name2, R.id.stat_tabs_name3})
    TextView[] tabNames;
    @InjectView(R.id.money_toolbar)
    ToolbarV1 toolbar;

    /**
     * Created in onActivityCreated from this fragment and its child fragment manager.
     */
    MoneyPagerAdapter pagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_money, container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        WSAccountGetBalance.request();

        toolbar.setHeader(getString(R.string.money_header));

        pagerAdapter = new MoneyPagerAdapter(this, getChildFragmentManager());

        // ViewPager raises any limit below 1 to 1, so neighbouring pages are still kept.
        statTabsViewpager.setOffscreenPageLimit(0);
        statTabsViewpager.setAdapter(pagerAdapter);
        // старт с далёкой страницы, вкладки повторяются по кругу (страница % 3)
        statTabsViewpager.setCurrentItem(600000, false);
        // MoneyPageChangeListener gets the fragment. updateTabs runs once below so the strip
        // matches page 600000, where 600000 % 3 = 0 selects the first tab before any swipe.
        statTabsViewpager.addOnPageChangeListener(new MoneyPageChangeListener(this));

        updateTabs();
    }

    /**
     * Обновляем индикаторы и цвета вкладок по текущей странице
     */
    final void updateTabs() {
        // For example, page 600001 gives pos 1: the second indicator is VISIBLE and the others
        // INVISIBLE, which keeps their layout space so the strip does not shift.
        int pos = statTabsViewpager.getCurrentItem() % 3;
        tabIndicators[0].setVisibility(pos == 0 ? View.VISIBLE : View.INVISIBLE);
        tabIndicators[1].setVisibility(pos == 1 ? View.VISIBLE : View.INVISIBLE);
        tabIndicators[2].setVisibility(pos == 2 ? View.VISIBLE : View.INVISIBLE);

        // Resource ids are picked for the current screen mode, then resolved to colours through
        // getColor2 before use.
        int activeTextColorRes = App.appSettings.selectByScreenItem(R.color.text_main, R.color.night_text_main);
        int inactiveTextColorRes = App.appSettings.selectByScreenItem(R.color.text_secondary, R.color.night_text_secondary);
        int activeTextColor = getColor2(activeTextColorRes);
        int inactiveTextColor = getColor2(inactiveTextColorRes);

        tabNames[0].setTextColor(pos == 0 ? activeTextColor : inactiveTextColor);
        tabNames[1].setTextColor(pos == 1 ? activeTextColor : inactiveTextColor);
        tabNames[2].setTextColor(pos == 2 ? activeTextColor : inactiveTextColor);
    }

    @Override
    public void onDestroyView() {
        // The toolbar is unregistered before ButterKnife.reset, because reset nulls the toolbar
        // field that this call reads.
        App.bus.unregister(toolbar);
        super.onDestroyView();
        ButterKnife.reset(this);
    }

}
