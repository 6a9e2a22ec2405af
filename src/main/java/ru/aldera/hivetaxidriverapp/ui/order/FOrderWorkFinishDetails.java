/*
 * Shows the fare breakdown of a finished ride: the minimum fare, distance, time, idle time and
 * idle time before seating, followed by extra cost rows. newInstance stores the Ride as JSON in
 * the arguments, together with the layout id. onCreate parses the ride back from that JSON.
 * onActivityCreated then fills each VDetailLine and appends HOrderOption rows to the cash list.
 * Each value is read from the ride's final check, its tariff check or its last fare, depending on
 * which of these is present.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.InjectView;

import java.math.BigDecimal;

import ru.aldera.hivetaxidriverapp.driver.OrderOption;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.meter.Ride;
import ru.aldera.hivetaxidriverapp.network.models.WS_TariffCheck;
import ru.aldera.hivetaxidriverapp.ui.BaseFragment;
import ru.aldera.hivetaxidriverapp.ui.LayoutFragment;
import ru.aldera.hivetaxidriverapp.utils.MoneyFormatter;

public class FOrderWorkFinishDetails extends LayoutFragment
{
	@InjectView(R.id.owfd_minimalka) VDetailLine owfdMinimalka;
	@InjectView(R.id.owfd_dist) VDetailLine owfdDist;
	@InjectView(R.id.owfd_time) VDetailLine owfdTime;
	@InjectView(R.id.owfd_idle) VDetailLine owfdIdle;
    @InjectView(R.id.owfd_idle_bs) VDetailLine owfdIdleBS;

	@InjectView(R.id.owfd_cash_list) LinearLayout owfdCashList;

	/**
	 * Set in onCreate, which runs before onActivityCreated, so the fill code can rely on it.
	 */
	Ride ride;


	public static BaseFragment newInstance(Ride ride)
	{
		// A string argument survives fragment recreation, because Android restores the arguments
		// bundle.
		return new FOrderWorkFinishDetails().
			withStringArg( "ride", ride.toJson2() ).
			withIntArg( "viewId", R.layout.f_order_work_finish_details );
	}
	

	@Override public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		ride = Ride.fromJson3( getArguments().getString("ride") );
	}


	@Override public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);

		float minOrderCost;

		// Falls back from the final check to the tariff check, and then to lastFare.minCost. When
		// both checks are null, lastFare must be non-null.
		if (ride.finalCheck != null) minOrderCost = ride.finalCheck.getItemValue(1);
		else if (ride.tariffCheck != null) minOrderCost = ride.tariffCheck.getItemValue(1);
		else minOrderCost = ride.lastFare.minCost;

		// The distance (km) and time (minutes) included in the minimum fare of the ride's zone.
		// Integer casts truncate: 2.5 km gives 2, and anything under 1 gives 0, which then drops
		// that part from the message.
		BigDecimal includedDist = ride.tariffDto.getIncludedDistBD(ride.lastFare.getTariffId());
		BigDecimal includedTime = ride.tariffDto.getIncludedTimeBD(ride.lastFare.getTariffId());
		// A missing included amount counts as 0, which hides that part of the message.
		int minimumDist = includedDist == null ? 0 : includedDist.intValue();
		int minimumTime = includedTime == null ? 0 : includedTime.intValue();
		String minimalkaMsg = "";

		String kms = (minimumDist == 0) ? null : minimumDist+getDistanceSuffix();
		String mins = (minimumTime == 0) ? null : minimumTime+getMinuteSuffix();
		// With 3 km and 10 minutes included, the message is the "included" text followed by "3<km
		// suffix>, 10<min suffix>". With neither included, it stays empty.
		if (kms != null && mins != null) minimalkaMsg = getString(R.string.included) + " " + kms + ", " + mins;
		else if (kms != null) minimalkaMsg = getString(R.string.included) + " " + kms;
		else if (mins != null) minimalkaMsg = getString(R.string.included) + " " + mins;

		owfdMinimalka.setData( getString(R.string.owf_minimalka), minimalkaMsg, minOrderCost );

		// Fixed-price rides take distance from the tariff check. All other rides take it from the
		// final check, which must then be non-null.
		float pathQ = ride.fixedPriceTariff ? ride.tariffCheck.getItemUnits(WS_TariffCheck.DETAIL_DIST) : ride.finalCheck.getItemUnits(WS_TariffCheck.DETAIL_DIST);
		float pathCost = ride.fixedPriceTariff ? ride.tariffCheck.getItemValue(WS_TariffCheck.DETAIL_DIST) : ride.finalCheck.getItemValue(WS_TariffCheck.DETAIL_DIST);
		Float pathQRound = MoneyFormatter.roundToTenth(pathQ,1);
		owfdDist.setData( getString(R.string.order_info_path), pathQRound.toString()+getDistanceSuffix(), pathCost );

		// These three rows always read from the final check. The int cast truncates, so 4.8
		// minutes shows as 4 while the value keeps its full cost.
		owfdTime.setData( getString(R.string.time),			(int) ride.finalCheck.getItemUnits(WS_TariffCheck.DETAIL_TIME)+getMinuteSuffix(), ride.finalCheck.getItemValue(WS_TariffCheck.DETAIL_TIME) );
		owfdIdle.setData( getString(R.string.check_details_idle),				(int) ride.finalCheck.getItemUnits(WS_TariffCheck.DETAIL_IDLE)+getMinuteSuffix(), ride.finalCheck.getItemValue(WS_TariffCheck.DETAIL_IDLE) );
        owfdIdleBS.setData( getString(R.string.check_details_idle_before_seat),		(int) ride.finalCheck.getItemUnits(WS_TariffCheck.DETAIL_IDLE_BEFORE_SEAT)+getMinuteSuffix(), ride.finalCheck.getItemValue(WS_TariffCheck.DETAIL_IDLE_BEFORE_SEAT) );

		// Optional items are appended in the order getOptionalItems returns them. The cash list is
		// not cleared first.
		for(OrderOption option : ride.getOptionalItems()) {
			LinearLayout ll = owfdCashList;
			HOrderOption ho = new HOrderOption(ll, option, false, null);
			ll.addView(ho.view);
		}

		if (ride.tariffCheck != null) {
			float priceToArrival = ride.tariffCheck.getItemValue(WS_TariffCheck.DETAIL_PASS);
			// A row for the price of getting to the passenger is added only when that price is
			// nonzero.
			if (priceToArrival!=0.0f) {
				LinearLayout ll = owfdCashList;
				HOrderOption ho = new HOrderOption(ll,
						new OrderOption(getString(R.string.arrive_cost), priceToArrival),
						 false, null);
				ll.addView(ho.view);
			}
		}
		float serviceCost = ride.getServiceCost();
		// A nonzero service cost gets a row labelled as a dispatcher correction, with option id 0.
		if (serviceCost != 0.0f) {
			LinearLayout ll = owfdCashList;
			HOrderOption ho = new HOrderOption(ll, new OrderOption(0, getString(R.string.corrected_by_dispatcher), serviceCost), false, null);
			ll.addView(ho.view);
		}
	}
}
