/*
 * Runs the left navigation drawer: a header with the crew call sign and shift status, a version
 * label, and menu rows that updateMenu rebuilds from scratch whenever a subscribed bus event
 * arrives. A tap on an active row goes through NavigationItemClickListener to selectPosition. That
 * method stores the item id, closes the drawer, asks ActivityWork for the matching screen and
 * redraws so the highlight follows. The selected id survives recreation through the saved-instance
 * bundle. Bus registration in onViewCreated and removal in onDestroyView bracket the time when
 * handlers may touch the bound views.
 */
package ru.aldera.hivetaxidriverapp.ui.menu;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.BusDriverBalanceChanged;
import ru.aldera.hivetaxidriverapp.bus.BusDriverInfoChanged;
import ru.aldera.hivetaxidriverapp.bus.BusNewVersionAvailable;
import ru.aldera.hivetaxidriverapp.bus.BusOrdersListChanged;
import ru.aldera.hivetaxidriverapp.bus.BusRadarChanged;
import ru.aldera.hivetaxidriverapp.bus.BusWorkScreenChanged;
import ru.aldera.hivetaxidriverapp.driver.DriverState;
import ru.aldera.hivetaxidriverapp.driver.RadarSettings;
import ru.aldera.hivetaxidriverapp.driver.RadarTemplate;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.ui.ActivityWork;
import ru.aldera.hivetaxidriverapp.ui.BaseFragment;
import ru.aldera.hivetaxidriverapp.utils.AppVersion;
import ru.aldera.hivetaxidriverapp.utils.MoneyFormatter;

public class FNavigationDrawer extends BaseFragment {
    /**
     * Item id of the highlighted row, not a list index: updateMenu uses ids 1, 2, 4, 6, 7, 8, 9
     * and 11, and selectPosition also handles 10. Starts at 1, the home row.
     */
    private int selectedPosition = 1; // это поле должно сохранаться/возвращаться в onSavedInstanceState/onCreate

    /**
     * Bound by ButterKnife.inject in onCreateView and nulled by ButterKnife.reset in
     * onDestroyView, so they are usable only between those two calls.
     */
    @InjectView(R.id.lmenu_icon_id) ImageView lmenuIconId;
    @InjectView(R.id.lmenu_id) TextView lmenuId;
    @InjectView(R.id.lmenu_status) TextView lmenuStatus;
    @InjectView(R.id.lmenu_list) LinearLayout lmenuList;
    @InjectView(R.id.lmenu_version) TextView lmenuVersion;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != savedInstanceState) {
            // Restores the id written by onSaveInstanceState, whose key must match this one. A
            // bundle without the key yields 0, which matches no row, so then nothing is
            // highlighted.
            selectedPosition = savedInstanceState.getInt("selected_navigation_drawer_position");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.f_navigation_drawer, container, false);
        ButterKnife.inject(this, root);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // прорисовка id экипажа и статуса
        updateDriverStatus(getActivity());
        lmenuVersion.setText(getActivity().getString(R.string.menu_newversion)+" "+ AppVersion.getVersionName());

        // On a fresh start selectPosition both navigates to the default screen and builds the
        // list. After recreation only updateMenu runs, so the list is redrawn without asking
        // ActivityWork to change screens.
        if(null==savedInstanceState) selectPosition(selectedPosition);
        else updateMenu();

        // подписка на изменение статуса водителя, списков заказов, доступного обновления
        App.bus.register(this);
    }

    private void updateMenu()
    {
        // Every row is discarded and re-inflated, so highlight, counters and enabled state reflect
        // data read at this moment. The new-version banner, added when AppVersion.newVersion is
        // non-null, goes first.
        lmenuList.removeAllViews();
        if (null != AppVersion.newVersion)
        {
            // анонс новой версии
            LinearLayout parent = lmenuList;
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.navigation_drawer_newversion, parent, false);
            ((TextView) view.findViewById(R.id.nd_newversion_version)).setText(AppVersion.newVersion);

            view.setOnClickListener(new UpdateAppClickListener(this));
            parent.addView(view);
        }
        // Row order is fixed here and does not follow the ids. The last two arguments are
        // separator visibility and whether the row takes taps: Options (9) is tappable only while
        // on shift, and Exit (7) hides its separator.
        addMenuItem(lmenuList, 1, getActivity().getString(R.string.menu_home_page), R.drawable.lmenu_home, true, true);
        addMenuItem(lmenuList, 2, getActivity().getString(R.string.menu_orders), R.drawable.lmenu_orders, true, true);
        addMenuItem(lmenuList, 11, getActivity().getString(R.string.radar_name_left_menu), R.drawable.lmenu_radar, true, true);
        addMenuItem(lmenuList, 4, getActivity().getString(R.string.menu_statistic), R.drawable.lmenu_money, true, true);
        addMenuItem(lmenuList, 9, getActivity().getString(R.string.menu_options), R.drawable.lmenu_options, true, ServiceLocator.getDataStore().isOnShift());
        addMenuItem(lmenuList, 8, getActivity().getString(R.string.menu_support), R.drawable.lmenu_support, true, true);
        addMenuItem(lmenuList, 6, getActivity().getString(R.string.menu_settings), R.drawable.lmenu_settings, true, true);
        addMenuItem(lmenuList, 7, getActivity().getString(R.string.menu_exit), R.drawable.lmenu_exit, false, true);
    }

    @Override
    public void onDestroyView() {
        // Unregistering before ButterKnife.reset stops the bus handlers, which all call updateMenu
        // and read lmenuList, from running after the bound fields are nulled.
        App.bus.unregister(this);
        super.onDestroyView();
        ButterKnife.reset(this);
    }


    /**
     * Builds one row and appends it to menuList. Both row layouts must contain all five ids looked
     * up below, because each one is dereferenced without a null check. The right-hand badge
     * depends on the id: order count for 2, balance for 4, radar summary for 11, hidden for the
     * rest.
     */
    private void addMenuItem(LinearLayout menuList, final int itemId, String caption, int iconResource, boolean isSeparatorVisible, boolean isActive) {
        LinearLayout parent = menuList;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        int layout=(itemId==11)? R.layout.navigation_drawer_row_radar :R.layout.navigation_drawer_rowlayout;

        View view = inflater.inflate(layout, parent, false);

        final ImageView bigIcon = (ImageView) view.findViewById(R.id.lmenu_item_icon);
        final TextView label = (TextView) view.findViewById(R.id.lmenu_item_label);
        final TextView orderNum = (TextView) view.findViewById(R.id.lmenu_item_order_num);
        final View lightSeparator = view.findViewById(R.id.lmenu_item_separator);
        final View markerArrow = view.findViewById(R.id.lmenu_item_indicator);

        bigIcon.setImageResource(iconResource);
        label.setText(caption);
        lightSeparator.setVisibility(isSeparatorVisible ? View.VISIBLE : View.INVISIBLE);
        // The selected row gets a visible indicator and a solid background. Other rows keep the
        // indicator INVISIBLE, so it still takes space, and get a transparent background.
        markerArrow.setVisibility((selectedPosition == itemId) ? View.VISIBLE : View.INVISIBLE);
        view.setBackgroundColor((selectedPosition == itemId) ? 0xFF35393D : Color.TRANSPARENT);

        // Inactive rows get no listener, so taps on them do nothing; only the dimmed label shows
        // this.
        if (isActive)
            view.setOnClickListener(new NavigationItemClickListener(this, itemId));
        else
            label.setTextColor(0x40FFFFFF);

        if (itemId == 2) {
            // выведем на экран количество заказов
            orderNum.setVisibility(View.VISIBLE);
            orderNum.setText("" + ServiceLocator.getDataStore().orders.count());
        } else if (itemId == 4) {

            orderNum.setVisibility(View.VISIBLE);
            float balance=ServiceLocator.getDataStore().balance;
            // Kopeks are kept only below 1000, so any negative balance keeps them: 250.5 and -3000
            // pass true to toDecimal, while 1000 and 1500 pass false.
            boolean hasKopeikas = balance < 1000;
            orderNum.setText(MoneyFormatter.formatCurrency(ServiceLocator.getAppContext(), "", MoneyFormatter.toDecimal(balance, hasKopeikas)));
            orderNum.setBackgroundColor(Color.TRANSPARENT);

            // A zero or positive balance uses the good color pair and a negative one the danger
            // pair; App.appSettings picks one color from each pair.
            orderNum.setTextColor(getColor2((balance >= 0) ? App.appSettings.selectByScreenItem(R.color.text_good, R.color.night_text_good)
                                                           : App.appSettings.selectByScreenItem(R.color.text_danger, R.color.night_text_danger)));

            // Only this row's badge is resized to wrap its text in both directions, replacing the
            // size set in the row layout.
            ViewGroup.LayoutParams params = orderNum.getLayoutParams();
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            orderNum.setLayoutParams(params);
        }
        else if(itemId==11){

            orderNum.setVisibility(View.VISIBLE);

            // Radar settings are loaded from the store on every rebuild. When flagged, the enabled
            // filters are joined with "; ": radius 5 and minCost 200, both enabled, give "5 D; 200
            // C", where D and C are the distance_string and currency_string texts. With neither
            // filter enabled the badge keeps the blue stroke but shows no text.
            RadarSettings radarSettings=ServiceLocator.getDataStore().radarSettingsStore.loadSettings();
            if(radarSettings.flagged) {
                orderNum.setBackgroundResource(R.drawable.radar_stroke_blue);
                RadarTemplate activeTemplate=radarSettings.getActiveTemplate();
                List<String> strings = new ArrayList<String>();
                if(activeTemplate.distanceEnabled){
                    strings.add(activeTemplate.radius + " "+getString(R.string.distance_string));
                }
                if(activeTemplate.costEnabled){
                    strings.add(activeTemplate.minCost + " "+getString(R.string.currency_string));
                }
                String joined = TextUtils.join("; ", strings);
                orderNum.setText(joined);
                orderNum.setTextColor(getColor2(R.color.bg_blue));
            }else {
                orderNum.setBackgroundResource(R.drawable.radar_stroke_red);
                orderNum.setTextColor(getColor2(R.color.text_danger));
                orderNum.setText(R.string.off);
            }
        }
            else {
            // не будем показывать никакое количество заказов
            orderNum.setVisibility(View.GONE);
        }
        parent.addView(view);
    }

    /**
     * Stores the id first so the closing updateMenu highlights it, then closes the drawer and asks
     * ActivityWork for the matching screen. The activity must be an ActivityWork or the casts
     * throw. An id with no case, such as 3, only redraws. No row in updateMenu uses 10, and 7
     * still redraws after exitApp.
     */
    final void selectPosition(final int position) {
        selectedPosition = position;
        ((ActivityWork) getActivity()).closeLMenu();
        switch (position) {
            case 1: ((ActivityWork) getActivity()).showHome(false); break;
            case 2: ((ActivityWork) getActivity()).showOrdersTabs(1); break;
            case 4: ((ActivityWork) getActivity()).showMoney(); break;
            case 6: ((ActivityWork) getActivity()).showSettings(); break;
            case 7: ((ActivityWork) getActivity()).exitApp(); break;
            case 8: ((ActivityWork) getActivity()).showSupport(); break;
            case 9: ((ActivityWork) getActivity()).showOptions(); break;
            case 11: ((ActivityWork) getActivity()).showRadar(); break;


            case 10: ((ActivityWork) getActivity()).showTransferStepOne(0.0F, -1); break;
        }
        updateMenu();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("selected_navigation_drawer_position", selectedPosition);
    }

    /**
     * The shift status picks the text and color. 5 and 3 keep the initial color. -1 and any unlisted
     * value use 0xFFC65555, and unlisted values keep the not-online text.
     */
    private void updateDriverStatus(Activity activity) {
        // Status 1 is the only case with its own color: it shows the on-line text in 0xDE63DC20,
        // while 5 shows the diner text in the initial 0xFFDEAE5B.
        final DriverState state = ServiceLocator.getDataStore();
        final int driverStatus = state.shiftStatus;
        String text = activity.getString(R.string.driver_status_not_on_line);
        int color = 0xFFDEAE5B;
        switch (driverStatus) {
            case 5: text = activity.getString(R.string.driver_status_diner); break;
            case 3: text = activity.getString(R.string.driver_status_broken); break;

            case -1:
                text = activity.getString(R.string.driver_status_not_on_line);
                color = 0xFFC65555;
                break;
            case 1:
                text = activity.getString(R.string.driver_status_on_line);
                color = 0xDE63DC20;
                break;
            default:
                color = 0xFFC65555;
                break;
        }
        lmenuStatus.setText(text);
        lmenuStatus.setTextColor(color);

        // Теперь установим номер экипажа в доступные области экрана:
        final long callSign = state.callSign;
        // -1 clears the crew label; any other value, including 0, is printed as a plain number.
        if (callSign == -1) lmenuId.setText("");
        else lmenuId.setText("" + callSign);
    }

    // реагирование на изменение вариантов главного меню после загрузки списков заказов
    @SuppressWarnings("UnusedDeclaration")
    @Subscribe
    public void onBusOrdersListChanged(BusOrdersListChanged bus) {
        // Redraws so the Orders badge shows the new count.
        updateMenu();

    }

    // реагирование на изменение рабочего экрана
    @SuppressWarnings("UnusedDeclaration")
    @Subscribe
    public void onBusWorkScreenChanged(BusWorkScreenChanged bus) {
        // Takes the id from the event without calling ActivityWork, so only the highlight moves.
        // An id that matches no row leaves every row unhighlighted.
        selectedPosition=bus.position;
        updateMenu();

    }

    // реагирование на изменения данных водителя
    @SuppressWarnings("UnusedDeclaration")
    @Subscribe
    public void onBusDriverInfoChanged(BusDriverInfoChanged bus) {
        // Both parts depend on driver data: the header shows shift status and call sign, and the
        // Options row is tappable only when isOnShift is true.
        updateDriverStatus(getActivity());
        updateMenu();
    }

    // анонс новой версии
    @SuppressWarnings("UnusedDeclaration")
    @Subscribe
    public void onBusNewVersionAvailable(BusNewVersionAvailable bus) {
        // The rebuild adds the banner once AppVersion.newVersion is non-null.
        updateMenu();
    }
    // баланс
    @SuppressWarnings("UnusedDeclaration")
    @Subscribe
    public void onBusDriverBalanceChanged(BusDriverBalanceChanged bus) {
        // Redraws so row 4's badge shows the new balance and its sign color.
        updateMenu();

    }

    @SuppressWarnings("UnusedDeclaration")
    @Subscribe
    public void onBusRadarChanged(BusRadarChanged bus) {
        // The rebuild reloads the radar settings, refreshing row 11's badge.
        updateMenu();
    }
}
