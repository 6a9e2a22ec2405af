/*
 * Retrofit callback for the request that opens the code step. On success it hides the progress bar
 * and stores the returned id in fragment.driverId for later use by the code step. On a server
 * error it shows the message and leaves the screen with a back press.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import retrofit.Callback;
import retrofit.RetrofitError;

import ru.aldera.hivetaxidriverapp.network.rest.HRError;
import ru.aldera.hivetaxidriverapp.ui.registration.models.IdResult;

final class SetCodeStatusCallback implements Callback {

    final FRegStepThreeSetCode fragment;

    SetCodeStatusCallback(FRegStepThreeSetCode fregstepthreesetcode) {
        fragment = fregstepthreesetcode;
    }

    @Override
    public final void success(Object obj, retrofit.client.Response response) {
        ru.aldera.hivetaxidriverapp.ui.registration.models.IdResponse idresponse = (ru.aldera.hivetaxidriverapp.ui.registration.models.IdResponse)obj;
        FRegStepThreeSetCode.hideProgress(fragment);
        HRError error = idresponse.error;
        IdResult result = idresponse.result;
        // With an error, driverId is not set and onBackPressed returns the user from this step.
        if(error != null) {
            FRegStepThreeSetCode.showToast(error.message);
            fragment.getActivity().onBackPressed();
        } else {
            ((ActivityRegistration)fragment.getActivity()).hideProgressBar();
            // result is read only on the error-free path, so this branch needs the server to
            // return a result there.
            fragment.driverId = result.id;
        }
    }

    @Override
	public final void failure(RetrofitError retrofiterror) {
        FRegStepThreeSetCode.showServerError(fragment);
    }
}
