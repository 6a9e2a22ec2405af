/*
 * Retrofit callback for asking the server to send the SMS code again. After hiding the progress it
 * shows one of three toasts, depending on the error and the result. A network failure shows the
 * fragment's server error.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import retrofit.Callback;
import retrofit.RetrofitError;

import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.network.rest.HRError;
import ru.aldera.hivetaxidriverapp.ui.registration.models.IdResult;

final class SetCodeRerequestCallback implements Callback {

    final FRegStepThreeSetCode fragment;

    SetCodeRerequestCallback(FRegStepThreeSetCode fregstepthreesetcode) {
        fragment = fregstepthreesetcode;
    }

    @Override
    public final void success(Object obj, retrofit.client.Response response) {
        ru.aldera.hivetaxidriverapp.ui.registration.models.OptionalIdResponse optionalidresponse = (ru.aldera.hivetaxidriverapp.ui.registration.models.OptionalIdResponse)obj;
        FRegStepThreeSetCode.hideProgress(fragment);
        HRError error = optionalidresponse.error;
        IdResult result = optionalidresponse.result;
        // The server error message comes first; if there is none, a null result shows the
        // R.string.rerequest text and a non-null result shows R.string.rerequest_error.
        if(error != null) {
            FRegStepThreeSetCode.showToast(error.message);
        } else
        if(result == null)
            FRegStepThreeSetCode.showToast(fragment.getString(R.string.rerequest));
        else
            FRegStepThreeSetCode.showToast(fragment.getString(R.string.rerequest_error));
    }

    @Override
	public final void failure(RetrofitError retrofiterror) {
        FRegStepThreeSetCode.showServerError(fragment);
    }
}
