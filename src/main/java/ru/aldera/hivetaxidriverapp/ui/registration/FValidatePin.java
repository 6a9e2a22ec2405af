/*
 * Pin-entry step of the ActivityInitPin flow. submitStep checks that the typed pin has exactly
 * four characters, stores it in session settings and fires WSSessionAuth2.request(). The answer
 * arrives later on the App.bus event bus as BusFValidatePin and is handled in onBusFValidatePin.
 * That handler either opens ActivityWork and finishes the host, or shows a pin error. Every
 * getActivity() cast assumes the host is an ActivityInitPin.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.otto.Subscribe;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.EmptyService;
import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.BusFValidatePin;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.network.WSSessionAuth2;
import ru.aldera.hivetaxidriverapp.ui.ActivityWork;
import ru.aldera.hivetaxidriverapp.utils.DialogHelper;
import ru.aldera.hivetaxidriverapp.utils.KeyboardUtils;
import ru.aldera.hivetaxidriverapp.utils.OrderNotifications;
import ru.aldera.hivetaxidriverapp.utils.SessionStorage;

public class FValidatePin extends BaseRegistrationFragment {

	@InjectView(R.id.pin_value) EditText pinValue;

	public static FValidatePin newInstance() {
		return new FValidatePin();
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.f_validate_pin, container, false);
		// Views must be bound before the bus registration so that an event never reaches a null
		// pinValue.
		ButterKnife.inject(this, layout);
		App.bus.register(this);
		return layout;
	}

	@Override
	public void onActivityCreated(final Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Registered once the activity exists, so the keyboard's editor action on the pin field
		// reaches this fragment.
		pinValue.setOnEditorActionListener(new ValidatePinEditorAction(this));
		pinValue.requestFocus();
	}

	@Override
	public final void submitStep() {
		String value = pinValue.getText().toString();
		// Two separate checks give different error dialogs: "" shows error_empty_pin, and any
		// length other than 4 shows error_lengh_pin, so "12" or "12345" both fail on length.
		if ("".equals(value)) {
			DialogHelper.showFvcDialog(getString(R.string.title_value_error),
					getString(R.string.error_empty_pin), (ActivityInitPin) getActivity());
		} else if (value.length() != 4) {
			DialogHelper.showFvcDialog(getString(R.string.title_value_error),
					getString(R.string.error_lengh_pin), (ActivityInitPin) getActivity());
		} else {
			((ActivityInitPin) getActivity()).showProgress();
			// The pin is saved to settings before the request fires; the progress shown above
			// stays up until onBusFValidatePin hides it.
			SessionStorage sm = ServiceLocator.getSettings();
			sm.setDriverPin(value);
			WSSessionAuth2.request();
		}
	}

	@Subscribe
	public void onBusFValidatePin(BusFValidatePin item) {
		// Events that arrive while the fragment is not visible are dropped, which also leaves the
		// progress indicator as it is.
		if (isVisible()) {
			((ActivityInitPin) getActivity()).hideProgress();
			if (item.isFValidatePin) {
				ActivityInitPin activity = (ActivityInitPin) getActivity();
				// On a valid pin, notifications are unmuted and EmptyService is started before
				// ActivityWork opens, and then the pin activity is closed.
				OrderNotifications.muted = false;
				activity.startService(new Intent(activity, EmptyService.class));
				activity.startActivity(new Intent(activity, ActivityWork.class));
				activity.finish();
			} else {
				DialogHelper.showFvcDialog(getString(R.string.title_value_error),
						getString(R.string.error_pin_value), (ActivityInitPin) getActivity());
			}
		}
	}

	@Override
	public final boolean canGoBack() {
		((ActivityInitPin) getActivity()).showCallsignFragment();
		// Returning true tells the caller that back was handled here by switching to the callsign
		// fragment.
		return true;
	}

	@Override
	public void onDestroyView() {
		// The keyboard is hidden while pinValue is still bound, before the superclass tears the
		// view down.
		KeyboardUtils.hideKeyboard(getActivity(), pinValue);
		super.onDestroyView();
	}
}
