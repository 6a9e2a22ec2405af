/*
 * Click handler for confirming a finished ride. When the ride has a discount, an FConfirmBonus
 * alarm is shown with that discount as a float. Otherwise the order completes at once.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.view.View;
import android.view.View.OnClickListener;

import ru.aldera.hivetaxidriverapp.ui.ActivityWork;

final class FinishConfirmClickListener implements OnClickListener {
	final FOrderWorkFinish finish;
	
	FinishConfirmClickListener(FOrderWorkFinish finish) {
		this.finish = finish;
	}

	@Override
	public final void onClick(View view) {
		if (finish.ride.discount != null)
			((ActivityWork)finish.getActivity()).showAlarm(FConfirmBonus.newInstance(finish.ride.discount.floatValue()));
		else
			finish.completeOrder();
	}
}
