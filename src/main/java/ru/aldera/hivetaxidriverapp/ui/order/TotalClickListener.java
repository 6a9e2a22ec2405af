/*
 * Click handler that forwards each click to onEditButtonClicked on the FOrderWorkFinishTotal it
 * holds.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.view.View;
import android.view.View.OnClickListener;

final class TotalClickListener implements OnClickListener {
	final FOrderWorkFinishTotal total;
	
	TotalClickListener(FOrderWorkFinishTotal total) {
		this.total = total;
	}

	@Override
	public final void onClick(View view) {
		total.onEditButtonClicked();
	}
}
