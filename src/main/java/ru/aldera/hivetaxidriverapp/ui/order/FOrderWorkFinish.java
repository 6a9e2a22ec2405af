/*
 * Screen for finishing an order. The ride, and an optional continuation ride, arrive as JSON
 * arguments and are rebuilt in `onCreate` with their taximeter state. It holds a final `cost` that
 * starts at the ride's total and survives recreation through the saved state. A two-tab pager is
 * kept in step with its indicators. `updateActionButton` enables the confirm button only when
 * `cost` fits the configured cost-change mode. `completeOrder` sends the ride with any difference
 * between `cost` and the ride total as a driver price.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.InjectViews;

import com.aldera.lib.tariff.TaximeterFsmState;
import com.squareup.otto.Subscribe;

import java.math.BigDecimal;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.BusOrderRemoved;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.driver.CostChangeMode;
import ru.aldera.hivetaxidriverapp.driver.OrderState;
import ru.aldera.hivetaxidriverapp.network.WSOrderComplete;
import ru.aldera.hivetaxidriverapp.meter.Ride;
import ru.aldera.hivetaxidriverapp.ui.ActivityWork;
import ru.aldera.hivetaxidriverapp.ui.BaseFragment;
import ru.aldera.hivetaxidriverapp.ui.LayoutFragment;
import ru.aldera.hivetaxidriverapp.ui.views.ToolbarV1;
import ru.aldera.hivetaxidriverapp.utils.MoneyFormatter;

public class FOrderWorkFinish extends LayoutFragment
{
	/**
	 * The order must exist in the store, since its fields are read without a null check. Tariff,
	 * payment type, discount, prepayment, extra cost, options and cashless are copied onto the passed
	 * ride object itself before it is serialized.
	 */
	public static BaseFragment newInstance (final long orderId, final Ride ride, final Ride rideCont)
	{
		OrderState order = ServiceLocator.getDataStore().orders.findOrder (orderId);
		ride.tariffId = order.tariffInfo.id;
		ride.paymentType = order.paymentType;
		ride.discount = order.payWithBonuses;
		ride.prepayment = order.prepayment;
		ride.extraCost = order.extraCost;
		ride.options = order.options;
		ride.cashless = order.isCashless;
		
		// fsmState travels as a separate serializable argument and is put back onto the ride in
		// onCreate.
		return new FOrderWorkFinish().withLongArg ("id", orderId).withStringArg ("ride", ride.toJson2()).withSerializableArg("rideMoney", ride.fsmState).withStringArg ("rideCont", rideCont != null ? rideCont.toJson2() : null).withSerializableArg("rideContMoney", rideCont != null ? rideCont.fsmState : null).withIntArg ("viewId", R.layout.f_order_work_finish_tabs);
	}
	
	long orderId;
	Ride ride;
	Ride rideContinuation;
	/**
	 * Read by `updateActionButton` and `completeOrder`. It is compared with `compareTo`, so 300.0
	 * and 300 count as equal.
	 */
	public BigDecimal cost;
	
	@Override
	public void onCreate (final Bundle bundle)
	{
		super.onCreate (bundle);

		this.orderId = getArguments().getLong ("id");
		// The JSON form does not carry `fsmState`, so it is put back from its own serializable
		// argument.
		this.ride = Ride.fromJson3 (getArguments().getString ("ride"));
		this.ride.fsmState = (TaximeterFsmState)getArguments().getSerializable("rideMoney");
		
		// The continuation ride is only rebuilt when its argument key exists. Otherwise
		// `rideContinuation` stays null and is sent as null.
		if (getArguments().containsKey ("rideCont"))
		{
			this.rideContinuation = Ride.fromJson3 (getArguments().getString ("rideCont"));
			this.rideContinuation.fsmState = (TaximeterFsmState)getArguments().getSerializable("rideContMoney");
		}
		
		// On first creation `cost` is the ride total. On recreation it comes from the value saved
		// in `onSaveInstanceState`, so an edited cost is kept.
		if (bundle == null)
			this.cost = this.ride.getTotal ();
		else
			this.cost = (BigDecimal)bundle.getSerializable("cost");
	}
	
	@Override
	public void onSaveInstanceState (Bundle bundle)
	{
		super.onSaveInstanceState (bundle);
		
		bundle.putSerializable("cost", this.cost);
	}
	
	FinishPagerAdapter pagerAdapter;
	
	@Override
	public void onActivityCreated (final Bundle bundle)
	{
		super.onActivityCreated (bundle);
		
		View view = getView ();
		view.setDrawingCacheEnabled(true);
		
		toolbar.setHeader (getString (R.string.owf_header));
		
		this.pagerAdapter = new FinishPagerAdapter (this, getChildFragmentManager ());
		
		this.owfTabsViewpager.setAdapter (this.pagerAdapter);
		this.owfTabsViewpager.setOffscreenPageLimit (0);
		this.owfTabsViewpager.addOnPageChangeListener (new FinishPageChangeListener (this));
		
		// Item 500000 % 2 = 0, so the screen opens on the first tab.
		owfTabsViewpager.setCurrentItem(500000, false);				// установим начальную страницу
		updateTabs ();
		updateActionButton ();
	}
	
	@Override
	public void onDestroyView()
	{
		// Takes the toolbar off the app bus before the view is torn down.
		App.bus.unregister(toolbar);
		super.onDestroyView();
	}
	
	@InjectView (R.id.owf_action_button)
	TextView owfActionButton;
	
	public final void updateActionButton ()
	{
		boolean available = true;
		
		CostChangeMode mode = ServiceLocator.getDataStore().config.getCostChangeMode();
		
		// An unlimited-cost ride or mode `NO` skips every check, so the button stays enabled.
		if (this.ride.costUnlimited || mode.equals (CostChangeMode.NO))
		{
			// Изменение стоимости не ограничено
		}
		else
		{
			// Получим сумму со счетчика
			BigDecimal meterCost = this.ride.getOrderTotal();
			
			// Получим базовую стоимость
			BigDecimal minCost = this.ride.getTotal ();
			
			// Example with meter 250 and total 300. Under `YES`, a cost of 240 is refused. Under
			// `ONLY_LESS`, 280 passes while 240 and 310 fail. Under the remaining mode, anything
			// below 300 fails.
			if (mode.equals (CostChangeMode.YES))
			{
				// Не меньше, чем со счетчика
				if (this.cost.compareTo (meterCost) < 0)
					available = false;
			}
			else if (mode.equals (CostChangeMode.ONLY_LESS))
			{
				// Не меньше, чем со счетчика, и не больше базовой стоимости
				if ((this.cost.compareTo (meterCost) < 0) || (this.cost.compareTo (minCost) > 0))
					available = false;
			}
			else
			{
				// Не меньше базовой стоимости
				if (this.cost.compareTo (minCost) < 0)
					available = false;
			}
		}
		
		this.owfActionButton.setEnabled (available);
		// Disabled shows as half-transparent white (alpha 0x80).
		this.owfActionButton.setTextColor (available ? Color.WHITE : 0x80FFFFFF);
	}
	
	@InjectViews ({R.id.owf_tabs_indicator1, R.id.owf_tabs_indicator2})
	View[] tabIndictors;
	
	@InjectViews ({R.id.owf_tabs_name1, R.id.owf_tabs_name2})
	TextView[] tabNames;
	
	@InjectView (R.id.owf_tabs_viewpager)
	ViewPager owfTabsViewpager;
	
	@InjectView (R.id.owf_toolbar)
	ToolbarV1 toolbar;
	
	final static int pageCount = 2;
	
	final void updateTabs ()
	{
		// Example: item 500001 % 2 = 1 selects the second tab.
		int selected = this.owfTabsViewpager.getCurrentItem() % pageCount;
		tabIndictors[0].setVisibility ((selected == 0) ? View.VISIBLE : View.INVISIBLE);
		tabIndictors[1].setVisibility ((selected == 1) ? View.VISIBLE : View.INVISIBLE);
		
		// set color
		int colorOn = App.appSettings.selectByScreenItem(R.color.text_main, R.color.night_text_main);
		int colorOff = App.appSettings.selectByScreenItem(R.color.text_secondary, R.color.night_text_secondary);
		
		tabNames[0].setTextColor(getColor2((selected == 0) ? colorOn : colorOff));
		tabNames[1].setTextColor(getColor2((selected == 1) ? colorOn : colorOff));
	}
	
	// по кнопке «Назад» возвращаемся к заказу
	@Override
	public final boolean isHandlingBack ()
	{
		((ActivityWork)getActivity()).showOrder(orderId);
		
		// Back is always consumed here and returns to the order screen.
		return true;
	}
	
	@Subscribe
	public void onBusOrderRemoved (final BusOrderRemoved event)
	{
		if (event.orderId == orderId)
			((ActivityWork) getActivity()).removeFragment (this);
	}
	
	public final void completeOrder ()
	{
		((ActivityWork)getActivity()).showProgress ();
		
		// Example: a cost of 350 with a total of 300 sends 50. An equal cost gives zero and sends
		// null, meaning no driver price.
		BigDecimal driverPrice = MoneyFormatter.roundMoney (cost.subtract (ride.getTotal ()));
		
		if (driverPrice.compareTo (BigDecimal.ZERO) == 0)
			driverPrice = null;
		
		WSOrderComplete.request (this.orderId, ride, rideContinuation, driverPrice);
	}
	
	// установка поправочного коэффициента
	public final void setExtraCost (float value)
	{
		// Zero is stored as null, and any other value replaces the extra cost copied from the
		// order in `newInstance`.
		ride.extraCost = value != 0 ? value : null;
	}
}
