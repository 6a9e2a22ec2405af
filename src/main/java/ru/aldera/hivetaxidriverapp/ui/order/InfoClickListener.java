/*
 * Click handler that forwards each click to the static FOrderWorkInfo.onTimeDelayClicked method.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.view.View;
import android.view.View.OnClickListener;

final class InfoClickListener implements OnClickListener {
	final FOrderWorkInfo info;

	InfoClickListener(FOrderWorkInfo info) {
		this.info = info;
	}

	@Override
	public final void onClick(View view) {
		FOrderWorkInfo.onTimeDelayClicked();
	}
}
