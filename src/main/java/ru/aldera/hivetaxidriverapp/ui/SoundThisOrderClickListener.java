/*
 * Forwards a tap on the current-order sound row to onClickMenuItemSound, whose id switch picks the
 * "order_changed" key.
 */
package ru.aldera.hivetaxidriverapp.ui;

import android.view.View;

final class SoundThisOrderClickListener implements View.OnClickListener {
	final FSettingsDrivers drivers;

	SoundThisOrderClickListener(FSettingsDrivers drivers) {
		this.drivers = drivers;
	}
	@Override
	public final void onClick(View v) {
		drivers.onClickMenuItemSound(v);
	}
}
