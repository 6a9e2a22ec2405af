/*
 * Retrofit callback for the vehicle-info request in FValidateCallsign. While the fragment is
 * visible and its activity is not finishing, it hides progress and then either shows a car-value
 * error dialog or passes vehicleInfo to onCarInfoLoaded.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.ui.registration.models.VehicleInfoResponse;
import ru.aldera.hivetaxidriverapp.utils.DialogHelper;

final class ValidateCallsignCarValueCallback implements Callback {
    final FValidateCallsign owner;

    ValidateCallsignCarValueCallback(FValidateCallsign owner) {
        this.owner = owner;
    }

    public final void success(Object result, Response response) {
        VehicleInfoResponse info = (VehicleInfoResponse)result;
        // Replies arriving after the fragment is hidden or its activity is closing are dropped
        // with no change to the screen.
        if (this.owner.isVisible() && !this.owner.getActivity().isFinishing()) {
            ((ActivityInitPin)this.owner.getActivity()).hideProgress();
            // Any server error leads to the fixed car-value message, not to the error content from
            // the response.
            if (info.error != null) {
                String title = this.owner.getString(R.string.title_value_error);
                String message = this.owner.getString(R.string.error_get_car_value);
                DialogHelper.showFvcDialog(title, message, (ActivityInitPin)this.owner.getActivity());
            } else {
                FValidateCallsign.onCarInfoLoaded(this.owner, info.vehicleInfo);
            }
        }

    }

    /**
     * Unlike success, failure is passed on without checking visibility or whether the activity is
     * finishing.
     */
    public final void failure(RetrofitError error) {
        this.owner.onRequestFailed();
    }
}
