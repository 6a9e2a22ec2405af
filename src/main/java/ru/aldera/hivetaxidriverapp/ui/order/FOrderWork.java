/*
 * Screen for an order in progress. It looks up the order's `OrderState` by the id given in the
 * arguments, then uses the status to set the action button text, the navigation icon, the toolbar
 * header and whether the cancel button shows. Statuses 1 and 4 (or a missing order) hand off to
 * other screens instead. A two-tab `ViewPager` is kept in step with the tab indicators by
 * `updateTabs`. Bus events refresh the state or remove the screen. While resumed, a one-second
 * `Timer` runs `WorkTimerTask`. The action button sends an arrived or underway request depending
 * on the status.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.location.Location;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import java.util.Timer;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.BusOrderRemoved;
import ru.aldera.hivetaxidriverapp.bus.BusUpdateOrderStatusResult;
import ru.aldera.hivetaxidriverapp.bus.BusUpdateOrders;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.driver.OrderState;
import ru.aldera.hivetaxidriverapp.network.WSOrderArrived;
import ru.aldera.hivetaxidriverapp.network.WSOrderUnderway;
import ru.aldera.hivetaxidriverapp.ui.ActivityWork;
import ru.aldera.hivetaxidriverapp.ui.LayoutFragment;
import ru.aldera.hivetaxidriverapp.ui.views.ToolbarV1;

/*
 * ***************************************************************************************************************
 *
 * Экран заказа в работе: два таба и кнопка смены статуса заказа.
 *
 * ***************************************************************************************************************
 */
public class FOrderWork extends LayoutFragment
{
	/**
	 * Stores the order id under "id", which `onCreate` reads back into `orderId`.
	 */
	public static LayoutFragment newInstance (final long id)
	{
		return new FOrderWork().withLongArg ("id", id).withIntArg ("viewId", R.layout.f_order_work_tabs);
	}
	
	WorkPagerAdapter pagerAdapter;
	long orderId;
	/**
	 * Divisor that maps the pager's large item index to a tab index. It matches the two entries in
	 * `tabIndictors` and `tabNames`.
	 */
	int pageCount = 2;
	
	// Начальная страница: первый таб или второй
	boolean startOnFirstPage = false;
	
	// The tab listeners pick their pager range by this; the pager itself is not cyclic.
	boolean cyclic = false;
	
	@Override
	public void onCreate (final Bundle bundle)
	{
		super.onCreate (bundle);
		
		this.orderId = getArguments().getLong ("id");
	}
	
	@InjectView (R.id.order_work_tabs_viewpager)
	ViewPager mViewPager;
	
	@InjectView (R.id.order_work_action_button)
	TextView orderWorkActionButton;
	
	@InjectView (R.id.order_work_toolbar)
	ToolbarV1 toolbar;
	
	@InjectView (R.id.order_work_cancel_button)
	TextView orderWorkCancelButton;
	
	@InjectView (R.id.order_cancel)
	FrameLayout orderCancel;
	
	@Override
	public void onActivityCreated (final Bundle bundle)
	{
		super.onActivityCreated (bundle);
		
		toolbar.setHeader("");
		// Runs before the adapter is set up. For a missing order or status 1 or 4 it navigates
		// away and returns without touching the other views.
		refreshOrderState();
		
		pagerAdapter = new WorkPagerAdapter (this, getChildFragmentManager());
		mViewPager.setAdapter(pagerAdapter);
		// The support `ViewPager` raises limits below 1 to 1, so neighbouring pages are still
		// kept.
		mViewPager.setOffscreenPageLimit(0);
		
		mViewPager.addOnPageChangeListener(new WorkPageChangeListener (this));
		
		// Starts far from index zero. With `pageCount` 2, item 300000 gives tab 0 and item 500001
		// gives tab 1.
		this.mViewPager.setCurrentItem(this.startOnFirstPage ? 300000 : 500001, false);
		updateTabs();
	}
	
	@Override
	public void onViewStateRestored (Bundle bundle)
	{
		super.onViewStateRestored (bundle);
		
		// Reapplies the start position after state restore, so any saved pager position is
		// replaced by the start one.
		mViewPager.setCurrentItem(this.startOnFirstPage ? 300000 : 500001, false);
		updateTabs();
	}
	
	@InjectViews ({R.id.order_work_tabs_indicator1, R.id.order_work_tabs_indicator2})
	View[] tabIndictors;
	
	@InjectViews ({R.id.order_work_tabs_name1, R.id.order_work_tabs_name2})
	TextView[] tabNames;
	
	final void updateTabs ()
	{
		int fakePosition = mViewPager.getCurrentItem();
		// Example: current item 500001 gives 500001 % 2 = 1. Indicator 1 is shown, indicator 0 is
		// hidden, and name 1 gets the main color.
		final int selected = fakePosition % this.pageCount;
		tabIndictors[0].setVisibility ((selected == 0) ? View.VISIBLE : View.INVISIBLE);
		tabIndictors[1].setVisibility ((selected == 1) ? View.VISIBLE : View.INVISIBLE);
		
		// set color
		int colorOn = App.appSettings.selectByScreenItem(R.color.text_main, R.color.night_text_main);
		int colorOff = App.appSettings.selectByScreenItem(R.color.text_secondary, R.color.night_text_secondary);
		
		tabNames[0].setTextColor (getColor2 ((selected == 0) ? colorOn : colorOff));
		tabNames[1].setTextColor (getColor2 ((selected == 1) ? colorOn : colorOff));
	}
	
	private void refreshOrderState ()
	{
		OrderState order = ServiceLocator.getDataStore().orders.findOrder(this.orderId);
		
		// Only a non-null order whose status is neither 1 nor 4 gets past these checks.
		// `updateCancelButton` relies on that, because it reads the order without a null check.
		if (order == null || order.status == 1)
		{
			((ActivityWork) getActivity()).showOrdersTabs(1);
			return;
		}
		if (order.status == 4)
		{
			((ActivityWork) getActivity()).showOrder (orderId);
			return;
		}
		
		updateCancelButton();
		
		final ImageView navi = toolbar.getOrderInfoNavi();
		// A new listener replaces the previous one on each refresh.
		navi.setOnClickListener(new NaviClickListener(this));
		
		// Текст кнопки действия и видимость иконки зависят от статуса заказа
		switch (order.status)
		{
			case 2:
			{
				orderWorkActionButton.setText (R.string.orderStatusesAtLocation);
				navi.setVisibility (View.VISIBLE);
				break;
			}
			
			case 3:
			{
				orderWorkActionButton.setText (R.string.orderStatusesWork);
				navi.setVisibility (View.VISIBLE);
				break;
			}
			
			// Statuses other than 2 and 3 hide the icon and leave the button text as it was.
			default:
			{
				navi.setVisibility (View.GONE);
			}
		}
		
		// Заголовок тулбара также зависит от статуса
		OrderState orderState = ServiceLocator.getDataStore().orders.findOrder (orderId);
		
		// Only statuses 2 and 3 set a header. Any other status keeps the current header.
		if (orderState != null)
		{
			if (orderState.status == 2)
			{
				toolbar.setHeaderResource (R.string.order_work_header_go);
			}
			
			if (orderState.status == 3)
			{
				toolbar.setHeaderResource (R.string.order_work_header_wait);
			}
		}
	}
	
	private void updateCancelButton()
	{
		OrderState orderState = ServiceLocator.getDataStore().orders.findOrder(this.orderId);
		// The order must exist. For status 2, cancelling depends only on the config's unbook flag.
		boolean canCancel = orderState.status == 2 && ServiceLocator.getDataStore().config.isUnbookAllowed();
		
		// For status 3, cancelling opens once the reject-wait period has passed since
		// `indicateTime`. Example: a wait of 300 s and `indicateTime` T ms show the button once
		// `getMillisSinceSync()` exceeds T + 300000.
		canCancel = canCancel || (orderState.status == 3 && (ServiceLocator.getDataStore().config.getRejectWaitSeconds() * 1000 + orderState.indicateTime.getMillis() < ServiceLocator.getDataStore().config.getMillisSinceSync()));
		
		orderWorkCancelButton.setVisibility (canCancel ? View.VISIBLE : View.GONE);
	}
	
	@Subscribe
	public void onBusOrderRemoved (final BusOrderRemoved event)
	{
		// Events for other orders are ignored.
		if (event.orderId == this.orderId)
			((ActivityWork) getActivity()).removeFragment (this);
	}
	
	// ***************************************************************************************************************
	// Обработчики нажатий
	
	@OnClick (R.id.order_work_action_button)
	public final void onAcceptButtonClicked ()
	{
		// A click while the order is missing from the store does nothing.
		final OrderState order = ServiceLocator.getDataStore().orders.findOrder (this.orderId);
		if (order == null)
			return;
		
		switch (order.status)
		{
			case 2:
			{
				// Отметить прибытие можно, только находясь рядом с заказчиком
				boolean isArriveAvailable = true;
				
				// If the order is gone by this lookup, arrival is refused and the toast is shown.
				final OrderState orderState = ServiceLocator.getDataStore().orders.findOrder (this.orderId);
				if (orderState != null)
				{
					Location myLocation = ServiceLocator.getLocationHelper().lastLocation;
					// With no location, or one older than one hour (3600000 ms), the distance
					// check is skipped and arrival stays allowed.
					if (myLocation != null && ((System.currentTimeMillis() - myLocation.getTime()) <= (60 * 60 * 1000))) // Если доступны и не старше часа
					{
						// Only orders whose first point is a street address (type 7) are
						// distance-checked, and any other type allows arrival.
						if (orderState.getFirstSegmentId() == 7)
						{
							// Координаты заказчика: [0] - долгота, [1] - широта
							final float[] coords = orderState.getCoordinates();
							final Location clientLocation;
							if (coords == null)
							{
								clientLocation = null;
							}
							else
							{
								clientLocation = new Location ("");
								clientLocation.setLatitude (coords[1]);
								clientLocation.setLongitude (coords[0]);
							}
							
							// Если координаты заказчика не известны - значит можно перейти
							if (clientLocation != null)
							{
								// `Location.distanceTo` gives metres.
								final float dist = myLocation.distanceTo (clientLocation);
								
								// Минимальное расстояние можно не задавать, тогда можно переходить где угодно
								final float minDist = ServiceLocator.getDataStore().config.getMaxWaitingDistance();
								
								// Zero disables the limit. Otherwise the distance must be strictly
								// below it. Example: limit 200, distance 200 gives a refusal,
								// while 199.5 passes.
								if (minDist != 0)
									if (!(dist < minDist))
										isArriveAvailable = false;
							}
						}
					}
				}
				else
				{
					isArriveAvailable = false;
				}
				
				if (isArriveAvailable)
				{
					((ActivityWork)getActivity()).showProgress();
					
					// The reply is not read here. The screen is refreshed when a
					// `BusUpdateOrderStatusResult` arrives.
					WSOrderArrived.request (this.orderId);
				}
				else
				{
					showToast (getString (R.string.you_are_so_far));
				}
				
				break;
			}
			
			case 3:
			{
				((ActivityWork)getActivity()).showProgress();
				
				WSOrderUnderway.request(this.orderId);
				
				break;
			}
			
			// Any other status opens the order screen instead of sending a request.
			default:
			{
				((ActivityWork)getActivity()).showOrder(this.orderId);
				
				break;
			}
		}
	}
	
	// обрабатывает ответ на запрос статуса
	@Subscribe
	public void onBusUpdateOrderStatusResult (final BusUpdateOrderStatusResult event)
	{
		// Refreshes on every status result, whichever order it concerns.
		refreshOrderState ();
	}
	
	@Subscribe
	public void onBusUpdateOrders (final BusUpdateOrders event)
	{
		if (event.ids.contains (this.orderId))
		{
			refreshOrderState ();
		}
	}
	
	/**
	 * Exists only between `onResume` and `onPause`. Its tasks run on the `Timer`'s own background
	 * thread.
	 */
	Timer timer;
	
	@Override
	public void onPause()
	{
		super.onPause();
		// Assumes `onResume` created the timer. A cancelled `Timer` cannot be reused, so a new one
		// is made on each resume.
		this.timer.cancel();
		this.timer = null;
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		
		this.timer = new Timer();
		// First run after 1000 ms, then every 1000 ms. The direct call below makes the cancel
		// button correct before the first tick.
		this.timer.scheduleAtFixedRate(new WorkTimerTask(this), 1000, 1000);
		refreshWaitingCancel();
	}
	
	final void refreshWaitingCancel()
	{
		final OrderState order = ServiceLocator.getDataStore().orders.findOrder(this.orderId);
		if (order == null)
			return;
		
		// Only status 3 is rechecked, since only its cancel condition changes with time.
		if (order.status == 3)
			updateCancelButton();
	}
	
	// ***************************************************************************************************************
	// Кнопка «Назад» сначала закрывает панель отмены заказа
	
	@Override
	public final boolean isHandlingBack ()
	{
		// While the cancel panel is open, back closes it and consumes the press.
		if (this.orderCancel.getVisibility () == View.VISIBLE)
		{
			this.orderCancel.setVisibility (View.GONE);
			return true;
		}
		
		return super.isHandlingBack ();
	}
}
