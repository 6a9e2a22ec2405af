/*
 * Hosts the registration flow in one container: on creation it activates the app, stops
 * EmptyService, mutes order notifications, shows the callsign fragment and cancels all
 * notifications. The callsign and PIN fragments swap in through showCallsignFragment and
 * showPinFragment, and showProgress and hideProgress toggle an overlay frame. Notifications are
 * unmuted on every exit path: a back press that finishes the activity, and onDestroy.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.EmptyService;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.utils.OrderNotifications;

public class ActivityInitPin extends FragmentActivity {
	@InjectView(R.id.ap_cont_pin)
	FrameLayout contPin;
	@InjectView(R.id.ap_progress_frame)
	FrameLayout progressFrame;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_init_pin);
		// Injection must follow setContentView because the views are looked up in the inflated
		// layout.
		ButterKnife.inject(this);
		App.instance.activate();
		stopService(new Intent(this, EmptyService.class));
		OrderNotifications.muted = true;
		replaceFragment(FValidateCallsign.newInstance());
		OrderNotifications.cancelAllNotifications();
	}

	@Override
	public void onBackPressed() {
		// The current fragment decides first; if canGoBack returns true, the activity does nothing
		// further and super.onBackPressed is never called.
		BaseRegistrationFragment fragmentById = (BaseRegistrationFragment) getSupportFragmentManager().findFragmentById(R.id.ap_cont_pin);
		if (fragmentById == null || !fragmentById.canGoBack()) {
			// Unmuting and deactivating here undo the setup done in onCreate before the activity
			// closes.
			OrderNotifications.muted = false;
			App.instance.deactivate();
			finish();
		}
	}

	public final void showProgress() {
		progressFrame.setVisibility(View.VISIBLE);
	}

	public final void hideProgress() {
		progressFrame.setVisibility(View.GONE);
	}

	public final void showCallsignFragment() {
		replaceFragment(FValidateCallsign.newInstance());
	}

	public final void showPinFragment() {
		replaceFragment(FValidatePin.newInstance());
	}

	private void replaceFragment(Fragment fragment) {
		// commit is asynchronous, and committing after the state is saved throws
		// IllegalStateException.
		getSupportFragmentManager().beginTransaction()
			.replace(R.id.ap_cont_pin, fragment)
			.commit();
	}

	@Override
	protected void onDestroy() {
		// Unmuting here covers destruction paths that bypass onBackPressed.
		OrderNotifications.muted = false;
		super.onDestroy();
	}
}
