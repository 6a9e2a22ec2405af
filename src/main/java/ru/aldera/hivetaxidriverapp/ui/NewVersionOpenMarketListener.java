package ru.aldera.hivetaxidriverapp.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import ru.aldera.hivetaxidriverapp.bus.HiveBus;
import ru.aldera.hivetaxidriverapp.kuzmich.R;

final class NewVersionOpenMarketListener implements View.OnClickListener {
	final FNewVersion version;

	NewVersionOpenMarketListener(FNewVersion version) {
		this.version = version;
	}
	@Override
	public final void onClick(View v) {
		// Opens this app's store page; without a store app a toast tells so.
		try {
			final String appPackageName = version.getActivity().getPackageName();
			version.getActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
		}
		catch (Exception e) {
			// The catch takes any Exception, not only a missing store app, so every failure on the
			// two lines above ends in this same toast.
			HiveBus.postBusShowToast(version.getString(R.string.error_upd_google));
		}
	}
}
