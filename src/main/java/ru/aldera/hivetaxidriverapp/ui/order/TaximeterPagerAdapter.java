/*
 * Supplies the taximeter pages for one order id over a long strip of positions.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.support.v4.app.Fragment;

public final class TaximeterPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
	final FTaximeter taximeter;
	
	public TaximeterPagerAdapter(FTaximeter taximeter, android.support.v4.app.FragmentManager fm) {
		super(fm);
		this.taximeter = taximeter;
	}

	@Override
	public final Fragment getItem(int position) {
		// Only position 2 gives FTaximeterOther, and it is checked before parity. Elsewhere even
		// positions give FTaximeterTotal and odd ones FOrderWorkInfo, so 300000 is a total page
		// and 300001 an info page.
		if (position == 2)
			return FTaximeterOther.newInstance(taximeter.orderId);
		else if (position % 2 == 0)
			return FTaximeterTotal.newInstance(taximeter.orderId);
		else
			return FOrderWorkInfo.newInstance(taximeter.orderId);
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
