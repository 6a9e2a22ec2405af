/*
 * Handles the new-version screen button: when AppVersion.forceUpdate is set the app exits, and
 * otherwise only this fragment is removed.
 */
package ru.aldera.hivetaxidriverapp.ui;

import android.view.View;

import ru.aldera.hivetaxidriverapp.utils.AppVersion;

final class NewVersionClickListener implements View.OnClickListener {
	final FNewVersion version;

	NewVersionClickListener(FNewVersion version) {
		this.version = version;
	}
	@Override
	public final void onClick(View v) {
		if (AppVersion.forceUpdate) {
			((ActivityWork) version.getActivity()).exitApp();
		} else {
			((ActivityWork) version.getActivity()).removeFragment(version);
		}
	}
}
