/*
 * Flips the pre-order preference when its row is tapped, treating the radio button's checked state
 * as the current value.
 */
package ru.aldera.hivetaxidriverapp.ui;

import android.view.View;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.kuzmich.R;

final class PreOrderToggleListener implements View.OnClickListener {
	final FSettingsDrivers drivers;

	PreOrderToggleListener(FSettingsDrivers drivers) {
		this.drivers = drivers;
	}
	@Override
	public final void onClick(View v) {
		// Checked means on, so a tap stores false, unchecks the button and shows ВЫКЛ. in the
		// danger color. The other branch does the reverse, with the same texts and colors as
		// onActivityCreated.
		if (drivers.radioButtonEnabledPreOrder.isChecked()) {
			App.appSettings.setBoolPref("enabled_pre_order", false);
			drivers.radioButtonEnabledPreOrder.setChecked(false);
			drivers.textEnabledPreOrder.setText("ВЫКЛ.");
			drivers.textEnabledPreOrder.setTextColor(drivers.getColor2(R.color.bg_danger));
		} else {
			App.appSettings.setBoolPref("enabled_pre_order", true);
			drivers.radioButtonEnabledPreOrder.setChecked(true);
			drivers.textEnabledPreOrder.setText("ВКЛ.");
			drivers.textEnabledPreOrder.setTextColor(drivers.getColor2(R.color.login_separator));
		}
	}
}
