/*
 * Pager listener for FTaximeter that refreshes its other-page button after each page selection;
 * scroll events are ignored.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.support.v4.view.ViewPager;

final class TaximeterPageChangeListener implements ViewPager.OnPageChangeListener {
	final FTaximeter taximeter;

	TaximeterPageChangeListener(FTaximeter taximeter) {
		this.taximeter = taximeter;
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public final void onPageSelected(int position) {
		// This also fires on setCurrentItem jumps, such as the switch to position 2 or the return
		// to 300000.
		taximeter.updateOtherButton();
	}

	@Override
	public final void onPageScrollStateChanged(int state) {

	}
}
