/*
 * Launch screen that first makes sure a dispatch server list is available and then routes the
 * driver. Drivers without stored credentials go to registration, 'car' drivers go to PIN entry,
 * and everyone else goes straight to the work screen. ServerListManager reports back through
 * StartServerListCallback, which calls routeToStartScreen. The registration outcome returns
 * through onActivityResult.
 */
package ru.aldera.hivetaxidriverapp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.ui.ActivityWork;
import ru.aldera.hivetaxidriverapp.ui.registration.ActivityInitPin;
import ru.aldera.hivetaxidriverapp.ui.registration.ActivityStartRegistration;

public class ActivityStart extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);

		// A true return means the callback will route, or already has for the local-server case;
		// false means no list could be produced, so routing happens here directly.
		final boolean havePendingLookup = ServiceLocator.getCentralServers().requestServerList(new StartServerListCallback(this));
		if (!havePendingLookup) {
			routeToStartScreen();
		}
	}

	final void routeToStartScreen() {
		if (!ServiceLocator.getSettings().hasCredentials()) {
			final Intent auth = new Intent(this, ActivityStartRegistration.class);
			// Started for a result so this screen stays alive and can pick the next screen once
			// registration returns.
			startActivityForResult(auth, 0);
		}
		else {
			if (isCarDriver()) {
				startActivity(new Intent(this, ActivityInitPin.class));
				finish();
			} else {
				startActivity(new Intent(this, ActivityWork.class));
				finish();
			}
		}
	}

	private static boolean isCarDriver() {
		return "car".equals(ServiceLocator.getSettings().getOther());
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Registration reports success with RESULT_FIRST_USER; any other result, such as backing
		// out, only closes this screen.
		if (resultCode == RESULT_FIRST_USER) {
			if (isCarDriver()) {
				startActivity(new Intent(this, ActivityInitPin.class));
			} else
				startActivity(new Intent(this, ActivityWork.class));
		}

		// Runs for every result, so the launch screen never stays on the back stack.
		finish();
	}
}
