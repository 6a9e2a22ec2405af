/*
 * Handles the reply to a login request. An error from the server becomes either a wrong-code
 * message or a toast with the server's text, and success records the login state. A network
 * failure reports that the central servers are unreachable or retries login.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.content.Context;
import android.widget.Toast;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.network.rest.HRLoginResult;

final class LoginResultCallback implements Callback {
    final ActivityLogin login;

    LoginResultCallback(ActivityLogin login) {
        this.login = login;
    }

    public final void success(Object result, Response response) {
        HRLoginResult loginResult = (HRLoginResult)result;
        if (!this.login.isFinishing()) {
            this.login.hideProgress();
            if (loginResult.error != null) {
                // Two specific error codes are treated as a wrong code and use the activity's own
                // message; any other code shows the server's message in a long toast.
                if (!"-40833".equals(loginResult.error.code) && !"-32001".equals(loginResult.error.code)) {
                    Toast.makeText(this.login.getBaseContext(), loginResult.error.message, Toast.LENGTH_LONG).show();
                } else {
                    this.login.showWrongCodeError();
                }

                // After any server error, the login text is cleared, whichever message was shown.
                this.login.setLoginText("", false);
            } else {
                // setState and finishLogin run before the preferences write, which stores
                // login.loginState and login.phone under the "loginActivity" file with apply, so
                // the save happens asynchronously.
                this.login.setState(1);
                this.login.finishLogin();
                this.login.getSharedPreferences("loginActivity", Context.MODE_PRIVATE).edit().putInt("loginState", this.login.loginState).putString("phone", this.login.phone).apply();
            }
        }

    }

    public final void failure(RetrofitError error) {
        if (!this.login.isFinishing()) {
            this.login.hideProgress();
            // Only an unavailable central server stops the flow with a toast; any other failure
            // calls login again.
            if (ServiceLocator.getCentralServers().isUnavailable()) {
                this.login.setLoginText("", false);
                Toast.makeText(ServiceLocator.getAppContext(), R.string.central_server_access_error, Toast.LENGTH_LONG).show();
            } else {
                this.login.login();
            }
        }

    }
}
