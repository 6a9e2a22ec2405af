/*
 * Shows the driver's payment report for a fixed number of days, split into three tabs: all
 * payments, incoming (positive sum) and outgoing (negative sum). onActivityCreated builds the
 * adapter, registers the fragment and the adapter on the app bus, and calls updateTabs. updateTabs
 * highlights the selected tab and sends a report request whose id is kept in requestId. The reply
 * arrives as a BusReportPaymentCome event, and only the one matching requestId is filtered by the
 * current tab and handed to the adapter. Tab clicks clear the adapter and repeat the request;
 * onDestroyView unregisters both bus subscribers before the views are reset.
 */
package ru.aldera.hivetaxidriverapp.ui.money;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.BusReportPaymentCome;
import ru.aldera.hivetaxidriverapp.bus.HiveBus;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.network.WSReportPayments;
import ru.aldera.hivetaxidriverapp.network.models.WS_ReportDriverPayments;
import ru.aldera.hivetaxidriverapp.ui.BaseFragment;

/**
 * Страница финансов - список платежей
 */
public class FMoneyList extends BaseFragment
{
	/**
	 * Created in onActivityCreated, so it is null before then; the bus handler checks for that
	 * case.
	 */
	AMoneyList adapter;
	/**
	 * 0 means all payments, 1 positive sums only, 2 negative sums only; it is mirrored into
	 * adapter.selectedTab.
	 */
	int selectedTab = 0;

	@InjectView(R.id.money_stat_tab1) TextView moneyTab1;
	@InjectView(R.id.money_stat_tab2) TextView moneyTab2;
	@InjectView(R.id.money_stat_tab3) TextView moneyTab3;
	@InjectView(R.id.money_list) ListView statMoneyList;
	@InjectView(R.id.money_list_filter_copy) LinearLayout moneyListFilterCopy;

	/**
	 * Id returned by the latest WSReportPayments.request; replies carrying any other id are
	 * ignored, so a reply to an earlier request cannot overwrite the list after a tab switch.
	 */
	int requestId = 0;
	List<WS_ReportDriverPayments> pendingPayments = null;

	/**
	 * days is the report window, in days back from the current time.
	 */
	public static FMoneyList newInstance(int days)
	{
		FMoneyList f = new FMoneyList();
		Bundle args = new Bundle();
		// The day count is kept in the fragment arguments, which survive fragment recreation;
		// updateTabs reads it back on every request.
		args.putInt("timekoef", days);
		f.setArguments(args);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.f_statistic_money, container, false);
		ButterKnife.inject(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		// The fragment and the adapter both subscribe here and are unregistered in onDestroyView;
		// the adapter must exist before updateTabs sends a request, because the reply is written
		// into it.
		App.bus.register(this);
		adapter = new AMoneyList();
		App.bus.register(adapter);
		adapter.listener = new MoneyListCallbackHandler(this);
		statMoneyList.setAdapter(adapter);
		statMoneyList.setOnScrollListener(new MoneyListScrollListener(this));
		statMoneyList.setDivider(null);
		statMoneyList.setDividerHeight(0);
		updateTabs();
	}

	/**
	 * Refreshes the tab highlight and requests the payments of the last given number of days.
	 */
	final void updateTabs()
	{
		moneyTab1.setSelected(selectedTab == 0);
		moneyTab2.setSelected(selectedTab == 1);
		moneyTab3.setSelected(selectedTab == 2);
		// Unselected tabs use one of the two secondary text colors, chosen between the two
		// resource ids by appSettings.selectByScreenItem.
		int tabTextNeutralColor = getColor2(App.appSettings.selectByScreenItem(R.color.text_secondary, R.color.night_text_secondary));
		moneyTab1.setTextColor((selectedTab == 0) ? Color.WHITE : tabTextNeutralColor);
		moneyTab2.setTextColor((selectedTab == 1) ? Color.WHITE : tabTextNeutralColor);
		moneyTab3.setTextColor((selectedTab == 2) ? Color.WHITE : tabTextNeutralColor);

		adapter.selectedTab = selectedTab;

		Date dtNow = new Date();
		Date dtThen = new Date();

		long days = getArguments().getInt("timekoef");
		// The window ends at the time given by the config's getMillisSinceSync and starts days
		// earlier; with days = 7 it starts 604,800,000 ms before that.
		dtNow.setTime(ServiceLocator.getDataStore().config.getMillisSinceSync());
		// days is a long, so the product is computed in long. For example, 30 days gives
		// 2,592,000,000 ms, which is past the int range.
		dtThen.setTime(dtNow.getTime() - days*24*60*60*1000);

		String dtFormat = "yyyy-MM-dd'T'HH:mm:ssz";
		SimpleDateFormat sdf = new SimpleDateFormat(dtFormat, Locale.US);
		sdf.setTimeZone(ServiceLocator.getDataStore().config.getTimeZone());

		String dateNow = sdf.format(dtNow);
		// When the zone is printed as a GMT offset such as GMT+03:00, removing GMT leaves +03:00
		// after the seconds; a zone printed as UTC becomes Z.
		dateNow = dateNow.replace("GMT", "");
		dateNow = dateNow.replace("UTC", "Z");

		String dateThen = sdf.format(dtThen);
		dateThen = dateThen.replace("GMT", "");
		dateThen = dateThen.replace("UTC", "Z");

		// Replacing requestId makes any reply to an earlier request fail the id check in
		// onBusReportPaymentCome.
		requestId = WSReportPayments.request(dateThen, dateNow);
	}

	@Override
	public void onDestroyView()
	{
		// The bus subscribers are removed before ButterKnife.reset nulls the views, so no report
		// event reaches a fragment whose views are gone.
		HiveBus.postBusHideProgress();
		adapter.cancelCommentTimer();
		App.bus.unregister(this);
		App.bus.unregister(adapter);
		super.onDestroyView();
		ButterKnife.reset(this);
	}

	@OnClick(R.id.money_stat_tab1) public final void onTab1Clicked()
	{
		selectedTab = 0;
		adapter.selectedTab = selectedTab;
		// The adapter is emptied before the new request is sent; that request's reply then
		// replaces its payments.
		adapter.clearPayments();
		updateTabs();
	}

	@OnClick(R.id.money_stat_tab2) public final void onTab2Clicked()
	{
		selectedTab = 1;
		adapter.selectedTab = selectedTab;
		adapter.clearPayments();
		updateTabs();
	}

	@OnClick(R.id.money_stat_tab3) public final void onTab3Clicked()
	{
		selectedTab = 2;
		adapter.selectedTab = selectedTab;
		adapter.clearPayments();
		updateTabs();
	}

	@Subscribe
	public void onBusReportPaymentCome(BusReportPaymentCome message)
	{
		if (this.adapter == null)
			return;

		if (message.id == requestId)
		{
			List<WS_ReportDriverPayments> filteredList = new ArrayList<>();
			// Tab 0 takes the report list as it is; tabs 1 and 2 copy only strictly positive or
			// strictly negative sums, so a payment with sum 0 appears only on tab 0.
			if (selectedTab == 0)
				filteredList = message.report;
			else
			{
				for (WS_ReportDriverPayments payt : message.report)
				{
					boolean isIncome = payt.sum > 0.f;
					boolean isOutgo = payt.sum < 0.f;

					if (isIncome && selectedTab == 1)
						filteredList.add(payt);
					else if (isOutgo && selectedTab == 2)
						filteredList.add(payt);
				}
			}

			pendingPayments = filteredList;

			// The filtered list replaces the adapter's payments, notifyDataSetInvalidated makes
			// the list view rebuild from it, and pendingPayments is emptied again once handed
			// over.
			if (this.adapter != null && pendingPayments != null)
			{
				this.adapter.payments = pendingPayments;
				this.adapter.notifyDataSetInvalidated();
				pendingPayments = null;
			}
		}

	}


}
