/*
 * Drives the driver's home screen: a status header, balance and order-count buttons, a car list
 * and a popup of shift actions. onCreateView inflates the layout, binds the views and registers on
 * the Otto bus. onActivityCreated hides the popup parts, pulls initial data and loads the popup
 * animations, and onDestroyView undoes the binding and the registration. Bus events for GPS,
 * balance, orders, driver info, shift status and connection each redraw one part from the shared
 * DriverState store rather than from the event itself. The status buttons send shift requests
 * through WSShiftSet and WSShiftEnd only while checkConnection reports the socket signed in, and
 * they change nothing in the store themselves.
 */
package ru.aldera.hivetaxidriverapp.ui;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import java.util.List;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.BusConnectionStateChanged;
import ru.aldera.hivetaxidriverapp.bus.BusDriverBalanceChanged;
import ru.aldera.hivetaxidriverapp.bus.BusDriverInfoChanged;
import ru.aldera.hivetaxidriverapp.bus.BusGPSLocation;
import ru.aldera.hivetaxidriverapp.bus.BusOnHamburgerPressed;
import ru.aldera.hivetaxidriverapp.bus.BusOnOptionButtonPressed;
import ru.aldera.hivetaxidriverapp.bus.BusOrdersListChanged;
import ru.aldera.hivetaxidriverapp.bus.BusShiftStatusChanged;
import ru.aldera.hivetaxidriverapp.bus.HiveBus;
import ru.aldera.hivetaxidriverapp.driver.DriverState;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.network.WSAccountGetBalance;
import ru.aldera.hivetaxidriverapp.network.WSConnector;
import ru.aldera.hivetaxidriverapp.network.WSShiftEnd;
import ru.aldera.hivetaxidriverapp.network.WSShiftSet;
import ru.aldera.hivetaxidriverapp.network.models.WS_Car;
import ru.aldera.hivetaxidriverapp.utils.MoneyFormatter;

/**
 * Several methods cast getActivity() to ActivityWork, so the host activity must be one. The view
 * fields are null before onCreateView and after onDestroyView.
 */
public class FHome extends BaseFragment {


    /**
     * Assigned by the injector in this package, which is why these fields are package-private.
     * Each id must exist in f_home_mod_page or binding fails.
     */
    @InjectView(R.id.homepagemod_options) Button homepagemodOptions;
    @InjectView(R.id.homemodpage_work) Button homemodpageWork;
    @InjectView(R.id.homepagemod_money) Button homepagemodMoney;
    @InjectView(R.id.homepagemod_actual_orders_empty) Button homepagemodActualOrdersEmpty;
    @InjectView(R.id.homepagemod_time_orders_empt) Button homepagemod_timeOrdersEmpt;
    @InjectView(R.id.homepagemod_my_orders_empty) Button homepagemodMyOrdersEmpty;
    @InjectView(R.id.status_button_left) Button statusButtonLeft;
    @InjectView(R.id.status_button_middle) Button statusButtonMiddle;
    @InjectView(R.id.status_button_right) Button statusButtonRight;
    @InjectView(R.id.status_button_left_text) TextView statusButtonLeftText;
    @InjectView(R.id.status_button_middle_text) TextView statusButtonMiddleText;
    @InjectView(R.id.status_button_right_text) TextView statusButtonRightText;
    @InjectView(R.id.homemodpage_header) LinearLayout homemodpageHeader;
    @InjectView(R.id.homepagemod_car_list) LinearLayout carListLayout;
    @InjectView(R.id.homepagemod_shade) View homepagemodShading;
    @InjectView(R.id.homepagemod_popup) LinearLayout homepagemodPopup;
    @InjectView(R.id.homepagemod_popup_car) View homepagemodPopupCar;
    @InjectView(R.id.homepagemod_popup_status) View homepagemodPopupStatus;
    @InjectView(R.id.homepagemod_regnum_container) View regnumContainer;


    @InjectView(R.id.homepagemod_status_line0) TextView statusInfoLine0;
    @InjectView(R.id.homepagemod_status_line1) TextView statusInfoLine1;
    @InjectView(R.id.homepagemod_status_line2) TextView statusInfoLine2;

    @InjectView(R.id.homepagemod_reg_num0) TextView homepagemodRegNum0;
    @InjectView(R.id.homepagemod_reg_num1) TextView homepagemodRegNum1;
    @InjectView(R.id.homepagemod_reg_num2) TextView homepagemodRegNum2;
    @InjectView(R.id.homepagemod_reg_num3) TextView homepagemodRegNum3;

    @InjectView(R.id.layot_connect_info) LinearLayout connectInfo;

    @InjectView(R.id.layot_gps_info) LinearLayout layotGpsInfo;


    @InjectView(R.id.i_gps_state_value) TextView iGpsStateValue;

    public static final String className = FHome.class.getName();

    private int carCount;

    /**
     * In this class it is only written through setShiftState. The status block itself is drawn
     * from the store's shift status, not from this value.
     */
    public int shiftState;

    /**
     * Loaded in onActivityCreated and shared by every popup toggle, so those handlers rely on
     * running after that point. Both animations use one HomePopupAnimationListener instance.
     */
    Animation showPopupAnimation;
    Animation hidePopupAnimation;

    /**
     * Stores the flag under the key "showCars", the same key onActivityCreated reads. With true,
     * the first creation rebuilds the car list, or shows a toast and a short vibration when there
     * are no cars.
     */
    public static FHome newInstance(boolean showCars) {
        FHome f = new FHome();
        final Bundle args = new Bundle();
        args.putBoolean("showCars", showCars);
        f.setArguments(args);
        return f;
    }

    /**
     * Otto delivers this only between the register in onCreateView and the unregister in
     * onDestroyView, so the GPS views are bound whenever it runs.
     */
    @Subscribe
    public void onBusGPSLocation(BusGPSLocation event) {
        updateGpsInfo();
    }



    /**
     * Shows the red banner when there is no cached location, its latitude is exactly 0, or its
     * accuracy radius is 50 m or more. For example, accuracy 49.9 hides the banner and 50.0 shows
     * it. The value comes from the helper's cached lastLocation; no fresh fix is requested.
     */
    private void updateGpsInfo() {
        Location loc = ServiceLocator.getLocationHelper().lastLocation;
        if (loc == null || loc.getLatitude() == 0 || loc.getAccuracy() >= 50) {
            layotGpsInfo.setVisibility(View.VISIBLE);
            layotGpsInfo.setBackgroundResource(R.color.bg_danger);
            iGpsStateValue.setText(R.string.no_connection_with_satellites);
        } else {
            layotGpsInfo.setVisibility(View.GONE);
        }
    }



    /**
     * Maps the store's shift status to shiftState. Off shift the result is 1. Otherwise
     * status 1 gives 3, 3 gives 5, 5 gives 4, 8 gives 6, and any other status gives 3. For
     * example, a shift with status 8 sets shiftState to 6.
     */
    private void updateShiftState() {
        DriverState ds = ServiceLocator.getDataStore();
        if (!ds.isOnShift()) {
            setShiftState(1);
        } else {
            switch (ds.shiftStatus) {
                case 1:
                    setShiftState(3);
                    break;
                case 3:
                    setShiftState(5);
                    break;
                case 5:
                    setShiftState(4);
                    break;
                case 8:
                    setShiftState(6);
                    break;
                default:
                    setShiftState(3);
                    break;
            }
        }
    }

    /**
     * Every write of shiftState triggers a redraw. Because updateStatusView reads the store's
     * shiftStatus, the state argument only matters to readers of the public field.
     */
    private void setShiftState(int state) {
        shiftState = state;
        updateStatusView();
    }

    /**
     * Redraws the header, work button, info lines and the three popup status buttons from the
     * store's shift status. A view that a case does not touch keeps whatever the previous status
     * left on it, so each case has to set every view it relies on.
     */
    private void updateStatusView() {
        final int status = ServiceLocator.getDataStore().shiftStatus;
        switch (status) {
            // Off shift the popup shows its car section instead of the status section, and the
            // options button is disabled.
            case -1: // not on shift
                homepagemodOptions.setEnabled(false);
                regnumContainer.setVisibility(View.GONE);
                homepagemodPopupCar.setVisibility(View.VISIBLE);
                homepagemodPopupStatus.setVisibility(View.GONE);
                homemodpageHeader.setBackgroundColor(getColor2(R.color.bg_danger));
                homemodpageWork.setBackgroundResource(R.drawable.home_button_start_working_bg);
                statusInfoLine0.setVisibility(View.GONE);
                statusInfoLine2.setVisibility(View.GONE);
                statusInfoLine1.setText(R.string.homepage_not_on_shift);
                break;
            case 1:
            case 6:
                homepagemodOptions.setEnabled(true);
                regnumContainer.setVisibility(View.VISIBLE);
                homepagemodPopupCar.setVisibility(View.GONE);
                homepagemodPopupStatus.setVisibility(View.VISIBLE);
                statusInfoLine0.setVisibility(View.GONE);
                statusInfoLine2.setVisibility(View.VISIBLE);
                statusInfoLine1.setText(R.string.homepage_on_shift);
                homemodpageHeader.setBackgroundColor(getColor2(R.color.bg_good));
                homemodpageWork.setBackgroundResource(R.drawable.home_button_pause_working_bg);
                // Builds "brand model". A null selected car throws inside the try and the line
                // shows "Error", while a null brand or model is printed as "null" by string
                // concatenation.
                String carInfo = "";
                try {
                    carInfo += ServiceLocator.getDataStore().getSelectedCar().brandName;
                    carInfo += " ";
                    carInfo += ServiceLocator.getDataStore().getSelectedCar().modelName;
                } catch (Exception e) {
                    carInfo = "Error";
                }
                statusInfoLine2.setText(carInfo);
                statusInfoLine2.setTextColor(getColor2(R.color.text_white));
                // Receives the same selected car; if it is null, showPlate clears all four plate
                // boxes.
                showPlate(ServiceLocator.getDataStore().getSelectedCar(), homepagemodRegNum0, homepagemodRegNum1,
                        homepagemodRegNum2, homepagemodRegNum3);
                // For status 1 the left button requests dinner (5) and the middle one border mode
                // (8), as in toggleDinnerMode and toggleFreeRideMode.
                statusButtonLeft.setBackgroundResource(R.drawable.home_button_dinner_bg);
                statusButtonMiddle.setBackgroundResource(R.drawable.home_button_free_ride_bg);
                statusButtonRight.setBackgroundResource(R.drawable.home_button_stop_work_bg);
                statusButtonLeftText.setText(R.string.status_go_dinner2);
                statusButtonMiddleText.setText(R.string.status_start_from_border);
                statusButtonRightText.setText(R.string.status_finish_work);
                statusButtonLeft.setEnabled(true);
                statusButtonMiddle.setEnabled(true);
                statusButtonRight.setEnabled(true);
                break;
            // Status 3 redraws nothing, so the screen keeps whatever the previous status drew.
            case 3:
                break;
            case 5: // dinner
                homepagemodOptions.setEnabled(true);
                regnumContainer.setVisibility(View.GONE);
                homepagemodPopupCar.setVisibility(View.GONE);
                homepagemodPopupStatus.setVisibility(View.VISIBLE);
                int color = getColor2(R.color.text_white);
                homepagemodRegNum0.setTextColor(color);
                homepagemodRegNum1.setTextColor(color);
                homepagemodRegNum2.setTextColor(color);
                homepagemodRegNum3.setTextColor(color);
                statusInfoLine0.setVisibility(View.GONE);
                statusInfoLine2.setVisibility(View.GONE);
                statusInfoLine1.setText(R.string.status_diner);
                homemodpageHeader.setBackgroundColor(getColor2(R.color.bg_violet));
                homemodpageWork.setBackgroundResource(R.drawable.home_button_start_working_bg);
                // For status 5 the left button requests work (1) and the middle one border mode
                // (8).
                statusButtonLeft.setBackgroundResource(R.drawable.home_button_resume_working_bg);
                statusButtonMiddle.setBackgroundResource(R.drawable.home_button_free_ride_bg);
                statusButtonRight.setBackgroundResource(R.drawable.home_button_stop_work_bg);
                statusButtonLeftText.setText(R.string.status_resume_work);
                statusButtonMiddleText.setText(R.string.status_start_from_border);
                statusButtonRightText.setText(R.string.status_finish_work);
                statusButtonLeft.setEnabled(true);
                statusButtonMiddle.setEnabled(true);
                statusButtonRight.setEnabled(true);
                break;
            case 8: // working from the border
                homepagemodOptions.setEnabled(true);
                regnumContainer.setVisibility(View.GONE);
                homepagemodPopupCar.setVisibility(View.GONE);
                homepagemodPopupStatus.setVisibility(View.VISIBLE);
                homepagemodRegNum0.setTextColor(getColor2(R.color.text_white));
                homepagemodRegNum1.setTextColor(getColor2(R.color.text_white));
                homepagemodRegNum2.setTextColor(getColor2(R.color.text_white));
                homepagemodRegNum3.setTextColor(getColor2(R.color.text_white));
                statusInfoLine0.setVisibility(View.VISIBLE);
                statusInfoLine2.setVisibility(View.GONE);
                statusInfoLine0.setText(R.string.status_work);
                statusInfoLine1.setText(R.string.status_from_border);
                homemodpageHeader.setBackgroundColor(getColor2(R.color.bg_violet));
                homemodpageWork.setBackgroundResource(R.drawable.home_button_start_working_bg);
                // For status 8 the left button requests work (1) and the middle one dinner (5).
                statusButtonLeft.setBackgroundResource(R.drawable.home_button_resume_working_bg);
                statusButtonMiddle.setBackgroundResource(R.drawable.home_button_dinner_bg);
                statusButtonRight.setBackgroundResource(R.drawable.home_button_stop_work_bg);
                statusButtonLeftText.setText(R.string.status_resume_work);
                statusButtonMiddleText.setText(R.string.status_go_diner);
                statusButtonRightText.setText(R.string.status_finish_work);
                statusButtonLeft.setEnabled(true);
                statusButtonMiddle.setEnabled(true);
                statusButtonRight.setEnabled(true);
                break;
            default:
                new StringBuilder().append("HomePage:status:").append(status).toString();
            break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View rv = inflater.inflate(R.layout.f_home_mod_page, container, false);

        // Binding has to come before bus registration and updateCarList, since both can touch the
        // bound views.
        ButterKnife.inject(this, rv);
        App.bus.register(this);

        // First build of the car list. onActivityCreated and onBusDriverInfoChanged rebuild it
        // later from the same store.
        updateCarList();

        return rv;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Check GPS on/off
        updateGpsInfo();

        // Starts with all three popup sections hidden. refreshData then shows the right ones
        // through updateStatusView, except for status 3, which leaves them hidden.
        homepagemodPopupStatus.setVisibility(View.GONE);
        homepagemodPopupCar.setVisibility(View.GONE);
        regnumContainer.setVisibility(View.GONE);
        refreshData();


        // savedInstanceState is null only on first creation, so a recreated fragment does not
        // repeat the car prompt. getArguments() must be non-null, which holds for a fragment built
        // by newInstance.
        if (savedInstanceState == null && getArguments().getBoolean("showCars")) {
            if (ServiceLocator.getDataStore().getCars().size() > 0) {
                updateCarList();
            } else {
                // checkConnection returns true when offline, so offline shows the no-connection
                // text and online the no-cars text. The call also shows or hides the connection
                // banner.
                final String msg = checkConnection() ? getString(R.string.home_no_connection) : getString(R.string.home_no_cars);
                showToast(msg);
                final Vibrator v = (Vibrator) ServiceLocator.getAppContext().getSystemService(Context.VIBRATOR_SERVICE);
                v.vibrate(100);
            }
        }

        // The popup and shade are hidden regardless of status. The toggles later decide what to do
        // by whether homepagemodPopup is GONE.
        homepagemodPopup.setVisibility(View.GONE);
        homepagemodShading.setVisibility(View.GONE);

        HomePopupAnimationListener popupAniListener = new HomePopupAnimationListener(this);
        // The cast requires an ActivityWork host. Both animations are given the same listener
        // instance.
        showPopupAnimation = AnimationUtils.loadAnimation((ActivityWork)getActivity(), R.anim.popup_show);
        showPopupAnimation.setAnimationListener(popupAniListener);

        hidePopupAnimation = AnimationUtils.loadAnimation((ActivityWork)getActivity(), R.anim.popup_hide);
        hidePopupAnimation.setAnimationListener(popupAniListener);
    }

    /**
     * Redraws the balance and order counts from the store, asks the server for a new balance, then
     * recomputes shiftState, which also redraws the status block. The balance request's answer is
     * not read here; onBusDriverBalanceChanged redraws the button when that event arrives.
     */
    private void refreshData() {
        DriverState ds = ServiceLocator.getDataStore();
        if (shiftState == 2 && ds.isOnShift()) {
            setShiftState(3);
        }
        updateBalance();
        WSAccountGetBalance.request();
        updateOrderCounts();
        updateShiftState();
    }

    private void updateOrderCounts() {
        // The "" + prefix turns each count into a String. Passing the int alone would call
        // setText(int) and treat the count as a string resource id. Categories 0, 1 and 2 fill the
        // actual, time and my-orders buttons, and endShift also reads category 2.
        homepagemodActualOrdersEmpty.setText("" + ServiceLocator.getDataStore().orders.countOf(0));
        homepagemod_timeOrdersEmpt.setText("" + ServiceLocator.getDataStore().orders.countOf(1));
        homepagemodMyOrdersEmpty.setText("" + ServiceLocator.getDataStore().orders.countOf(2));
    }

    @Subscribe
    public void onBusOrdersListChanged(BusOrdersListChanged event) {
        updateOrderCounts();
    }

    @Subscribe
    public void onBusDriverBalanceChanged(BusDriverBalanceChanged event) {
        updateBalance();
    }




    private void updateBalance() {
        final float balance = ServiceLocator.getDataStore().balance;
        // A balance above 0 picks the "much" background; 0 or a negative balance picks "low".
        homepagemodMoney.setBackgroundResource(balance > 0 ? R.drawable.home_button_money_much : R.drawable.home_button_money_low);
        // The fraction is kept only under 1000: 999.5 is passed with keepFraction true and 1500.0
        // with false, and MoneyFormatter.toDecimal does the rounding.
        final boolean keepFraction = (balance < 1000.0f);
        SpannableStringBuilder ssb = MoneyFormatter.formatCurrency(ServiceLocator.getAppContext(), "", MoneyFormatter.toDecimal(balance, keepFraction));
        homepagemodMoney.setText(ssb);
    }

    @Subscribe
    public void onBusDriverInfoChanged(BusDriverInfoChanged event) {
        // refreshData already recomputes the shift state and redraws the status block. The car
        // list is then rebuilt so that a changed set of cars shows up.
        refreshData();
        updateShiftState();
        updateCarList();
        updateStatusView();
    }

    /**
     * Rebuilds the whole list. removeAllViews runs first so that repeated calls do not stack
     * duplicate rows, and with no cars the layout is left empty.
     */
    private void updateCarList() {
        final List<WS_Car> cars = ServiceLocator.getDataStore().getCars();
        carListLayout.removeAllViews();
        carCount = cars.size();
        if (carCount == 0) return;

        for(WS_Car car : cars) {
            final LayoutInflater inflater = LayoutInflater.from(carListLayout.getContext());
            // Inflated against carListLayout to get its layout params but not attached; it is
            // added explicitly below.
            final ViewGroup view = (ViewGroup)inflater.inflate(R.layout.f_car_list_mod, carListLayout, false);


            TextView tvBrandCar = (TextView) view.findViewById(R.id.carBrandModel);
            tvBrandCar.setText(car.brandName + " " + car.modelName);

            TextView tvReg0 = (TextView) view.findViewById(R.id.popup_reg_num0);
            TextView tvReg1 = (TextView) view.findViewById(R.id.popup_reg_num1);
            TextView tvReg2 = (TextView) view.findViewById(R.id.popup_reg_num2);
            TextView tvReg3 = (TextView) view.findViewById(R.id.popup_reg_num3);

            // Uses the same 1/3/2/rest split as the header plate, so a plate shorter than 6
            // characters shows empty boxes.
            showPlate(car, tvReg0, tvReg1, tvReg2, tvReg3);

            carListLayout.addView(view);
            // Each row gets its own listener holding the fragment and that row's car.
            view.setOnClickListener(new CarSelectListener(this, car));


        }


    }

    @Subscribe
    public void onBusConnectionStateChanged(BusConnectionStateChanged event) {
        // Only the banner side effect matters here; the returned offline flag is dropped. Going
        // offline also closes the popup and hides progress.
        checkConnection();
    }



    /// ---------------
    /// ------- Buttons
    /// ---------------

    public final void hidePopup() {
        // Hides the popup and shade at once with no animation, unlike closePopup. checkConnection
        // uses it whenever the socket is not signed in.
        homepagemodPopup.setVisibility(View.GONE);
        homepagemodShading.setVisibility(View.GONE);
    }


    @Override
    public void onDestroyView() {
        // Pairs with the inject and register in onCreateView. After this the view fields stay null
        // until the next onCreateView.
        ButterKnife.reset(this);
        App.bus.unregister(this);
        super.onDestroyView();
    }


    /// ---------------
    /// Popup
    /// ---------------

    @OnClick({R.id.homepagemod_info, R.id.homepagemod_popup_close_status, R.id.homepagemod_button_popup_close, R.id.homepagemod_popup_close})
    public final void onPopupButtonClicked() {
        // The if has no braces, so the visibility check runs only when checkConnection reports
        // online. GONE starts the show animation and any other visibility starts the hide
        // animation; this method does not change visibility itself.
        if (!checkConnection())
            if (homepagemodPopup.getVisibility() == View.GONE) {
                homepagemodPopup.startAnimation(showPopupAnimation);
            } else {
                homepagemodPopup.startAnimation(hidePopupAnimation);
            }
    }

    @OnClick(R.id.homemodpage_work)
    public final void onMenuButtonClicked() {
        // Same toggle as onPopupButtonClicked, from the work button. The options button opens
        // FOptions instead and is disabled by updateStatusView while off shift (shift status -1).
        if (!checkConnection())
            if (homepagemodPopup.getVisibility() == View.GONE) {
                homepagemodPopup.startAnimation(showPopupAnimation);
            } else {
                homepagemodPopup.startAnimation(hidePopupAnimation);
            }
    }

    @OnClick(R.id.homepagemod_shade)
    public final void closePopup() {
        // Tapping the shade plays the hide animation without a connection check.
        homepagemodPopup.startAnimation(hidePopupAnimation);
    }

    @OnClick(R.id.homemodpage_hamburger)
    public static void onHamburgerClicked() {
        // Static and stateless: it posts an event for other bus subscribers, and nothing in this
        // fragment handles it.
        App.bus.post(new BusOnHamburgerPressed());
    }

    @OnClick(R.id.homemodpage_call)
    public static void onOptionButtonClicked() {
        // Like onHamburgerClicked, it only posts an event for other subscribers.
        App.bus.post(new BusOnOptionButtonPressed());
    }

    @OnClick(R.id.status_button_right)
    public final void endShift() {
        // When offline nothing happens beyond what checkConnection already did: banner shown,
        // popup closed, progress hidden.
        if (!checkConnection()) {
            // Both popup sections are hidden here; updateStatusView makes one visible again for
            // statuses -1, 1, 6, 5 and 8.
            homepagemodPopupStatus.setVisibility(View.GONE);
            homepagemodPopupCar.setVisibility(View.GONE);
            homepagemodPopup.startAnimation(hidePopupAnimation);
            ((ActivityWork)getActivity()).showProgress();
            WSShiftEnd.request();
            // When category 2 has orders, the status block is redrawn at once from the store's
            // current status, which the request has not changed locally.
            if (ServiceLocator.getDataStore().orders.countOf(2) > 0) {
                updateStatusView();
            }
        }
    }

    @OnClick(R.id.status_button_left)
    public final void toggleDinnerMode() {
        if (!checkConnection()) {
            homepagemodPopup.startAnimation(hidePopupAnimation);
            // Status 5 or 8 requests 1 and status 1 requests 5. Any other status only closes the
            // popup. Progress is posted before each request, and nothing is changed locally.
            final int status = ServiceLocator.getDataStore().shiftStatus;
            switch (status) {
                case 8:
                case 5:
                    // resume work
                    HiveBus.postBusShowProgress();
                    WSShiftSet.request(WSShiftSet.SS_WORK);
                    return;
                case 1:
                    // go to dinner
                    HiveBus.postBusShowProgress();
                    WSShiftSet.request(WSShiftSet.SS_DINER);
                    return;
                default:
                    return;
            }
        }
    }

    @OnClick(R.id.status_button_middle)
    public final void toggleFreeRideMode() {
        if (!checkConnection()) {
            homepagemodPopup.startAnimation(hidePopupAnimation);
            // Status 1 or 5 requests 8 and status 8 requests 5. Any other status only closes the
            // popup.
            final int status = ServiceLocator.getDataStore().shiftStatus;
            switch (status) {
                case 1:
                case 5:
                    // start from the border
                    HiveBus.postBusShowProgress();
                    // Passes 8 directly, the border-mode status that updateStatusView draws in its
                    // case 8.
                    WSShiftSet.request(8);
                    return;
                case 8:
                    // go to dinner
                    HiveBus.postBusShowProgress();
                    WSShiftSet.request(WSShiftSet.SS_DINER);
                    return;
                default:
                     return;
            }
        }
    }



    /**
     * The plate is split into four boxes at offsets 1, 4 and 6, so "ABCDEFGHI" shows "A", "BCD",
     * "EF", "GHI". No car, a null plate, or one shorter than 6 characters clears all four boxes.
     */
    private static void showPlate(WS_Car car, TextView box0, TextView box1, TextView box2, TextView box3) {
        try {
            String regnum = car.regnum;
            // substring(6) takes the rest, so box3 gets every character past the sixth, and a
            // plate of exactly 6 characters leaves box3 empty.
            box0.setText(regnum.substring(0, 1));
            box1.setText(regnum.substring(1, 4));
            box2.setText(regnum.substring(4, 6));
            box3.setText(regnum.substring(6));
        } catch (Exception e) {
            // Any exception lands here, including a null car, a null regnum or a plate too short
            // for the fixed offsets.
            box0.setText("");
            box1.setText("");
            box2.setText("");
            box3.setText("");
        }
    }

    /**
     * Returns true when offline, despite the name, so callers proceed only on false. Offline means
     * connectionState is anything other than STATE_SIGN_RESPONSE_RECEIVED.
     */
    private boolean checkConnection() {
        boolean isOffline = true;
        if (ServiceLocator.getWebSocket().connectionState != WSConnector.STATE_SIGN_RESPONSE_RECEIVED) {
            ((ActivityWork)getActivity()).hideProgress();
            hidePopup();
            connectInfo.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the banner's space in the layout.
            connectInfo.setVisibility(View.INVISIBLE);
            isOffline = false;
        }
        return isOffline;
    }


    @Subscribe
    public void onBusShiftStatusChanged(BusShiftStatusChanged event) {
        // Recomputes shiftState from the store, which also redraws the status block.
        updateShiftState();
    }



}
