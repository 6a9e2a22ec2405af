/*
 * Toggles a car option from its switch and sends the new value to the server for the currently
 * selected car.
 */
package ru.aldera.hivetaxidriverapp.ui;

import android.view.View;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.network.WSCarUpdate;
import ru.aldera.hivetaxidriverapp.ui.views.IOSSwitcher;

final class OptionsSwitchListener implements View.OnClickListener {
	final FOptions options;
	final OptionItem state;
	final IOSSwitcher switcher;

	OptionsSwitchListener(FOptions options, OptionItem state, IOSSwitcher switcher) {
		this.options = options;
		this.state = state;
		this.switcher = switcher;
	}
	@Override
	public final void onClick(View v) {
		// Taps on an immutable option are ignored entirely.
		if (!state.mutable) {
			return;
		}

		// The state and the switch flip before the request is sent, and the option and switch are
		// stored in FOptions' static pending fields first.
		state.state = !state.state;
		state.changed = true;
		switcher.setState(state.state);
		((ActivityWork) options.getActivity()).showProgress();
		FOptions.pendingOption = state;
		FOptions.pendingSwitcher = switcher;
		WSCarUpdate.request(ServiceLocator.getDataStore().getSelectedCar().id, state.id, state.state);
	}
}
