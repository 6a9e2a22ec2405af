/*
 * Retrofit callback for confirming the SMS code on FRegStepThreeSetCode. Success without an error
 * stores the returned identity and secret in session settings and closes ActivityRegistration with
 * RESULT_FIRST_USER. A server error only shows a toast, and a network failure shows the fragment's
 * server error.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.app.Activity;
import retrofit.Callback;
import retrofit.RetrofitError;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.network.rest.HRError;
import ru.aldera.hivetaxidriverapp.utils.SessionStorage;

final class SetCodeConfirmCallback implements Callback {

    final FRegStepThreeSetCode fragment;

    SetCodeConfirmCallback(FRegStepThreeSetCode fregstepthreesetcode) {
        fragment = fregstepthreesetcode;
    }

    @Override
    public final void success(Object obj, retrofit.client.Response response) {
        ru.aldera.hivetaxidriverapp.ui.registration.models.CredentialsResponse credentialsresponse = (ru.aldera.hivetaxidriverapp.ui.registration.models.CredentialsResponse)obj;
        // Progress is hidden before the result is checked, so it is cleared on both paths.
        FRegStepThreeSetCode.hideProgress(fragment);
        HRError commonjsonerror = credentialsresponse.error;
        // On error nothing is stored and the activity stays open, so the user can retry the code.
        if(commonjsonerror != null) {
            FRegStepThreeSetCode.showToast(commonjsonerror.message);
        } else {
            // Credentials are saved before the activity finishes, so they are in settings by the
            // time the result reaches the caller.
            SessionStorage sessionstorage = ServiceLocator.getSettings();
            sessionstorage.setIdentity(credentialsresponse.result.identity);
            sessionstorage.setSecret(credentialsresponse.result.secret);
            ActivityRegistration activityRegistration = (ActivityRegistration)fragment.getActivity();
            // The result must be set before finish() for the calling activity to receive it.
            activityRegistration.setResult(Activity.RESULT_FIRST_USER);
            activityRegistration.finish();
        }
    }

    @Override
	public final void failure(RetrofitError retrofiterror) {
        // Failure leaves the stored credentials untouched.
        FRegStepThreeSetCode.showServerError(fragment);
    }
}
