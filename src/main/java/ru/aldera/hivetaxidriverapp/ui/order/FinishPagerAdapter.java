/*
 * Supplies the finish-screen pages for the ride of the FOrderWorkFinish it holds. Over a long
 * strip of positions, pages alternate between a total page and a details page.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.support.v4.app.Fragment;

public final class FinishPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	final FOrderWorkFinish finish;

	public FinishPagerAdapter(FOrderWorkFinish finish, android.support.v4.app.FragmentManager fm) {
		super(fm);
		this.finish = finish;
	}

	@Override
	public final Fragment getItem(int position) {
		// Parity picks the page: 500000 gives FOrderWorkFinishTotal and 500001 gives
		// FOrderWorkFinishDetails.
		if (position % 2 == 0)
			return FOrderWorkFinishTotal.newInstance(finish.ride);
		else
			return FOrderWorkFinishDetails.newInstance(finish.ride);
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
