/*
 * Forwards a tap on the night-mode row to FSettingsDrivers.setTheme, which opens the theme choice
 * dialog.
 */
package ru.aldera.hivetaxidriverapp.ui;

import android.view.View;

final class NightModeClickListener implements View.OnClickListener {
	final FSettingsDrivers drivers;

	NightModeClickListener(FSettingsDrivers drivers) {
		this.drivers = drivers;
	}
	@Override
	public final void onClick(View v) {
		drivers.setTheme();
	}
}
