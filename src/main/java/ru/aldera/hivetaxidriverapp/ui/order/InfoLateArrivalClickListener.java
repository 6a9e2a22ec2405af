/*
 * Click handler that opens the late-arrival screen, through the hosting ActivityWork, for the
 * order shown in an FOrderWorkInfo.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.view.View;
import android.view.View.OnClickListener;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.ui.ActivityWork;

final class InfoLateArrivalClickListener implements OnClickListener {
	final FOrderWorkInfo info;

	InfoLateArrivalClickListener(FOrderWorkInfo info) {
		this.info = info;
	}

	@Override
	public final void onClick(View view) {
		// Does nothing when the order is no longer in the data store, so FOrderLateArrival is only
		// built for an id that resolves.
		if (ServiceLocator.getDataStore().orders.findOrder(info.orderId) != null)
			((ActivityWork)info.getActivity()).showInfoFragment(FOrderLateArrival.newInstance(info.orderId));
	}
}
