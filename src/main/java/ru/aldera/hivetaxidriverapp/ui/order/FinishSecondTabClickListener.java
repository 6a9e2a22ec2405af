/*
 * Click handler that jumps the finish pager to odd position 500001, which FinishPagerAdapter maps
 * to FOrderWorkFinishDetails, right after the total page at 500000.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.view.View;
import android.view.View.OnClickListener;

final class FinishSecondTabClickListener implements OnClickListener {
	final FOrderWorkFinish finish;
	
	FinishSecondTabClickListener(FOrderWorkFinish finish) {
		this.finish = finish;
	}

	@Override
	public final void onClick(View view) {
		finish.owfTabsViewpager.setCurrentItem(500001, false);
	}
}
