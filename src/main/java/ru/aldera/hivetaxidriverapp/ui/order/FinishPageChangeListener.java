/*
 * Pager listener for FOrderWorkFinish that refreshes its tabs each time a page becomes selected;
 * scroll and scroll-state events are ignored.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.support.v4.view.ViewPager;

final class FinishPageChangeListener implements ViewPager.OnPageChangeListener {
	final FOrderWorkFinish finish;

	FinishPageChangeListener(FOrderWorkFinish finish) {
		this.finish = finish;
	}

	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	
	}

	@Override
	public final void onPageSelected(int position) {
		// This also fires when a tab click's setCurrentItem changes the page, not only on swipes.
		finish.updateTabs();
	}

	@Override
	public final void onPageScrollStateChanged(int state) {	
		
	}
}
