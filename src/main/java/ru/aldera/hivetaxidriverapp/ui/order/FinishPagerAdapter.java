package ru.aldera.hivetaxidriverapp.ui.order;

import android.support.v4.app.Fragment;

public final class FinishPagerAdapter extends android.support.v4.app.ap {
	final FOrderWorkFinish finish;

	public FinishPagerAdapter(FOrderWorkFinish finish, android.support.v4.app.ae fm) {
		super(fm);
		this.finish = finish;
	}

	@Override
	public final Fragment a(int position) {
		// Even positions (0, 2, 4) get the total page and odd ones get the details page. Both
		// receive the same ride object from the parent.
		if (position % 2 == 0)
			return FOrderWorkFinishTotal.newInstance(finish.ride);
		else
			return FOrderWorkFinishDetails.newInstance(finish.ride);
	}

	@Override
	public final CharSequence a() { 
		return ""; 
	}
}
