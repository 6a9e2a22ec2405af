package ru.aldera.hivetaxidriverapp.ui.order;

import android.support.v4.view.df;

final class TaximeterPageChangeListener implements df {
	final FTaximeter taximeter;

	TaximeterPageChangeListener(FTaximeter taximeter) {
		this.taximeter = taximeter;
	}

	@Override
	public final void a(int position, float positionOffset) {

	}

	@Override
	public final void b(int position) {
		// The position is ignored, and the other button refreshes on every call.
		taximeter.updateOtherButton();
	}

	@Override
	public final void a(int state) {

	}
}
