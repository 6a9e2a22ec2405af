/*
 * Forwards each tap on the toolbar's secondary button to the static
 * ToolbarV1.onOptionButtonClicked, whichever view was clicked.
 */
package ru.aldera.hivetaxidriverapp.ui.views;

import android.view.View;

final class ToolbarSecondaryClickListener implements View.OnClickListener {

	final ToolbarV1 toolbar;

	ToolbarSecondaryClickListener(final ToolbarV1 toolbar) {
		this.toolbar = toolbar;
	}

	@Override
	public final void onClick(final View view) {
		ToolbarV1.onOptionButtonClicked();
	}
}
