/*
 * Click handler on an FTaximeterOther page that calls onShowNavi on the fragment it holds.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.view.View;
import android.view.View.OnClickListener;

final class TaximeterOtherBackClickListener implements OnClickListener {
	final FTaximeterOther other;

	TaximeterOtherBackClickListener(FTaximeterOther other) {
		this.other = other;
	}

	@Override
	public final void onClick(View view) {
		other.onShowNavi();
	}
}
