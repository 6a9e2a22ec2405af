/*
 * Binds the views of the home-screen layout to FHome's fields, attaches click listeners to them,
 * and later clears those fields again. inject looks up each id in source through the ButterKnife
 * Finder, casts the view to the field's type and stores it on target. For clickable ids it also
 * sets a listener object built around target. reset undoes only the field assignments, so it is
 * meant to follow an inject on the same target. findRequiredView fails when an id is absent, and
 * the quoted description names the field and method in that failure message.
 */
package ru.aldera.hivetaxidriverapp.ui;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

/**
 * Static helpers only; ButterKnife finds this class by name for an FHome, so the class name and
 * method signatures have to stay as they are.
 */
public class FHome$$ViewInjector {
    /**
     * Reached through ButterKnife.inject(this, rv) in FHome.onCreateView, with the inflated root
     * view as source. Lookups run in order, so the first missing id stops binding and leaves every
     * later field unset.
     */
    public static void inject(ButterKnife.Finder finder, final FHome target, Object source) {
        // Scratch variable for ids that get both a field and a listener, reused for each such
        // lookup.
        View view;
        view = finder.findRequiredView(source, R.id.homepagemod_options, "field 'homepagemodOptions' and method 'openOptions'");
        // The cast throws if the layout puts a non-Button view under this id.
        target.homepagemodOptions = (Button) view;
        // Each listener is constructed with target, so clicks reach the fragment through that
        // object for as long as the view keeps it.
        view.setOnClickListener(new HomeMenuClickListener(target));
        view = finder.findRequiredView(source, R.id.homemodpage_work, "field 'homemodpageWork' and method 'onWorkButtonClicked'");
        target.homemodpageWork = (Button) view;
        view.setOnClickListener(new HomeMenuButtonClickListener(target));
        view = finder.findRequiredView(source, R.id.homepagemod_money, "field 'homepagemodMoney' and method 'openStatistic'");
        target.homepagemodMoney = (Button) view;
        view.setOnClickListener(new HomeNotifyClickListener(target));
        view = finder.findRequiredView(source, R.id.homepagemod_actual_orders_empty, "field 'homepagemodActualOrdersEmpty' and method 'openActualOrdersEmpty'");
        target.homepagemodActualOrdersEmpty = (Button) view;
        view.setOnClickListener(new HomeModeOneClickListener(target));
        view = finder.findRequiredView(source, R.id.homepagemod_time_orders_empt, "field 'homepagemod_timeOrdersEmpt' and method 'openTimeOrdersEmpt'");
        target.homepagemod_timeOrdersEmpt = (Button) view;
        view.setOnClickListener(new HomeModeTwoClickListener(target));
        view = finder.findRequiredView(source, R.id.homepagemod_my_orders_empty, "field 'homepagemodMyOrdersEmpty' and method 'openMyOrdersEmpty'");
        target.homepagemodMyOrdersEmpty = (Button) view;
        view.setOnClickListener(new HomeModeThreeClickListener(target));
        view = finder.findRequiredView(source, R.id.status_button_left, "field 'statusButtonLeft' and method 'statusLeftButtonClicked'");
        target.statusButtonLeft = (Button) view;
        view.setOnClickListener(new HomeDinnerClickListener(target));
        view = finder.findRequiredView(source, R.id.status_button_middle, "field 'statusButtonMiddle' and method 'statusMiddleButtonClicked'");
        target.statusButtonMiddle = (Button) view;
        view.setOnClickListener(new HomeFreeRideClickListener(target));
        view = finder.findRequiredView(source, R.id.status_button_right, "field 'statusButtonRight' and method 'stopWork'");
        target.statusButtonRight = (Button) view;
        view.setOnClickListener(new HomeEndShiftClickListener(target));
        // The three status labels get no listener; only the status buttons above are clickable.
        target.statusButtonLeftText = (TextView) finder.findRequiredView(source, R.id.status_button_left_text, "field 'statusButtonLeftText'");
        target.statusButtonMiddleText = (TextView) finder.findRequiredView(source, R.id.status_button_middle_text, "field 'statusButtonMiddleText'");
        target.statusButtonRightText = (TextView) finder.findRequiredView(source, R.id.status_button_right_text, "field 'statusButtonRightText'");
        // These containers are cast to LinearLayout, so the layout must use that class for these
        // ids.
        target.homemodpageHeader = (LinearLayout) finder.findRequiredView(source, R.id.homemodpage_header, "field 'homemodpageHeader'");
        target.carListLayout = (LinearLayout) finder.findRequiredView(source, R.id.homepagemod_car_list, "field 'carListLayout'");
        view = finder.findRequiredView(source, R.id.homepagemod_shade, "field 'homepagemodShading' and method 'openHomepagemodTen'");
        // Stored as a plain View with no cast, so any view type works under this id; the same
        // holds for the popup sections and plate container below.
        target.homepagemodShading = view;
        view.setOnClickListener(new HomeRefreshClickListener(target));
        target.homepagemodPopup = (LinearLayout) finder.findRequiredView(source, R.id.homepagemod_popup, "field 'homepagemodPopup'");
        target.homepagemodPopupCar = finder.findRequiredView(source, R.id.homepagemod_popup_car, "field 'homepagemodPopupCar'");
        target.homepagemodPopupStatus = finder.findRequiredView(source, R.id.homepagemod_popup_status, "field 'homepagemodPopupStatus'");
        target.regnumContainer = finder.findRequiredView(source, R.id.homepagemod_regnum_container, "field 'regnumContainer'");
        target.statusInfoLine0 = (TextView) finder.findRequiredView(source, R.id.homepagemod_status_line0, "field 'statusInfoLine0'");
        target.statusInfoLine1 = (TextView) finder.findRequiredView(source, R.id.homepagemod_status_line1, "field 'statusInfoLine1'");
        target.statusInfoLine2 = (TextView) finder.findRequiredView(source, R.id.homepagemod_status_line2, "field 'statusInfoLine2'");
        target.homepagemodRegNum0 = (TextView) finder.findRequiredView(source, R.id.homepagemod_reg_num0, "field 'homepagemodRegNum0'");
        target.homepagemodRegNum1 = (TextView) finder.findRequiredView(source, R.id.homepagemod_reg_num1, "field 'homepagemodRegNum1'");
        target.homepagemodRegNum2 = (TextView) finder.findRequiredView(source, R.id.homepagemod_reg_num2, "field 'homepagemodRegNum2'");
        target.homepagemodRegNum3 = (TextView) finder.findRequiredView(source, R.id.homepagemod_reg_num3, "field 'homepagemodRegNum3'");
        target.connectInfo = (LinearLayout) finder.findRequiredView(source, R.id.layot_connect_info, "field 'connectInfo'");
        target.layotGpsInfo = (LinearLayout) finder.findRequiredView(source, R.id.layot_gps_info, "field 'layotGpsInfo'");
        target.iGpsStateValue = (TextView) finder.findRequiredView(source, R.id.i_gps_state_value, "field 'iGpsStateValue'");
        // These ids get a listener but no field, so reset has nothing to clear for them.
        finder.findRequiredView(source, R.id.homepagemod_popup_close, "method 'onClick'").setOnClickListener(new HomeCallClickListener(target));
        finder.findRequiredView(source, R.id.homepagemod_popup_close_status, "method 'onClick'").setOnClickListener(new HomeCallAltClickListener(target));
        finder.findRequiredView(source, R.id.homepagemod_button_popup_close, "method 'onClick'").setOnClickListener(new HomeCallThirdClickListener(target));
        finder.findRequiredView(source, R.id.homepagemod_info, "method 'onClick'").setOnClickListener(new HomeCallFourthClickListener(target));
        // The settings, exit, hamburger and call ids are also listener-only bindings.
        finder.findRequiredView(source, R.id.homepagemod_settings, "method 'openSettings'").setOnClickListener(new HomeStatusClickListener(target));
        finder.findRequiredView(source, R.id.homepagemod_exit, "method 'homepagemodExit'").setOnClickListener(new HomeStopClickListener(target));
        finder.findRequiredView(source, R.id.homemodpage_hamburger, "method 'openLeftMenu'").setOnClickListener(new HomeHamburgerClickListener(target));
        finder.findRequiredView(source, R.id.homemodpage_call, "method 'openRightMenu'").setOnClickListener(new HomeOptionButtonClickListener(target));
    }

    /**
     * Nulls each field that inject assigned, in the same order. FHome.onDestroyView reaches it
     * through ButterKnife.reset so the fragment stops holding views of a destroyed layout. Fields
     * that inject never sets, such as carCount and the animations, are left alone.
     */
    public static void reset(FHome target) {
        target.homepagemodOptions = null;
        target.homemodpageWork = null;
        target.homepagemodMoney = null;
        target.homepagemodActualOrdersEmpty = null;
        target.homepagemod_timeOrdersEmpt = null;
        target.homepagemodMyOrdersEmpty = null;
        target.statusButtonLeft = null;
        target.statusButtonMiddle = null;
        target.statusButtonRight = null;
        target.statusButtonLeftText = null;
        target.statusButtonMiddleText = null;
        target.statusButtonRightText = null;
        target.homemodpageHeader = null;
        target.carListLayout = null;
        target.homepagemodShading = null;
        target.homepagemodPopup = null;
        target.homepagemodPopupCar = null;
        target.homepagemodPopupStatus = null;
        target.regnumContainer = null;
        target.statusInfoLine0 = null;
        target.statusInfoLine1 = null;
        target.statusInfoLine2 = null;
        target.homepagemodRegNum0 = null;
        target.homepagemodRegNum1 = null;
        target.homepagemodRegNum2 = null;
        target.homepagemodRegNum3 = null;
        target.connectInfo = null;
        target.layotGpsInfo = null;
        target.iGpsStateValue = null;
    }
}
