/*
 * Starts a shift with the car the driver tapped in the home popup.
 */
package ru.aldera.hivetaxidriverapp.ui;

import android.view.View;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.network.WSShiftBegin;
import ru.aldera.hivetaxidriverapp.network.models.WS_Car;

final class CarSelectListener implements View.OnClickListener {
	final FHome home;
	final WS_Car car;

	CarSelectListener(FHome home, WS_Car car) {
		this.home = home;
		this.car = car;
	}
	@Override
	public final void onClick(View v) {
		ServiceLocator.getDataStore().selectedCarId = car.id;
		// The id is stored first and then resolved through the data store. A null result means
		// there is no such car, so a toast is shown and no request goes out, although the id stays
		// set.
		if (ServiceLocator.getDataStore().getSelectedCar() == null) {
			FHome.showToast(ServiceLocator.getAppContext().getResources().getString(R.string.noCarFound));
		} else {
			// Hides the popup and shows progress before WSShiftBegin.request() is sent.
			home.homepagemodPopup.startAnimation(home.hidePopupAnimation);
			((ActivityWork) home.getActivity()).showProgress();
			WSShiftBegin.request();
		}
	}
}
