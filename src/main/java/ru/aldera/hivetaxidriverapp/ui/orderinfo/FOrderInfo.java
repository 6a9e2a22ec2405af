/*
 * Shows one order to the driver, with its payment, route, timing and action buttons, and refreshes
 * that screen from the shared order store. newInstance puts the order id, a radar flag and the
 * creation time into the arguments, and onCreate reads them back. updateOrderView renders the
 * payment, header, distance, pre-order time and buttons, then rebuilds the address and cash lists;
 * it runs when the activity is created and on bus events. Between onResume and onPause a Timer
 * schedules a RefreshTimerTask every second, and updateConfirmTimer drives the countdown bar, the
 * sounds and the handling of an expired offer.
 */
package ru.aldera.hivetaxidriverapp.ui.orderinfo;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Timer;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.BusOnHamburgerPressed;
import ru.aldera.hivetaxidriverapp.bus.BusOrderRemoved;
import ru.aldera.hivetaxidriverapp.bus.BusUpdateOrderStatusResult;
import ru.aldera.hivetaxidriverapp.bus.BusUpdateOrders;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.driver.OrderOption;
import ru.aldera.hivetaxidriverapp.driver.OrderState;
import ru.aldera.hivetaxidriverapp.driver.RoutePoint;
import ru.aldera.hivetaxidriverapp.ui.ActivityWork;
import ru.aldera.hivetaxidriverapp.ui.LayoutFragment;
import ru.aldera.hivetaxidriverapp.ui.order.HOrderOption;
import ru.aldera.hivetaxidriverapp.utils.MoneyFormatter;

public class FOrderInfo extends LayoutFragment {

	@InjectView(R.id.io_total_cost)
	TextView ioTotalCost;
	@InjectView(R.id.io_button_cancel)
	TextView ioButtonCancel;
	@InjectView(R.id.io_button_buy)
	TextView ioButtonBuy;
	@InjectView(R.id.io_comment_text)
	TextView ioCommentText;
	@InjectView(R.id.io_comment)
	LinearLayout ioComment;
	@InjectView(R.id.io_address_list)
	LinearLayout ioAddressList;
	@InjectView(R.id.io_pre_time)
	TextView ioPreTime;
	@InjectView(R.id.io_pre_time_comment)
	TextView ioPreTimeComment;
	@InjectView(R.id.io_confirm_time)
	TextView ioConfirmTime;
	@InjectView(R.id.io_confirm_progressbar)
	ProgressBar ioConfirmProgressbar;
	@InjectView(R.id.io_distance_to_start)
	TextView ioDistanceToStart;
	@InjectView(R.id.io_distance_to_start_km)
	TextView ioDistanceToStartKm;
	@InjectView(R.id.io_pay_title)
	TextView ioPayTitle;
	@InjectView(R.id.io_fare_short_name)
	TextView ioFareShortName;
	@InjectView(R.id.order_cancel_back)
	TextView ioCancelBack;
	@InjectView(R.id.order_cancel_ok)
	TextView ioCancelOk;
	@InjectView(R.id.io_second_cash_list_header)
	TextView ioSecondCashListHeader;
	@InjectView(R.id.io_main_cash_list_header)
	TextView ioMainCashListHeader;
	@InjectView(R.id.io_beznal_header)
	TextView ioBeznalHeader;
	@InjectView(R.id.toolbar_title)
	TextView toolbarTitle;
	@InjectView(R.id.oi_tab1_text)
	TextView oiTab1Text;
	@InjectView(R.id.oi_tab2_text)
	TextView oiTab2Text;
	@InjectView(R.id.nal)
	TextView nal;
	@InjectView(R.id.nal_value)
	TextView nalValue;
	@InjectView(R.id.bonus_value)
	TextView bonusValue;
	@InjectView(R.id.total_value)
	TextView totalValue;
	@InjectView(R.id.bonus_container)
	LinearLayout bonusContainer;
	@InjectView(R.id.money_container)
	LinearLayout moneyContainer;
	@InjectView(R.id.total_container)
	LinearLayout totalContainer;
	@InjectView(R.id.toolbar_action_button)
	ImageView toolbarActionButton;
	@InjectView(R.id.io_pre_time_icon)
	ImageView ioPreTimeIcon;
	@InjectView(R.id.io_confirm)
	LinearLayout ioConfirm;
	@InjectView(R.id.io_second_cash_list)
	LinearLayout ioSecondCashList;
	@InjectView(R.id.io_distance_to_start_icon)
	ImageView ioDistanceToStartIcon;
	@InjectView(R.id.io_tarif_beznal_icon)
	ImageView ioTarifBeznalIcon;
	@InjectView(R.id.io_beznal_icon)
	ImageView ioBeznalIcon;
	@InjectView(R.id.oi_tab1_line)
	View oiTab1Line;
	@InjectView(R.id.oi_tab2_line)
	View oiTab2Line;
	@InjectView(R.id.toolbar)
	FrameLayout toolbar;
	@InjectView(R.id.order_cancel)
	FrameLayout ioCancelPanel;
	@InjectView(R.id.io_main_cash_list)
	LinearLayout ioMainCashList;
	@InjectView(R.id.oi_tabs)
	LinearLayout oiTabs;
	@InjectView(R.id.io_pay_cont)
	LinearLayout iPayCont;
	
	/**
	 * Created in onResume, then cancelled and cleared in onPause, so it is null while the fragment
	 * is paused; onPause relies on onResume having run first.
	 */
	Timer timer;

	/**
	 * Every render looks the order up again by this id, so the screen follows the current contents
	 * of the store rather than a snapshot.
	 */
	long orderId;
	boolean radar;
	/**
	 * Holds the moment newInstance ran, kept in the arguments, so the 30 second radar countdown
	 * counts from the original creation even if the fragment is recreated.
	 */
	long createdTime;

	/**
	 * updateConfirmTimer only moves this forward, from 0 to 1 to 2, and only for orders with a
	 * key, so each of its two sounds plays at most once per instance.
	 */
	int confirmStage = 0; // 0 - initial; 1 - after the first status call;
							// 2 - after the second one (10 seconds passed)
	boolean stageShown = false;

	/**
	 * The radar flag goes into the Bundle returned after withLongArg. A new Bundle is made only if
	 * none exists, and setArguments stores it back before the remaining arguments are chained on.
	 */
	public static LayoutFragment newInstance(long orderId, boolean radar) {
		LayoutFragment layoutFragment = new FOrderInfo().withLongArg("orderId", orderId);
		Bundle args = layoutFragment.getArguments();
		if (args == null) {
			args = new Bundle();
		}
		args.putBoolean("radar", radar);
		layoutFragment.setArguments(args);
		return layoutFragment.withLongArg("time", System.currentTimeMillis()).withIntArg("viewId", R.layout.f_order_info);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Missing keys read as 0 or false by Bundle defaults, so a fragment built without
		// newInstance gets order id 0, no radar and a creation time of 0; getArguments itself must
		// not be null.
		orderId = getArguments().getLong("orderId");
		radar = getArguments().getBoolean("radar");
		createdTime = getArguments().getLong("time");
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// First render. An attached activity is needed because updateOrderView casts getActivity()
		// to ActivityWork for its hand-offs.
		updateOrderView();
	} // onActivityCreated()

	@OnClick(R.id.toolbar_action_button)
	public static void onToolbarActionButtonClicked(){
		App.bus.post(new BusOnHamburgerPressed());
	}
	
	/**
	 * Renders the whole screen from the stored order. If the order is missing, it posts a back
	 * press and renders nothing else. Otherwise the payment block runs first. The status checks
	 * can then hand off to another screen and return, which skips every later step, including the
	 * list rebuilds. Each later section looks the order up again and skips itself if the order has
	 * gone.
	 */
	private void updateOrderView() {
		OrderState item = ServiceLocator.getDataStore().orders.findOrder(orderId);
		if (item == null) {
			postBackPressed();
		} else {
			// The cost is rounded to whole units before the bonus is subtracted. For example,
			// 149.5 becomes 150, and with payWithBonuses 30 the amount due is 120. A negative result
			// is clamped to zero: cost 20 with bonus 50 gives 0.
			BigDecimal cost = BigDecimal.valueOf(item.cost).setScale(0, RoundingMode.HALF_UP);
			// payWithBonuses may be null. Only a strictly positive adjustment counts as a bonus.
			final boolean hasBonus = item.payWithBonuses != null && item.payWithBonuses > 0;
			if (hasBonus) {
				cost = MoneyFormatter.roundMoney(cost.subtract(BigDecimal.valueOf(item.payWithBonuses)));
				if (cost.signum() < 0) {
					cost = BigDecimal.ZERO;
				}
			}

			// The colour of nalValue is set only in this branch; the cash branch leaves it
			// unchanged.
			if (item.isCashless) {
				ioBeznalIcon.setVisibility(View.VISIBLE);
				nal.setText(R.string.order_pay_cashless);
				nalValue.setTextColor(getColor2(R.color.text_extra));
			} else {
				ioBeznalIcon.setVisibility(View.GONE);
				nal.setText(R.string.owf_cash);
			}

			// A bonus or a cashless payment replaces the plain pay block with the money rows. The
			// total adds the bonus back to the amount due. Cost 149.5 with bonus 30 gives 120 due
			// and a total of 150. After clamping, cost 20 with bonus 50 gives 0 due but a total of
			// 50.
			if (hasBonus || item.isCashless) {
				iPayCont.setVisibility(View.GONE);
				moneyContainer.setVisibility(View.VISIBLE);
				nalValue.setText(MoneyFormatter.formatCurrency(getActivity(), "", cost));
				if (hasBonus) {
					bonusContainer.setVisibility(View.VISIBLE);
					totalContainer.setVisibility(View.VISIBLE);
					BigDecimal total = cost.add(BigDecimal.valueOf(item.payWithBonuses));
					bonusValue.setText("" + (BigDecimal.valueOf(item.payWithBonuses).setScale(0, RoundingMode.HALF_UP)));
					totalValue.setText(MoneyFormatter.formatCurrency(getActivity(), MoneyFormatter.roundMoney(total)));
				} else {
					bonusContainer.setVisibility(View.GONE);
					totalContainer.setVisibility(View.GONE);
				}
			} else {
				iPayCont.setVisibility(View.VISIBLE);
				// tariffInfo is used without a null check, so it must be set for cash orders that
				// have no bonus.
				String shortName = item.tariffInfo.shortName;
				if (shortName != null && shortName.length() != 0) {
					ioFareShortName.setVisibility(View.VISIBLE);
					ioFareShortName.setText(shortName);
				} else {
					ioFareShortName.setVisibility(View.GONE);
				}
				moneyContainer.setVisibility(View.GONE);

			}
			// Only statuses 7 and 1 stay on this screen. Any other status hands off to the order
			// screen, but the payment block above has already run for it.
			if (item.status != 7 && item.status != 1) {
				((ActivityWork) getActivity()).showOrder(orderId);
				return;
			}
			// Status 1 combined with stageShown leaves for the orders tabs, called with argument
			// 3, instead of rendering.
			if (item.status == 1 && stageShown) {
				((ActivityWork) getActivity()).showOrdersTabs(3);
				return;
			}
			// Header precedence is key, then radar, then isPreorder, then isCashless, then the default;
			// the first match wins.
			if (item.hasKey()) {
				toolbarTitle.setText(R.string.order_info_autooffer);
				toolbarTitle.setTextColor(getColor2(R.color.text_white));
				toolbar.setBackgroundResource(R.color.bg_danger);
				oiTab1Line.setBackgroundColor(getColor2(R.color.night_button_primary));
			} else if (radar) {
				toolbarTitle.setText(R.string.order_info_radar);
				toolbarTitle.setTextColor(getColor2(R.color.text_white));
				toolbar.setBackgroundResource(R.color.bg_blue);
				oiTab1Line.setBackgroundColor(getColor2(R.color.night_button_primary));
			} else if (item.isPreorder) {
				toolbarTitle.setText(R.string.order_info_preorder);
				toolbarTitle.setTextColor(getColor2(R.color.text_white));
				toolbar.setBackgroundResource(R.color.bg_extra);
				oiTab1Line.setBackgroundColor(getColor2(R.color.night_button_primary));
			} else if (item.isCashless) {
				toolbarTitle.setText(R.string.order_info_cashless);
				toolbarTitle.setTextColor(getColor2(R.color.text_white));
				toolbar.setBackgroundResource(R.color.bg_extra);
				oiTab1Line.setBackgroundColor(getColor2(R.color.night_button_primary));
				// Only the cashless header recolours both tab texts. The other coloured headers
				// leave the tab text colours as they were, and the default header sets only the
				// first tab's text.
				oiTab1Text.setTextColor(getColor2(R.color.text_white));
				oiTab2Text.setTextColor(getColor2(R.color.bg_disabled_day));
			} else {
				// The default header has a transparent background and picks the day or night text
				// colour through selectByScreenItem.
				toolbar.setBackgroundColor(Color.TRANSPARENT);
				int color = getColor2(App.appSettings.selectByScreenItem(R.color.text_main, R.color.night_text_main));
				toolbarTitle.setTextColor(color);
				toolbarTitle.setText(R.string.order_info_header_order);
				oiTab1Text.setTextColor(color);
				oiTab1Line.setBackgroundColor(getColor2(R.color.button_primary));
			}

			OrderState orderState = ServiceLocator.getDataStore().orders.findOrder(orderId);
			if (orderState != null) {
				double distance = orderState.distance;

				// Tariff type 2 hides the distance to the start entirely. For other types a
				// distance of exactly 0 shows "--", and any other value is narrowed to float and
				// formatted with one decimal.
				if (orderState.getTariffType() == 2) {
					ioDistanceToStart.setVisibility(View.GONE);
					ioDistanceToStartKm.setVisibility(View.GONE);
					ioDistanceToStartIcon.setVisibility(View.GONE);
				} else {
					ioDistanceToStart.setVisibility(View.VISIBLE);
					ioDistanceToStartKm.setVisibility(View.VISIBLE);
					ioDistanceToStartIcon.setVisibility(View.VISIBLE);
					if (distance == 0) {
						ioDistanceToStart.setText("--");
					} else {
						ioDistanceToStart.setText(MoneyFormatter.formatOneDecimal((float) distance));
					}
				}
			}

			OrderState order = ServiceLocator.getDataStore().orders.findOrder(orderId);
			if (order != null) {
				if (order.isPreorder) {
					String timeText = order.timeText;
					String dateTimeText = order.dateTimeText;

					// timeText is preferred over dateTimeText. If both are null, the label keeps its earlier
					// text but is still made visible.
					if (timeText != null) {
						ioPreTime.setText(timeText);
					} else if (dateTimeText != null) {
						ioPreTime.setText(dateTimeText);
					}

					ioPreTime.setVisibility(View.VISIBLE);
					ioPreTimeIcon.setVisibility(View.VISIBLE);
				} else {
					ioPreTime.setVisibility(View.GONE);
					ioPreTimeIcon.setVisibility(View.GONE);
				}

				OrderState orderTimeToSet = ServiceLocator.getDataStore().orders.findOrder(orderId);
				if (orderTimeToSet != null) {

					// установка подписи времени до
					if (orderTimeToSet.isPreorder) {
						ioPreTimeComment.setVisibility(View.VISIBLE);

						// The time until the pre-order is floored to whole seconds and clamped at
						// zero. It is then shown in the largest non-zero unit, rounded to the
						// nearest day or hour but truncated for minutes. For example, 37 hours
						// gives (37 + 12) / 24 = 2 days, 100 minutes gives (100 + 30) / 60 = 2
						// hours, 23 h 45 min gives 24 hours, and 59 seconds shows 0 minutes.
						long orderTime = orderTimeToSet.orderTime.getMillis();
						long now = ServiceLocator.getDataStore().config.getMillisSinceSync();

						long diff = orderTime - now;
						if (diff < 0) {
							diff = 0;
						}
						int seconds = (int) (diff / 1000);
						int minutes = seconds / 60;
						int hours = minutes / 60;
						int days = hours / 24;

						if (days > 0) {
							days = (hours + 12) / 24;
							ioPreTimeComment.setText(String.format(getString(R.string.order_info_timeto_d), days));
						} else if (hours > 0) {
							minutes += 30;
							hours = minutes / 60;
							ioPreTimeComment.setText(String.format(getString(R.string.order_info_timeto_h), hours));
						} else {
							ioPreTimeComment.setText(String.format(getString(R.string.order_info_timeto_m), minutes));
						}
					} else {
						ioPreTimeComment.setVisibility(View.GONE);
					}
				}
			}

			OrderState itemToSet = ServiceLocator.getDataStore().orders.findOrder(orderId);
			if (itemToSet != null) {
				// The full cost appears only once the check is complete; until then the by-way
				// text is shown instead.
				ioTotalCost.setText(itemToSet.isCheckComplete() ?
						MoneyFormatter.formatCurrency(getActivity(), MoneyFormatter.toMoney(itemToSet.cost)) :
						getString(R.string.order_info_by_way));
				ioBeznalHeader.setVisibility(itemToSet.isCashless ? View.VISIBLE : View.GONE);
				ioTarifBeznalIcon.setVisibility(itemToSet.isCashless ? View.VISIBLE : View.GONE);
				ioButtonBuy.setBackgroundResource(itemToSet.isCashless ? R.drawable.button_cashless : R.drawable.button_green);
				ioTotalCost.setTextColor(getColor2(itemToSet.isCashless ? R.color.bg_extra : R.color.text_comment));
				ioPayTitle.setText(itemToSet.isCashless ? R.string.order_pay_cashless : R.string.order_pay_cash);

				// updateConfirmTimer also toggles this button's visibility for status 7, keyed and
				// radar orders, so what is set here can change on the next tick.
				if (itemToSet.status == 7) {
					if (itemToSet.isWaitingExpired()) {
						ioButtonBuy.setText(R.string.order_info_confirm_button);
						// For status 7 the button appears only after the wait has expired.
						ioButtonBuy.setVisibility(View.VISIBLE);
					} else {
						ioButtonBuy.setVisibility(View.GONE);
					}
				} else if (itemToSet.hasKey()) {
					ioButtonBuy.setText(R.string.order_info_confirm_button);
					ioButtonBuy.setVisibility(View.VISIBLE);
				} else {
					ioButtonBuy.setVisibility(View.VISIBLE);
					if (itemToSet.isWaiting) {
						ioButtonBuy.setText(R.string.order_info_reserv_button);
					} else if (ServiceLocator.getDataStore().isOnShift()) {
						if (itemToSet.priceMin != null) {
							ioButtonBuy.setText(MoneyFormatter.formatPercent(getString(R.string.order_info_buy_for) + " ", itemToSet.priceMin));
						} else if (itemToSet.priceLimit != null) {
							// priceMin wins over priceLimit, and priceLimit passes through
							// floatValue before toMoney, so it carries only float precision.
							ioButtonBuy.setText(MoneyFormatter.formatCurrency(getActivity(), getString(R.string.order_info_buy_for) + " ", MoneyFormatter.toMoney(itemToSet.priceLimit.floatValue())));
						} else {
							ioButtonBuy.setText(R.string.order_info_buy);
						}
					} else {
						ioButtonBuy.setText(getString(R.string.order_info_begin_shift));
					}
				}

				// The button reads "cancel" for status 7 or keyed orders and "back" otherwise; the
				// back form is hidden unless the config allows unbooking.
				ioButtonCancel.setText((itemToSet.status == 7 || itemToSet.hasKey()) ? R.string.order_cancel : R.string.button_back);
				ioButtonCancel.setVisibility(itemToSet.status == 7 || itemToSet.hasKey() || ServiceLocator.getDataStore().config.isUnbookAllowed() ? View.VISIBLE : View.GONE);
			}

			// Both lists are cleared and rebuilt on every render, so repeated updates never stack
			// rows.
			updateAddressList();
			updateCashLists();
		}
	}

	/**
	 * Builds one row per route point. The first point gets the first flag, and the last point gets
	 * the last flag only when there are at least two. A single point gets an extra empty last row.
	 * With no points the list stays empty and the driver note keeps its earlier visibility.
	 * segments must not be null.
	 */
	private void updateAddressList() {
		OrderState order = ServiceLocator.getDataStore().orders.findOrder(orderId);
		if (order != null) {
			List<RoutePoint> routePointsToSet = order.segments;

			ioAddressList.removeAllViews();
			if (routePointsToSet.size() != 0) {

				for (int i = 0; i < routePointsToSet.size(); i++) {
					RoutePoint rp = routePointsToSet.get(i);

					HOrderInfoAddress2 addressView = new HOrderInfoAddress2(ioAddressList, rp, i != 0 && i == routePointsToSet.size() - 1, i == 0);
					ioAddressList.addView(addressView.rootView);
				}

				// если не задана точка B
				if (routePointsToSet.size() == 1) {
					HOrderInfoAddress2 point2 = new HOrderInfoAddress2(ioAddressList, null, true, false);
					ioAddressList.addView(point2.rootView);
				}

				if (order.driverNote != null && !order.driverNote.isEmpty()) {
					ioComment.setVisibility(View.VISIBLE);
					ioCommentText.setText(order.driverNote);
				} else {
					ioComment.setVisibility(View.GONE);
				}
			}
		}
	}

	/**
	 * Drives the countdown for keyed, status 7 and radar orders, checked in that precedence: key
	 * first, then radar. The first timeleft value is the remaining time for keyed and radar orders
	 * and the time elapsed since start for status 7. If it is negative, the bar and buy button are
	 * hidden; a keyed order then clears the current order and re-renders, and a radar fragment
	 * removes itself.
	 */
	final void updateConfirmTimer() {
		OrderState order = ServiceLocator.getDataStore().orders.findOrder(orderId);
		if (order != null) {
			if (order.status == 7 || order.hasKey() || radar) {
				long timeleft;
				if (order.hasKey()) {
					timeleft = order.offerDeadline - ServiceLocator.getDataStore().config.getMillisSinceSync();
				} else if (radar) {
					timeleft = 30 * 1000 - (System.currentTimeMillis() - createdTime);
				} else {
					timeleft = ServiceLocator.getDataStore().config.getMillisSinceSync() - (order.getStartMillis());
				}

				if (timeleft >= 0) {
					ioConfirm.setVisibility(View.VISIBLE);
					ioButtonBuy.setVisibility(View.VISIBLE);
					long period;
					if (order.hasKey()) {
						period = order.offerDuration;
					} else if (radar) {
						period = 30 * 1000;
					} else {
						period = order.getWaitMillis();
					}
					if (order.hasKey() || radar) {
						// Turns remaining time into elapsed time, so all three modes continue with
						// elapsed time against period. For example, a radar fragment created 12 s
						// ago has timeleft 18000 and period 30000, which gives 12000 elapsed,
						// progress 0.4 × 1000 = 400 and the label 00:00:18.
						timeleft = period - timeleft;
					}
					float t = 0;
					if (timeleft > 0) {
						t = ((float) timeleft / period);
					}
					if (t > 1) {
						t = 1;
					}
					// Progress runs on a 0 to 1000 scale, with the fraction clamped to between 0
					// and 1 just above.
					ioConfirmProgressbar.setProgress((int) (t * 1000f));

					long remaining = period - timeleft;
					int seconds = (int) ((remaining < 0 ? 0 : remaining) / 1000);
					int minutes = seconds / 60;
					int hours = minutes / 60;
					// Formats the remaining time as HH:MM:SS with two digits each; hours wrap at
					// 100, so 100 hours show as 00.
					String time = "" + ((hours % 100) / 10) + (hours % 10) + ':' + ((minutes % 60) / 10) + (minutes % 60 % 10)
							+ ':' + (seconds % 60 / 10) + (seconds % 60 % 10);
					ioConfirmTime.setText(time);

					if (order.hasKey()) {
						if (confirmStage == 0) {
							ServiceLocator.getSoundPlayer().playSound(2, false);
							confirmStage = 1;
						} else if (confirmStage == 1) {
							// For keyed orders timeleft is elapsed time at this point, so the
							// second sound plays on the first tick with at least 10 seconds of the
							// offer gone.
							if (timeleft >= 10 * 1000) {
								ServiceLocator.getSoundPlayer().playSound(3, false);
								confirmStage = 2;
							}
						}
					}

				} else {
					ioConfirm.setVisibility(View.GONE);
					ioButtonBuy.setVisibility(View.GONE);
					if (order.hasKey()) {
						// если время на принятие истекло
						ServiceLocator.getDataStore().orders.clearCurrent();
						// Re-renders right after clearCurrent, so the screen reflects whatever the
						// store now holds for this id.
						updateOrderView();
					} else if (radar) {
						ActivityWork activity = (ActivityWork) getActivity();
						// getActivity returns null when the fragment is not attached, so removal
						// is skipped in that case.
						if (activity != null) {
							activity.removeFragment(this);
						}
					}
				}
			} else {
				ioConfirm.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Rebuilds the extra-payment rows from order.options and one main row for the remainder.
	 * Option rows always pass false, while the main row passes order.isCashless. When the check is
	 * not complete, mainCash starts at 0 and any priced option makes it negative, so no main row
	 * appears. A null or empty options list hides only the extra header.
	 */
	private void updateCashLists() {

		OrderState order = ServiceLocator.getDataStore().orders.findOrder(orderId);
		if (order != null) {
			// The main row starts from the full cost only when the check is complete, otherwise
			// from 0. Each stop's price is subtracted, and the row is shown only if the remainder
			// is positive. For example, cost 500 with options of 100 and 50 leaves 350.
			float mainCash = order.isCheckComplete() ? order.cost : 0;
			// для начала устанавливаем доп. оплату
			// и вычитаем её сумму из общей
			ioSecondCashList.removeAllViews();
			if (order.options != null && order.options.size() != 0) {
				ioSecondCashListHeader.setVisibility(View.VISIBLE);
				for (OrderOption option : order.options) {
					final HOrderOption optionCash = new HOrderOption(ioSecondCashList, option, false, null);
					ioSecondCashList.addView(optionCash.view);
					mainCash -= option.cost;
				}
			} else {
				ioSecondCashListHeader.setVisibility(View.GONE);
			}

			ioMainCashList.removeAllViews();
			if (mainCash > 0) {
				ioMainCashListHeader.setVisibility(View.VISIBLE);
				// задаём основное поле
				final HOrderOption mainOption = new HOrderOption(ioMainCashList, new OrderOption(-1, getString(R.string.order_info_path), mainCash), order.isCashless, null);
				ioMainCashList.addView(mainOption.view);
			} else {
				ioMainCashListHeader.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		// Stops pending and future runs of the refresh task; a cancelled Timer cannot be scheduled
		// again, so onResume always creates a new one.
		timer.cancel();
		timer = null;
	}

	@Override
	public void onResume() {
		super.onResume();

		timer = new Timer();
		// The first tick comes after one second, so the direct call below fills in the countdown
		// at once. Fixed-rate scheduling runs missed ticks to catch up.
		timer.scheduleAtFixedRate(new RefreshTimerTask(this), 1000, 1000);

		updateConfirmTimer();
	}

	@Subscribe
	public void onBusUpdateOrderStatusResult(BusUpdateOrderStatusResult event) {
		updateOrderView();
	}

	@Subscribe
	public void onBusUpdateOrder(BusUpdateOrders event) {
		// Re-renders only when the update's ids include this order.
		if (event.ids.contains(orderId)) {
			updateOrderView();
		}
	}

	@Subscribe
	public void onBusOrderRemoved(BusOrderRemoved event) {
		if (event.orderId == orderId) {
			postBackPressed();
		}
	}

	@Override
	public final boolean isHandlingBack() {
		OrderState order = ServiceLocator.getDataStore().orders.findOrder(orderId);
		if (order != null && order.hasKey()) {
			return true;
		} else if (ioCancelPanel.getVisibility() == View.VISIBLE) {
			ioCancelPanel.setVisibility(View.GONE);
			return true;
		}
		return super.isHandlingBack();
	}
}
