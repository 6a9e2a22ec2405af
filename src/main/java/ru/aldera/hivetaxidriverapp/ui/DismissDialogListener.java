/*
 * Serves as the box-order dialog's cancel button and only closes the dialog, so the stored
 * preference stays as it was.
 */
package ru.aldera.hivetaxidriverapp.ui;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
	final FSettingsDrivers drivers;

	DismissDialogListener(FSettingsDrivers drivers) {
		this.drivers = drivers;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
