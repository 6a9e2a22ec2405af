package ru.aldera.hivetaxidriverapp.ui.order;

import android.support.v4.app.Fragment;

public final class WorkPagerAdapter extends android.support.v4.app.ap {
	final FOrderWork work;

	public WorkPagerAdapter(FOrderWork work, android.support.v4.app.ae fm) {
		super(fm);
		this.work = work;
	}

	@Override
	public final Fragment a(int position) {
		// pageCount must be non-zero, since % 0 throws. With pageCount 2, positions 0, 2 and 4
		// give the taxi page and 1 and 3 the info page.
		if (position % work.pageCount == 0)
			return FOrderWorkTaxi.newInstance(work.orderId);
		else
			return FOrderWorkInfo.newInstance(work.orderId);
	}

	@Override
	public final CharSequence a() { 
		return ""; 
	}
}
