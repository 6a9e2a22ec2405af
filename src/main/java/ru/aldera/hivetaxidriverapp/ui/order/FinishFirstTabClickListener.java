/*
 * Click handler that jumps the finish pager to position 500000, an even position that
 * FinishPagerAdapter maps to FOrderWorkFinishTotal, with no scroll animation.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.view.View;
import android.view.View.OnClickListener;

final class FinishFirstTabClickListener implements OnClickListener {
	final FOrderWorkFinish finish;
	
	FinishFirstTabClickListener(FOrderWorkFinish finish) {
		this.finish = finish;
	}

	@Override
	public final void onClick(View view) {
		finish.owfTabsViewpager.setCurrentItem(500000, false);
	}
}
