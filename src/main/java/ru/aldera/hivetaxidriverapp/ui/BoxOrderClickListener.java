/*
 * Opens a two-row dialog where the driver turns box-order display on or off. The tapped row passes
 * through a shared array from BoxOrderChoiceListener to BoxOrderConfirmListener, and Cancel closes
 * the dialog without saving.
 */
package ru.aldera.hivetaxidriverapp.ui;

import android.app.AlertDialog;
import android.view.View;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.kuzmich.R;

final class BoxOrderClickListener implements View.OnClickListener {
	final FSettingsDrivers drivers;

	BoxOrderClickListener(FSettingsDrivers drivers) {
		this.drivers = drivers;
	}
	@Override
	public final void onClick(View view) {
		if (!drivers.getActivity().isFinishing()) {
			final int[] box = new int[1];
			// -1 marks that no row was tapped yet, so pressing OK without a tap leaves the
			// preference unchanged.
			box[0] = -1;
			String[] boxItems = {drivers.getResources().getString(R.string.enabled_box_order_dialog), drivers.getResources().getString(R.string.disabled_box_order_dialog)};

			AlertDialog.Builder adb2 = new AlertDialog.Builder(drivers.getActivity());

			// Row 0 is the enabled item, so a true preference pre-checks it and false checks row
			// 1.
			int selected = App.appSettings.getBoolPref("is_show_box_order") ? 0 : 1;
			adb2.setTitle(R.string.make_choice).setSingleChoiceItems(boxItems, selected, new BoxOrderChoiceListener(drivers, box)).setPositiveButton(R.string.ok_text, new BoxOrderConfirmListener(drivers, box)).setNegativeButton(R.string.cancel_set_box, new DismissDialogListener(drivers));
			adb2.show();
		}
	}
}
