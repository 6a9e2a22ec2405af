/*
 * Click handler that forwards each click to the static FTaximeterOther.onShowTaximeter method.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.view.View;
import android.view.View.OnClickListener;

final class TaximeterOtherSecondClickListener implements OnClickListener {
	final FTaximeterOther other;

	TaximeterOtherSecondClickListener(FTaximeterOther other) {
		this.other = other;
	}

	@Override
	public final void onClick(View view) {
		FTaximeterOther.onShowTaximeter();
	}
}
