/*
 * Turns a tap on the toolbar navigation icon into an app bus event. When the toolbar's
 * needsRefresh flag is set, a back-pressed event is posted; otherwise a hamburger-pressed event is
 * posted. The flag is read on every click.
 */
package ru.aldera.hivetaxidriverapp.ui.views;

import android.view.View;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.bus.BusOnBackPressed;
import ru.aldera.hivetaxidriverapp.bus.BusOnHamburgerPressed;

final class ToolbarNavClickListener implements View.OnClickListener {

	final ToolbarV1 toolbar;

	ToolbarNavClickListener(final ToolbarV1 toolbar) {
		this.toolbar = toolbar;
	}

	@Override
	public final void onClick(final View view) {
		if (toolbar.needsRefresh) {
			App.bus.post(new BusOnBackPressed());
		} else {
			App.bus.post(new BusOnHamburgerPressed());
		}
	}
}
