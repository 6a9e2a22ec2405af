/*
 * Click handler that calls showDetails on the FTaximeterTotal it holds, just as the first and
 * second total listeners do.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.view.View;
import android.view.View.OnClickListener;

final class TaximeterTotalThirdClickListener implements OnClickListener {
	final FTaximeterTotal total;

	TaximeterTotalThirdClickListener(FTaximeterTotal total) {
		this.total = total;
	}

	@Override
	public final void onClick(View view) {
		total.showDetails();
	}
}
