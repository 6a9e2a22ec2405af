/*
 * Stores the row the driver tapped in the box-order dialog in an array shared with
 * BoxOrderConfirmListener, so the OK button can read it.
 */
package ru.aldera.hivetaxidriverapp.ui;

import android.content.DialogInterface;

final class BoxOrderChoiceListener implements DialogInterface.OnClickListener {
	final FSettingsDrivers drivers;
	final int[] box;

	BoxOrderChoiceListener(FSettingsDrivers drivers, int[] box) {
		this.drivers = drivers;
		this.box = box;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		box[0] = which;
	}
}
