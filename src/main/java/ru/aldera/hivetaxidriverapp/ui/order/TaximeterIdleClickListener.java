/*
 * Click handler that toggles idle timing on the taximeter for the order of an FTaximeter, shows a
 * toast with the new state and refreshes the idle button.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.driver.OrderState;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.meter.MeterState;
import ru.aldera.hivetaxidriverapp.meter.Taximeter2;
import ru.aldera.hivetaxidriverapp.meter.TaximeterRegistry;

final class TaximeterIdleClickListener implements OnClickListener {
	final FTaximeter taximeter;

	TaximeterIdleClickListener(FTaximeter taximeter) {
		this.taximeter = taximeter;
	}

	@Override
	public final void onClick(View view) {
		// Position 2 is the FTaximeterOther page; jumping to 300000, an even total page, brings
		// the meter back into view.
		if (taximeter.mViewPager.getCurrentItem() == 2)
			taximeter.mViewPager.setCurrentItem(300000, false);
		
		OrderState orderState = ServiceLocator.getDataStore().orders.findOrder(taximeter.orderId);
		if (orderState != null) {
			// The order label keys the taxi meter. When that meter is missing, nothing changes,
			// not even the contractor meter.
			Taximeter2 meter = TaximeterRegistry.getInstance().get(orderState.getOrderLabel());
			if (meter != null) {
				// Taxi ride
				meter.switchState(true);
				// The toast reflects the state after the switch: IDLE means idle timing has just
				// been turned on.
				if (meter.getState() == MeterState.IDLE)
					Toast.makeText(taximeter.getActivity(), R.string.idle_timer_on, Toast.LENGTH_LONG).show();
				else
					Toast.makeText(taximeter.getActivity(), R.string.idle_timer_off, Toast.LENGTH_LONG).show();
				taximeter.updateIdleButton();
				// Contractor ride
				Taximeter2 contrMeter = TaximeterRegistry.getInstance().get(orderState.getCacheKey());
				if (contrMeter != null)
					contrMeter.switchState(true);
			}
		}
	}
}
