/*
 * Saves the box-order choice when OK is pressed and then refreshes the settings label.
 */
package ru.aldera.hivetaxidriverapp.ui;

import android.content.DialogInterface;

import ru.aldera.hivetaxidriverapp.App;

final class BoxOrderConfirmListener implements DialogInterface.OnClickListener {
	final FSettingsDrivers drivers;
	final int[] box;

	BoxOrderConfirmListener(FSettingsDrivers drivers, int[] box) {
		this.drivers = drivers;
		this.box = box;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// Only a tapped row is saved, and row 0 maps to true; for example, tapping row 1 stores
		// false.
		if (box[0] != -1) {
			App.appSettings.setBoolPref("is_show_box_order", box[0] == 0);
		}
		drivers.updateBoxOrderValue();
		dialog.dismiss();
	}
}
