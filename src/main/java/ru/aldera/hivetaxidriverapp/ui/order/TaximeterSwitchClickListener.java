/*
 * Click handler that jumps the FTaximeter pager straight to position 2, the one slot that
 * TaximeterPagerAdapter fills with FTaximeterOther.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.view.View;
import android.view.View.OnClickListener;

final class TaximeterSwitchClickListener implements OnClickListener {
	final FTaximeter taximeter;

	TaximeterSwitchClickListener(FTaximeter taximeter) {
		this.taximeter = taximeter;
	}

	@Override
	public final void onClick(View view) {
		taximeter.mViewPager.setCurrentItem(2, false);
	}
}
