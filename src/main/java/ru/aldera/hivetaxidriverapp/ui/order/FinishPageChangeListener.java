package ru.aldera.hivetaxidriverapp.ui.order;

import android.support.v4.view.df;

final class FinishPageChangeListener implements df {
	final FOrderWorkFinish finish;

	FinishPageChangeListener(FOrderWorkFinish finish) {
		this.finish = finish;
	}

	@Override
	public final void a(int position, float positionOffset) {
	
	}

	/**
	 * The position is ignored, and the tabs refresh on every call.
	 */
	@Override
	public final void b(int position) {
		finish.updateTabs();
	}

	@Override
	public final void a(int state) {	
		
	}
}
