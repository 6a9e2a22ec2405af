/*
 * Opens the navigator choice from the settings row, passing the activity and the label that shows
 * the current navigator.
 */
package ru.aldera.hivetaxidriverapp.ui;

import android.view.View;

import ru.aldera.hivetaxidriverapp.ui.navi.NaviLauncher;

final class NaviClickListener implements View.OnClickListener {
	final FSettingsDrivers drivers;

	NaviClickListener(FSettingsDrivers drivers) {
		this.drivers = drivers;
	}
	@Override
	public final void onClick(View v) {
		NaviLauncher.chooseNavigator((ActivityWork) drivers.getActivity(), drivers.settingsNaviValue);
	}
}
