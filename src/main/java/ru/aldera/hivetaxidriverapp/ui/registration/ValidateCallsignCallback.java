/*
 * Retrofit callback for the callsign check in FValidateCallsign. A reply reaches the fragment only
 * while it is visible and its activity is not finishing. A server error shows a value-error
 * dialog, a result goes to handleCallsignResult, and a network failure goes to onRequestFailed.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.ui.registration.models.WorkerResponse;
import ru.aldera.hivetaxidriverapp.utils.DialogHelper;

final class ValidateCallsignCallback implements Callback {
    final FValidateCallsign owner;

    ValidateCallsignCallback(FValidateCallsign owner) {
        this.owner = owner;
    }

    public final void success(Object result, Response response) {
        WorkerResponse worker = (WorkerResponse)result;
        // Replies arriving after the fragment is hidden or its activity is closing are dropped, so
        // progress stays as it is.
        if (this.owner.isVisible() && !this.owner.getActivity().isFinishing()) {
            ((ActivityInitPin)this.owner.getActivity()).hideProgress();
            // Any server error gives the same callsign-value message; the error's own text is not
            // shown.
            if (worker.error != null) {
                String title = this.owner.getString(R.string.title_value_error);
                String message = this.owner.getString(R.string.error_callsign_value);
                DialogHelper.showFvcDialog(title, message, (ActivityInitPin)this.owner.getActivity());
            } else {
                this.owner.handleCallsignResult(worker.result);
            }
        }

    }

    /**
     * Failures skip the visibility check and always call onRequestFailed.
     */
    public final void failure(RetrofitError error) {
        this.owner.onRequestFailed();
    }
}
