/*
 * Retrofit callback for the login request made by ActivityLogin. Both outcomes first hide the
 * progress indicator and then report a status. A response whose body carries an error object
 * counts as a failure and shows the server's message. A transport failure shows a generic
 * server-access error.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.widget.Toast;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.network.rest.HRCallLoginResult;

final class LoginCallback implements Callback
{
    final ActivityLogin activity;

    LoginCallback(ActivityLogin activityLogin)
    {
        activity = activityLogin;
    }

    public final void success(Object obj, Response response)
    {
        // Assumes the response body was deserialized as HRCallLoginResult.
        HRCallLoginResult hrcallloginresult = (HRCallLoginResult)obj;
        activity.hideProgress();
        // Failure clears the status with flag false, then toasts error.message from the body.
        if (hrcallloginresult.error != null)
        {
            activity.showCallStatus("", false);
            Toast.makeText(activity.getBaseContext(), hrcallloginresult.error.message, Toast.LENGTH_LONG).show();
            return;
        } else
        {
            // Only a body without an error object sets a status text with the flag true.
            activity.showCallStatus("Запрошен звонок", true);
            return;
        }
    }

    public final void failure(RetrofitError retrofiterror)
    {
        activity.hideProgress();
        activity.showCallStatus("", false);
        Toast.makeText(activity.getBaseContext(), R.string.central_server_access_error, Toast.LENGTH_LONG).show();
    }
}
