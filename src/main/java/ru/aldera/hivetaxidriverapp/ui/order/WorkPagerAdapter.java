/*
 * Supplies the order work pages for one order id, repeating them across a long strip of positions.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.support.v4.app.Fragment;

public final class WorkPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	final FOrderWork work;

	public WorkPagerAdapter(FOrderWork work, android.support.v4.app.FragmentManager fm) {
		super(fm);
		this.work = work;
	}

	@Override
	public final Fragment getItem(int position) {
		// Multiples of pageCount give FOrderWorkTaxi and every other position gives
		// FOrderWorkInfo. With a pageCount of 2, position 300000 is a taxi page and 300001 an info
		// page.
		if (position % work.pageCount == 0)
			return FOrderWorkTaxi.newInstance(work.orderId);
		else
			return FOrderWorkInfo.newInstance(work.orderId);
	}

	@Override
	public final CharSequence getPageTitle(int position) { 
		return ""; 
	}

	// Pages repeat by position, and the pager starts deep in this range (300000, 500000...).
	@Override
	public final int getCount() {
		return 1000000;
	}
}
