/*
 * Click handler that looks up the current order by the orderId of the FOrderWork and posts it to
 * HiveBus so that navigation can start. The lookup result is posted as is.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.view.View;
import android.view.View.OnClickListener;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.HiveBus;

final class NaviClickListener implements OnClickListener {
	final FOrderWork work;
	
	NaviClickListener(FOrderWork work) {
		this.work = work;
	}

	@Override
	public final void onClick(View view) {
		// Start navi for current order
		HiveBus.postBusOrderForNavi(ServiceLocator.getDataStore().orders.findOrder(work.orderId));
	}
}
