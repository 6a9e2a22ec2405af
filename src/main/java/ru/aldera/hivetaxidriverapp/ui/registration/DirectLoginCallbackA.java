/*
 * Retrofit callback for a direct-login request made by ActivityLogin. A result is passed to the
 * activity, and a failure either reports that the central servers are unreachable or starts
 * another direct login.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.widget.Toast;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.network.rest.HRDirectLoginResult;

final class DirectLoginCallbackA implements Callback {
    final ActivityLogin login;

    DirectLoginCallbackA(ActivityLogin login) {
        this.login = login;
    }

    public final void success(Object result, Response response) {
        HRDirectLoginResult loginResult = (HRDirectLoginResult)result;
        // Nothing is done once the activity is finishing, so a late response never touches a
        // closing screen.
        if (!this.login.isFinishing()) {
            this.login.handleDirectLoginResult(loginResult);
        }

    }

    public final void failure(RetrofitError error) {
        if (!this.login.isFinishing()) {
            this.login.hideProgress();
            // If the central servers are marked unavailable, the login text is cleared and a long
            // toast is shown; otherwise directLogin is called again.
            if (ServiceLocator.getCentralServers().isUnavailable()) {
                this.login.setLoginText("", false);
                Toast.makeText(ServiceLocator.getAppContext(), R.string.central_server_access_error, Toast.LENGTH_LONG).show();
            } else {
                this.login.directLogin();
            }
        }

    }
}
