/*
 * Handles the reply to a direct-login request for ActivityLogin. Success hands the parsed result
 * to the activity; failure hides progress and then either reports the central servers as
 * unreachable or calls directLogin again.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.widget.Toast;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.network.rest.HRDirectLoginResult;

final class DirectLoginCallbackB implements Callback {
    final ActivityLogin login;

    DirectLoginCallbackB(ActivityLogin login) {
        this.login = login;
    }

    public final void success(Object result, Response response) {
        HRDirectLoginResult loginResult = (HRDirectLoginResult)result;
        // The isFinishing check drops replies that arrive after the activity has started closing.
        if (!this.login.isFinishing()) {
            this.login.handleDirectLoginResult(loginResult);
        }

    }

    public final void failure(RetrofitError error) {
        if (!this.login.isFinishing()) {
            this.login.hideProgress();
            // Only when the central servers are unavailable does the user get a toast and a
            // cleared login text; any other error leads straight to a new directLogin attempt.
            if (ServiceLocator.getCentralServers().isUnavailable()) {
                this.login.setLoginText("", false);
                Toast.makeText(ServiceLocator.getAppContext(), R.string.central_server_access_error, Toast.LENGTH_LONG).show();
            } else {
                this.login.directLogin();
            }
        }

    }
}
