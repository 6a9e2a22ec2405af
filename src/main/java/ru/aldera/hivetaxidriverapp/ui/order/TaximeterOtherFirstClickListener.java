/*
 * Click handler on an FTaximeterOther page that calls onAddAdress on the fragment it holds.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.view.View;
import android.view.View.OnClickListener;

final class TaximeterOtherFirstClickListener implements OnClickListener {
	final FTaximeterOther other;

	TaximeterOtherFirstClickListener(FTaximeterOther other) {
		this.other = other;
	}

	@Override
	public final void onClick(View view) {
		other.onAddAdress();
	}
}
