/*
 * Asks the driver to confirm profile deletion in a warning dialog. OK is handled by
 * LogoutConfirmListener and cancel by SettingsDismissListener.
 */
package ru.aldera.hivetaxidriverapp.ui;

import android.app.AlertDialog;
import android.view.View;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

final class DeleteProfileClickListener implements View.OnClickListener {
	final FSettingsDrivers drivers;

	DeleteProfileClickListener(FSettingsDrivers drivers) {
		this.drivers = drivers;
	}
	@Override
	public final void onClick(View v) {
		// No dialog is built while the activity is finishing, since it would attach to a window
		// that is closing.
		if (!drivers.getActivity().isFinishing()) {
			AlertDialog.Builder adb2 = new AlertDialog.Builder(drivers.getActivity());

			adb2.setTitle(drivers.getString(R.string.warning)).setMessage(R.string.delete_profile_message).setPositiveButton(R.string.ok_text, new LogoutConfirmListener(drivers)).setNegativeButton(R.string.f_transfer_cancel, new SettingsDismissListener(drivers));
			adb2.show();
		}
	}
}
