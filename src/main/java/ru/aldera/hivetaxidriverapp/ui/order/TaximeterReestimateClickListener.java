/*
 * Click handler that asks the server to re-estimate the order from rides built by its taximeters.
 * It shows progress before the request is sent.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.view.View;
import android.view.View.OnClickListener;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.driver.OrderState;
import ru.aldera.hivetaxidriverapp.meter.Ride;
import ru.aldera.hivetaxidriverapp.meter.Taximeter2;
import ru.aldera.hivetaxidriverapp.meter.TaximeterRegistry;
import ru.aldera.hivetaxidriverapp.network.WSReestimateOrder;
import ru.aldera.hivetaxidriverapp.ui.ActivityWork;

final class TaximeterReestimateClickListener implements OnClickListener {
	final FTaximeter taximeter;

	TaximeterReestimateClickListener(FTaximeter taximeter) {
		this.taximeter = taximeter;
	}

	@Override
	public final void onClick(View view) {
		// Leaves the FTaximeterOther page at position 2 for the total page at 300000.
		if (taximeter.mViewPager.getCurrentItem() == 2)
			taximeter.mViewPager.setCurrentItem(300000, false);
		
		ActivityWork activity = (ActivityWork)taximeter.getActivity();
		OrderState orderState = ServiceLocator.getDataStore().orders.findOrder(taximeter.orderId);
		// Nothing happens unless the order is stored and has a tariff.
		if (orderState != null && orderState.tariff != null) {
			Taximeter2 meter = TaximeterRegistry.getInstance().get(orderState.getOrderLabel());
			Taximeter2 contrMeter = TaximeterRegistry.getInstance().get(orderState.getCacheKey());
			// The request is also skipped when the fragment has no activity or the taxi meter is
			// missing.
			if (activity != null && meter != null) {
				// Taxi ride
				Ride ride = meter.createRide(orderState);
				// Contractor ride
				Ride contrRide = null; 
				// The contractor ride stays null unless both the contractor meter and contrTariff
				// exist.
				if (contrMeter != null && orderState.contrTariff != null)
					contrRide = contrMeter.createRide(orderState);
				((ActivityWork)taximeter.getActivity()).showProgress();
				WSReestimateOrder.request(orderState.id, ride, contrRide);
			}
		}
	}
}
