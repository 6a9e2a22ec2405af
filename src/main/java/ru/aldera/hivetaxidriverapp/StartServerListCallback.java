/*
 * Server-list listener for ActivityStart. It routes to the next screen once hosts are known, or
 * shows a no-connection message and closes the launch screen when every central server failed.
 */
package ru.aldera.hivetaxidriverapp;

import android.widget.Toast;

import java.util.List;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

final class StartServerListCallback implements ServerListCallback {
	final ActivityStart activity;

	StartServerListCallback(ActivityStart activity) {
		this.activity = activity;
	}

	@Override
	public final void onGotServerList(List<String> list) {
		activity.routeToStartScreen();
	}

	@Override
	public final void onError() {
		// A Toast survives finish(), so the message stays visible after the screen closes.
		Toast.makeText(activity, R.string.home_no_connection, Toast.LENGTH_SHORT).show();
		activity.finish();
	}
}
