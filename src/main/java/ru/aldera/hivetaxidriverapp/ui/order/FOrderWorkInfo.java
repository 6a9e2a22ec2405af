/*
 * Shows one order's working screen: route addresses, driver note, payment and cost breakdown,
 * preorder time, SMS and call status, and a timer whose meaning depends on the order status. Each
 * bind looks the order up again in the data store by the id from the arguments. bindOrder runs
 * once the activity exists and again on bus events. updateTimer runs on resume and, for status 4,
 * also refreshes the pause text and the payment. The bus is registered after the first bind and
 * unregistered before the views are reset, and the timer exists only from onResume to onPause.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.BusUpdateOrderStatusResult;
import ru.aldera.hivetaxidriverapp.bus.BusUpdateOrders;
import ru.aldera.hivetaxidriverapp.driver.ConfigClock;
import ru.aldera.hivetaxidriverapp.driver.OrderOption;
import ru.aldera.hivetaxidriverapp.driver.OrderState;
import ru.aldera.hivetaxidriverapp.driver.RoutePoint;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.meter.Ride;
import ru.aldera.hivetaxidriverapp.meter.SegmentTotals;
import ru.aldera.hivetaxidriverapp.meter.TariffClassic;
import ru.aldera.hivetaxidriverapp.network.models.WS_Route;
import ru.aldera.hivetaxidriverapp.network.models.geometry.WS_GeometryConditions;
import ru.aldera.hivetaxidriverapp.ui.BaseFragment;
import ru.aldera.hivetaxidriverapp.ui.orderinfo.HOrderInfoAddress2;
import ru.aldera.hivetaxidriverapp.utils.MoneyFormatter;

public class FOrderWorkInfo extends BaseFragment {

 	/**
 	 * Stores the order id under the "id" key, and onCreate reads it back under the same key, so
 	 * the two must change together.
 	 */
 	public static FOrderWorkInfo newInstance(long orderID) {
        FOrderWorkInfo f = new FOrderWorkInfo();
        Bundle args = new Bundle();
        args.putLong("id", orderID);
        f.setArguments(args);
        return f;
    }
    /**
     * The injected views are null until onCreateView runs inject, and null again after
     * onDestroyView runs reset.
     */
    @InjectView(R.id.order_work_info_state_text) TextView orderWorkInfoStateText;
    @InjectView(R.id.order_work_info_timer) TextView orderWorkInfoTimer;
    @InjectView(R.id.order_work_info_timer_sec) TextView orderWorkInfoTimerSec;
    @InjectView(R.id.order_info_fare_short_name) TextView orderInfoFareShortName;
    @InjectView(R.id.order_work_info_pause_button) TextView orderWorkInfoPauseButton;
    @InjectView(R.id.order_work_info_progressbar) ProgressBar orderWorkInfoProgressbar;
    @InjectView(R.id.order_work_info_timer_container) LinearLayout orderWorkInfoTimerContainer;
    @InjectView(R.id.order_info_address_list) LinearLayout orderInfoAddressList;
    @InjectView(R.id.order_layout_info_comment) LinearLayout orderLayoutInfoComment;
    @InjectView(R.id.order_info_comment) TextView orderInfoComment;
    @InjectView(R.id.order_info_main_cash_list) LinearLayout orderInfoMainCashList;
    @InjectView(R.id.order_info_main_cash_list_cont) LinearLayout orderInfoMainCashListCont;
    @InjectView(R.id.order_info_second_cash_list) LinearLayout orderInfoSecondCashList;
    @InjectView(R.id.order_info_second_cash_list_cont) LinearLayout orderInfoSecondCashListCont;
    @InjectView(R.id.order_info_title_second_cash_list) TextView orderInfoTitleSecondCashList;
    @InjectView(R.id.order_layout_info_comment_divider) View divider;
    @InjectView(R.id.order_info_dt_supply_distance) TextView orderInfoDtSupplyDistance;
    @InjectView(R.id.order_info_dt_preicon) ImageView orderInfoDtPreicon;
    @InjectView(R.id.order_info_dt_pretime) TextView orderInfoDtPretime;
    @InjectView(R.id.order_info_dt_time_to_go) TextView orderInfoDtTimeToGo;
    @InjectView(R.id.order_info_dt_gravity) View orderInfoDtGravity;
    @InjectView(R.id.order_info_dt_support2) ImageView orderInfoDtSupport2;
    @InjectView(R.id.order_info_dt_support1) TextView orderInfoDtSupport1;
    @InjectView(R.id.order_work_stat_sms) ImageView orderWorkStatSms;
    @InjectView(R.id.order_work_stat_call) ImageView orderWorkStatCall;
    @InjectView(R.id.order_work_info_pause_text) TextView orderWorkInfoPauseText;
    /**
     * Hidden at the start of every updateTimer call, and shown again only for a late status-2
     * order.
     */
    @InjectView(R.id.order_set_time_delay) FrameLayout orderSetTimeDelay;

    // Цена/оплата
    @InjectView(R.id.io_beznal_icon) ImageView ioBeznalIcon;
    @InjectView(R.id.nal) TextView nal;
    @InjectView(R.id.nal_value) TextView nalValue;
    @InjectView(R.id.bonus_value) TextView bonusValue;
    @InjectView(R.id.total_value) TextView totalValue;
    @InjectView(R.id.money_container) LinearLayout moneyContainer;
    @InjectView(R.id.total_container) LinearLayout totalContainer;
    @InjectView(R.id.bonus_container) LinearLayout bonusContainer;

	/**
	 * Built when bindPayment rebuilds the meter rows, then rebound with the ride on later calls.
	 * It is cleared in onDestroyView.
	 */
	HOrderIdle orderIdle;
	/**
	 * Holds one row per ride segment, in segment order. bindPayment compares its size with the
	 * ride's segment count to choose between rebuilding all rows and rebinding them in place.
	 */
	List<HOrderGeoZone> geoZones = new ArrayList<>();

    long orderId;
    /**
     * Non-null only between onResume and onPause.
     */
    Timer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        orderId = getArguments().getLong("id");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_order_work_info, container, false);
        // Fills the @InjectView fields and the two click listeners from the inflated view. Every
        // later bind depends on this having run.
        ButterKnife.inject(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The views exist by now, so the first bind fills them. Registering afterwards lets later
        // bus events rebind them.
        bindOrder();
        App.bus.register(this);
    }

    @Override
    public void onDestroyView() {
        // Unregistering comes before reset, so no bus event can run bindOrder against nulled
        // views.
        App.bus.unregister(this);
        super.onDestroyView();
        ButterKnife.reset(this);
        // The old zone rows and the idle row belonged to the destroyed layout. Clearing them makes
        // the next bindPayment build new rows in the new layout.
        geoZones.clear();
        orderIdle = null;
    }

    private void bindOrder() {
		// When the order is not found, every view keeps what it showed before.
		OrderState order = ServiceLocator.getDataStore().orders.findOrder(orderId);
        if(order != null) {

            List<RoutePoint> segments = order.segments;

            // Clearing the list first makes each rebind replace the address rows instead of
            // appending to them.
            orderInfoAddressList.removeAllViews();
            for(int i = 0; i < segments.size(); i++) {
                RoutePoint point = segments.get(i);
                // The third flag is true only for the last point of two or more, and the fourth
                // only for the first. For example, with 3 points the calls get (false, true),
                // (false, false) and (true, false). A single point gets (false, true).
                HOrderInfoAddress2 a2 = new HOrderInfoAddress2(orderInfoAddressList, point, !(i == 0) && (i == segments.size()-1), (i == 0));
                orderInfoAddressList.addView(a2.rootView);
            }

            // если нет конечной точки
            if(segments.size() == 1){
				// A lone pickup point gets an extra row with a null point marked as last. An empty
				// list adds no rows at all.
				HOrderInfoAddress2 a2 = new HOrderInfoAddress2(orderInfoAddressList, null, true, false);
				orderInfoAddressList.addView(a2.rootView);
            }

            // A null note and an empty note are treated alike: both the comment block and its
            // divider are hidden.
            if(order.driverNote == null || order.driverNote.length() == 0) {
                orderLayoutInfoComment.setVisibility(View.GONE);
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
                orderLayoutInfoComment.setVisibility(View.VISIBLE);
                orderInfoComment.setText(order.driverNote);
            }

            bindPayment(order);

            orderWorkInfoProgressbar.setMax(1000);

            bindPauseText(order);
            /* Остановка идла */

            if (order.status == 4) {
                if(!order.isTimerRunning()){
                    orderWorkInfoPauseButton.setText(getString(R.string.order_work_idle_start));
                }else{
                    orderWorkInfoPauseButton.setText(getString(R.string.order_work_idle_end));
                }
            }
            // pre order factor
            orderInfoDtGravity.setVisibility(View.VISIBLE);

            // timeText wins over dateTimeText. When both are null, the views are shown with their
            // previous content.
            if(order.status == 4 || !order.isPreorder) {
                // The preorder time and icon are hidden for status 4 and for orders that are not
                // preorders.
                orderInfoDtPretime.setVisibility(View.GONE);
                orderInfoDtPreicon.setVisibility(View.GONE);
            } else {
                orderInfoDtPretime.setVisibility(View.VISIBLE);
                orderInfoDtPreicon.setVisibility(View.VISIBLE);
                if(order.timeText != null) {
                    orderInfoDtPretime.setText(order.timeText);
                    orderInfoDtPreicon.setImageResource(R.drawable.order_small_timer);
                }else if(order.dateTimeText != null){
                    orderInfoDtPretime.setText(order.dateTimeText);
                    orderInfoDtPreicon.setImageResource(R.drawable.order_calendar);
                }
            }

			/* short name */

			if(order.status != 4) {
				// The status-4 case skips this block and hides the distance views in the else
				// branch below.
				String shortName = order.tariffInfo.shortName;

				// A null or empty short name hides the view instead of showing a blank label.
				if(shortName == null || shortName.length() == 0) {
					orderInfoFareShortName.setVisibility(View.GONE);
				} else {
					orderInfoFareShortName.setVisibility(View.VISIBLE);
					orderInfoFareShortName.setText(shortName);
				}


				orderInfoDtSupplyDistance.setVisibility(View.VISIBLE);
				orderInfoDtSupport1.setVisibility(View.VISIBLE);
				orderInfoDtSupport2.setVisibility(View.VISIBLE);
	            // Tariff type 2 hides the distance and both support views. Any other type shows
	            // them and fills the distance.
	            if (order.getTariffType() == 2) {
	                orderInfoDtSupplyDistance.setVisibility(View.GONE);
	                orderInfoDtSupport1.setVisibility(View.GONE);
	                orderInfoDtSupport2.setVisibility(View.GONE);
	            } else {
	                orderInfoDtSupplyDistance.setVisibility(View.VISIBLE);
	                orderInfoDtSupport1.setVisibility(View.VISIBLE);
	                orderInfoDtSupport2.setVisibility(View.VISIBLE);

	                {
	                    // distanse
	                    String text = "";
	                    // A distance of exactly 0 shows "--" instead of a formatted number.
	                    if(order.distance == 0)
	                        text = "--";
	                    else
	                        text += MoneyFormatter.roundToTenth((float)(double)order.distance, 1);
	                    orderInfoDtSupplyDistance.setText(text);
	                }
	            }
			}
			else {
				orderInfoDtSupplyDistance.setVisibility(View.GONE);
				orderInfoDtSupport1.setVisibility(View.GONE);
				orderInfoDtSupport2.setVisibility(View.GONE);
			}

            // The SMS and call status icons exist only for statuses 2 and 3. They are hidden
            // for every other status.
            if (order.status == 2 || order.status == 3) {

                orderWorkStatSms.setVisibility(View.VISIBLE);
                // With SMS notification turned off, the disabled icon is shown whatever
                // messageStatus holds.
                if(order.smsNotificationEnabled == false) {
                    orderWorkStatSms.setImageResource(R.drawable.sms_disabled_vector);
                } else {
                    // With SMS notification on, messageStatus values 1 and 2 share one icon, 3 has its
                    // own, and any other value falls back to a third.
                    if(order.messageStatus == 1 || order.messageStatus == 2)
                        orderWorkStatSms.setImageResource(R.drawable.sms_sent_vector);
                    else if(order.messageStatus == 3)
                        orderWorkStatSms.setImageResource(R.drawable.sms_delivered_vector);
                    else
                        orderWorkStatSms.setImageResource(R.drawable.sms_not_sent_vector);
                }

                orderWorkStatCall.setVisibility(View.VISIBLE);
                // callStatus 0 and -1 have their own icons. Every other value uses the failed
                // icon.
                if(order.callStatus == 0)
                    orderWorkStatCall.setImageResource(R.drawable.call_success_vector);
                else if(order.callStatus == -1)
                    orderWorkStatCall.setImageResource(R.drawable.call_never_vector);
                else
                    orderWorkStatCall.setImageResource(R.drawable.call_failed_vector);
            } else {
                orderWorkStatSms.setVisibility(View.GONE);
                orderWorkStatCall.setVisibility(View.GONE);
            }
        }
    }

	/**
	 * Fills the payment summary and the cost breakdown lists. It runs on every bind, and on each
	 * timer tick for status 4.
	 */
	private void bindPayment(OrderState order) {
		List<OrderOption> options = order.options;
		// Both breakdown containers start hidden, and each branch below shows only the ones it
		// fills.
		orderInfoMainCashListCont.setVisibility(View.GONE);
		orderInfoSecondCashListCont.setVisibility(View.GONE);

		// The cost is rounded to whole units first. For example, 1234.6 becomes 1235, and with a
		// payWithBonuses of 200 the price becomes 1035 after roundMoney.
		BigDecimal price = BigDecimal.valueOf(order.cost);
		price = price.setScale(0, RoundingMode.HALF_UP);
		// A null payWithBonuses, or one of zero or less, leaves the rounded cost unchanged.
		if (order.payWithBonuses != null && order.payWithBonuses > 0) {
			price = MoneyFormatter.roundMoney(price.subtract(BigDecimal.valueOf(order.payWithBonuses)));
			// The price is clamped at zero. With a cost of 1235 and a payWithBonuses of 1500, the
			// price shows 0 and the total shows 1500, not the original cost.
			if (price.signum() < 0) {
				price = BigDecimal.ZERO;
			}
		}

		// Only the cashless branch sets the value colour. The cash branch leaves nalValue in
		// whatever colour it already had.
		if (order.isCashless) {
			ioBeznalIcon.setVisibility(View.VISIBLE);
			nal.setText(R.string.order_pay_cashless);
			nalValue.setTextColor(getColor2(R.color.text_extra));
		} else {
			ioBeznalIcon.setVisibility(View.GONE);
			nal.setText(R.string.owf_cash);
		}

		boolean isBonusUsed = order.payWithBonuses != null && order.payWithBonuses > 0;

		// With cash payment and no bonus, the whole money row is hidden.
		if (isBonusUsed || order.isCashless) {
			moneyContainer.setVisibility(View.VISIBLE);
			nalValue.setText(MoneyFormatter.formatCurrency(getActivity(), "", price));

			if (isBonusUsed) {
				bonusContainer.setVisibility(View.VISIBLE);
				totalContainer.setVisibility(View.VISIBLE);
				// The total adds the bonus back onto the shown price. For example, a price of 1035
				// with a bonus of 200 gives a total of 1235.
				BigDecimal total = price.add(BigDecimal.valueOf(order.payWithBonuses));

				// The bonus is rounded half-up to whole units and shown without currency
				// formatting, unlike the price and the total.
				bonusValue.setText("" + BigDecimal.valueOf(order.payWithBonuses).setScale(0, RoundingMode.HALF_UP));
				totalValue.setText(
						MoneyFormatter.formatCurrency(getActivity(), MoneyFormatter.roundMoney(total))
				);
			} else {
				bonusContainer.setVisibility(View.GONE);
				totalContainer.setVisibility(View.GONE);
			}
		} else {
			moneyContainer.setVisibility(View.GONE);
		}

		// Without a meter state, the breakdown is a single path row plus the options. With a Ride,
		// it is rebuilt from the tariff and segments.
		if(order.costState == null) {
			// pathCost starts from the unrounded cost, not from the rounded price shown above.
			float pathCost = order.cost;
			orderInfoMainCashList.removeAllViews();
			orderInfoSecondCashList.removeAllViews();

			WS_Route route = order.route;
			String dist = null;
			if (route != null) {
				// dist stays null when the order has no route, and that null is passed to the path
				// row.
				dist = "" + MoneyFormatter.roundToTenth((float) route.distance, 1);
				dist = dist + getDistanceSuffix();
			}

            orderInfoMainCashListCont.setVisibility(View.VISIBLE);
            // The options title and its container are both hidden when the order has no options.
            orderInfoTitleSecondCashList.setVisibility(
                    options.size() == 0 ? View.GONE : View.VISIBLE);
            orderInfoSecondCashListCont.setVisibility(
                    options.size() == 0 ? View.GONE : View.VISIBLE);
			// Each option's cost is taken out of the path cost. For example, a cost of 500 with
			// options of 50 and 30 leaves a path row of 420.
			for (OrderOption option : options) {
                orderInfoSecondCashList.addView(new HOrderOption(orderInfoSecondCashList, option, false, null).view);
                pathCost -= option.cost;
			}

            // Inserted at index 0, the path row becomes the first row of the main list. It uses
            // the order's cashless flag, while the option rows above are built with false.
            orderInfoMainCashList.addView(new HOrderOption(orderInfoMainCashList,
					new OrderOption(-1, getString(R.string.order_info_path), pathCost), order.isCashless, dist).view, 0);
		} else {
            // With a meter state, the options go into the main list next to the meter rows, and
            // the second list stays hidden.
            Ride ride = order.costState;
			orderInfoMainCashListCont.setVisibility(View.GONE);
			orderInfoSecondCashListCont.setVisibility(View.GONE);
            // Rows are rebuilt only when the segment count changes. For example, the first bind
            // with 2 segments rebuilds, later ticks with 2 segments only rebind, and a third
            // segment forces another rebuild.
            if(geoZones.size() != ride.segments.size()) {
                TariffClassic tariff = ride.lastFare;
                orderInfoMainCashList.removeAllViews();
                orderInfoMainCashListCont.setVisibility(View.VISIBLE);

                // For fixed-price orders, minCost is labelled as the path cost. Otherwise it is
                // labelled as the initial charge.
                if(order.isFixedPriceTariff()) {
                    orderInfoMainCashList.addView(new HOrderOption(orderInfoMainCashList,
                            new OrderOption(0, getString(R.string.order_info_path), tariff.minCost), order.isCashless, null).view);
                } else {
                    orderInfoMainCashList.addView(new HOrderOption(orderInfoMainCashList,
                            new OrderOption(0, getString(R.string.initial_charge), tariff.minCost), order.isCashless, null).view);
                }

                // The paid-waiting row appears only when the wait cost is above zero.
                if ( ride.getWaitCost() > 0 )
                    orderInfoMainCashList.addView(new HOrderOption(orderInfoMainCashList,
                            new OrderOption(0, getString(R.string.paid_waiting), ride.getWaitCost()), order.isCashless, null).view);

                for (OrderOption option : options )
                    orderInfoMainCashList.addView(new HOrderOption(orderInfoMainCashList, option, false, null).view);

                float serviceCost = ride.getServiceCost();
                // Any non-zero service cost adds a row, whether it is positive or negative.
                if (serviceCost != 0)
                    orderInfoMainCashList.addView(new HOrderOption(orderInfoMainCashList,
                            new OrderOption(0, getString(R.string.corrected_by_dispatcher), serviceCost), order.isCashless, null).view);

                // Kept in a field so later calls can rebind it with the current ride instead of
                // rebuilding it.
                orderIdle = new HOrderIdle(orderInfoMainCashList, ride, order.isCashless);
                orderInfoMainCashList.addView(orderIdle.view);

                // Cleared before the new rows are added, so index i in geoZones matches segment i.
                geoZones.clear();
                if (ride.segments != null) {
                    for (SegmentTotals totals : ride.segments) {
						WS_GeometryConditions condition = null;
						if (order.tariff != null) {
							condition = order.tariff.findCondition(totals.conditionId);
						}
						// Without a tariff, or without a condition for this segment's conditionId,
						// the zone is given the suburban label.
						String name = (condition != null) ? condition.props.name : getString(R.string.suburban);

                        HOrderGeoZone zone = new HOrderGeoZone(orderInfoMainCashList,
								totals, name, getDistanceSuffix());
                        geoZones.add(zone);
                        orderInfoMainCashList.addView(zone.view);
                    }
                }
            } else {
                orderInfoMainCashListCont.setVisibility(View.VISIBLE);
                // Rebinding by index depends on the size check above having found both lists the
                // same length.
                for(int i = 0; i < ride.segments.size(); i++)
                    geoZones.get(i).bind(ride.segments.get(i), null);

                if(orderIdle != null)
                    orderIdle.bind(ride);
            }
		}
	}

    @Override
    public void onPause() {
        super.onPause();
        // onPause always follows an onResume, so the timer created there exists here.
        timer.cancel();
        timer = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        timer = new Timer();
        // The task first runs after one second and then every second at a fixed rate. The direct
        // updateTimer call fills the timer block without waiting for that first run.
        timer.scheduleAtFixedRate(new InfoTimerTask(this), 1000, 1000);
        updateTimer();
    }

    /**
     * Refreshes the timer block for the current order. It returns early for a missing order and
     * for status 1, after hiding the delay control.
     */
    final void updateTimer() {
        OrderState order = ServiceLocator.getDataStore().orders.findOrder(orderId);
        ConfigClock clock = ServiceLocator.getDataStore().config;
        orderSetTimeDelay.setVisibility(View.GONE);

        // For status 1 the method returns after hiding the delay frame, and leaves the rest of the
        // timer block unchanged.
        if(order == null || order.status == 1) {
            return;
        }
        if(order.status == 2) {
            // Seconds left until indicateTime, measured on the synced clock. Division truncates
            // toward zero, so a lateness under 1 s still counts as 0 and shows as delay.
            long seconds = (order.indicateTime.getMillis() - clock.getMillisSinceSync()) / 1000;
            if(seconds > 0){
                orderWorkInfoStateText.setText(getString(R.string.order_work_time_to_go));
                int color = getColor2(R.color.text_good);
                orderWorkInfoStateText.setTextColor(color);
                orderWorkInfoTimer.setTextColor(color);
                orderWorkInfoTimerSec.setTextColor(color);
                showTimer(seconds, 0, true);
            } else {
                orderSetTimeDelay.setVisibility(View.VISIBLE);
                orderWorkInfoStateText.setText(getString(R.string.order_work_time_delay));
                // Negating makes the lateness positive for display. For example, 90 s late gives
                // seconds = -90, which shows as "00:01" with "30" in the seconds view.
                showTimer(seconds * -1, 0, true);
                int color = getColor2(R.color.text_danger);
                orderWorkInfoStateText.setTextColor(color);
                orderWorkInfoTimer.setTextColor(color);
                orderWorkInfoTimerSec.setTextColor(color);
            }

            orderWorkInfoPauseText.setVisibility(View.GONE);
            orderWorkInfoPauseButton.setVisibility(View.GONE);
            return;
        }
        if(order.status == 3) {
            // Uses the same countdown as status 2. Positive seconds show as free idle, zero or
            // negative seconds as paid idle.
            long seconds = (order.indicateTime.getMillis() - clock.getMillisSinceSync()) / 1000;
            if(seconds > 0) {
                // Free idle leaves the text colours as they were set by earlier calls.
                showTimer(seconds, 0, true);
                orderWorkInfoStateText.setText(R.string.order_work_free_idle);
            } else {
                showTimer(-seconds, 0, true);
                orderWorkInfoStateText.setText(R.string.order_work_paid_idle);
                int color = getColor2(R.color.text_danger);
                orderWorkInfoStateText.setTextColor(color);
                orderWorkInfoTimer.setTextColor(color);
                orderWorkInfoTimerSec.setTextColor(color);
            }

            orderWorkInfoPauseText.setVisibility(View.GONE);
            orderWorkInfoPauseButton.setVisibility(View.GONE);
        } else if (order.status == 4) {
			if (order.isTimerRunning()) {
                orderWorkInfoStateText.setText(R.string.order_work_info_idle);
                // While the timer runs, the minutes are not wrapped into hours. For example, 3725
                // s shows "62" with "05".
                showTimer(order.getElapsedSeconds(), 0, false);
            } else {
				// Time since statusChangeTime on the synced clock, shown with hours.
				long millis = clock.getMillisSinceSync() - order.statusChangeTime.getMillis();
				long seconds = millis / 1000;

                orderWorkInfoStateText.setText(R.string.order_work_ride_time);
                showTimer(seconds, 0, true);
            }
			/* Видимость кнопки остановки идла*/
				orderWorkInfoPauseButton.setVisibility(View.VISIBLE);
				if(!order.isTimerRunning()){
					orderWorkInfoPauseButton.setText("   " + getString(R.string.order_work_info_idle) + "   ");
					orderWorkInfoPauseButton.setBackgroundResource(R.drawable.timer_start_enabled);
					orderWorkInfoPauseButton.setVisibility(View.GONE);
				}else {
					orderWorkInfoPauseButton.setVisibility(View.VISIBLE);
					orderWorkInfoPauseButton.setText("   " + getString(R.string.orderStatusesWork) + "   ");
					orderWorkInfoPauseButton.setBackgroundResource(R.drawable.timer_pause_enabled);
				}

				// For status 4, each call also refreshes the pause text and the payment, so the
				// meter rows follow the running ride.
				bindPauseText(order);
				bindPayment(order);
            }
    }

    /**
     * Shows the accumulated idle time only for status 4 while the timer is stopped and more
     * than 0 s have accumulated. For example, 125 s shows "02:05".
     */
    private void bindPauseText(OrderState order){
        // Minutes are not wrapped into hours, so 6000 s shows "100:00".
        if(order.status == 4 && !order.isTimerRunning()) {
            long waitSeconds = order.getElapsedSeconds();

            if(waitSeconds > 0) {
                long minutes = (waitSeconds / 60);
                long seconds = (waitSeconds % 60);
                String totalTime = String.format("%02d:%02d", minutes, seconds);
                orderWorkInfoPauseText.setText(totalTime + " " + getString(R.string.order_work_info_idle_sm));
                orderWorkInfoPauseText.setVisibility(View.VISIBLE);
                return;
            }

        }

        orderWorkInfoPauseText.setVisibility(View.GONE);
    }

    /**
     * A negative time is shown as zero. With hours, the main view shows HH:MM and the seconds go
     * to a separate view. For example, 3725 s shows "01:02" and "05". Without hours, the main view
     * shows the total minutes.
     */
    private void showTimer(long seconds, long target, boolean withHours){
        if(seconds < 0)
            seconds = 0;

        long hours = (seconds / 3600);
        long minutes = 0;
        if(withHours)
            minutes = (seconds / 60) % 60;
        else
            minutes = (seconds / 60);
        long sec = (seconds % 60);
        String totalTime;
        if(withHours)
            totalTime = String.format("%02d:%02d", hours, minutes);
        else
            totalTime = String.format("%02d", minutes);
        orderWorkInfoTimer.setText(totalTime);
        orderWorkInfoTimerSec.setText(String.format("%02d", sec));

        if(target > 0){
            orderWorkInfoProgressbar.setVisibility(View.VISIBLE);
            orderWorkInfoProgressbar.setProgress((int)(Float.POSITIVE_INFINITY * seconds));
        } else {
            orderWorkInfoProgressbar.setVisibility(View.GONE);
        }
    }

	@OnClick(2131689841)
	public static void onTimeDelayClicked() {
	}

    @Subscribe
    public void onBusUpdateOrderStatusResult(BusUpdateOrderStatusResult r) {
        bindOrder();
    }

    @Subscribe
    public void onBusUpdateOrder(BusUpdateOrders message) {
        // Updates for other orders are ignored, so only a change to this order rebinds the screen.
        if(!message.ids.contains(orderId))
            return;
        bindOrder();
    }
}
