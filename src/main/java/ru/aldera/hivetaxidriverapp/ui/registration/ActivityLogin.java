/*
 * onCreate binds the views and routes every click to small listener classes that call back into
 * this activity's public methods. login sends the phone and onLoginClick resends it, with the
 * reply going to LoginResultCallback. directLogin sends the code, and handleDirectLoginResult
 * either reports an error and clears the code or stores the session and finishes. finishLogin and
 * showPhoneInput switch between the phone block and the code block, while resendTimer counts 30 s
 * with ticks of 1 s.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.AppConfig;
import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.driver.CountryData;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.network.rest.HRDirectLoginResult;
import ru.aldera.hivetaxidriverapp.ui.views.MaskTextWatcher;
import ru.aldera.hivetaxidriverapp.utils.SessionStorage;

/**
 * Sign-in by phone. The phone is sent to profile/register, which sends a code by SMS (or a call);
 * the code goes to profile/verify, whose identity and secret are stored before the activity
 * returns result 1. The "mode_login" extra picks the profile: true signs in a driver, false
 * registers this device as a car's shared terminal ("car"), which then asks for callsign and PIN.
 * loginState 1 (code sent) and the phone are kept in the "loginActivity" preferences, so a reopened
 * screen waits for the code.
 */
public class ActivityLogin extends Activity {

    /**
     * The default country unless AppConfig.countries is set. It selects the phone mask, prefix,
     * flag and validation length.
     */
    String countryCode = "ru";
    /**
     * The full number, made of the prefix and the typed digits with only + and digits kept. It is
     * also restored from the preferences.
     */
    String phone;
    /**
     * 0 means the phone is being typed and 1 means a code was sent. setState and showPhoneInput
     * change only this field, not the stored preference.
     */
    int loginState = 0;

    EditText loginPhoneCode;
    TextView loginPhoneCodePrefix;
    TextView loginCounter;
    View loginCountrySelect;
    View loginResendSms;
    View loginPhonePlace;

    private ImageView loginFlagIcon;
    private View loginCodePlace;
    private EditText loginCode;
    private Button loginSendCode;
    private TextView loginCallStatus;
    private View progressFrame;

    private MaskTextWatcher phoneMask;
    /**
     * There is at most one running timer, because startResendTimer cancels the previous one before
     * it makes a new one.
     */
    private CountDownTimer resendTimer;
    /**
     * Either "driver" or "car". It is sent with the code and stored through setOther after a
     * successful sign-in.
     */
    private String profile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate, so it applies before any view is inflated.
        setTheme(App.appSettings.getTheme());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_login);

        loginPhoneCode = (EditText) findViewById(R.id.login_phone_code);
        loginPhoneCodePrefix = (TextView) findViewById(R.id.login_phone_code_prefix);
        loginCounter = (TextView) findViewById(R.id.login_counter);
        loginCountrySelect = findViewById(R.id.login_country_select);
        loginResendSms = findViewById(R.id.login_resend_sms);
        loginPhonePlace = findViewById(R.id.login_phone_place);
        loginFlagIcon = (ImageView) findViewById(R.id.login_flag_icon);
        loginCodePlace = findViewById(R.id.login_code_place);
        loginCode = (EditText) findViewById(R.id.login_code);
        loginSendCode = (Button) findViewById(R.id.login_send_code);
        loginCallStatus = (TextView) findViewById(R.id.login_call_status);
        progressFrame = findViewById(R.id.login_progress_frame);

        boolean modeLogin = getIntent().getBooleanExtra("mode_login", true);
        profile = modeLogin ? "driver" : "car";
        ((TextView) findViewById(R.id.login_title)).setText(modeLogin ? R.string.login_title_driver : R.string.login_title_car);

        // When countries are configured, the first one becomes the default.
        if (AppConfig.countries != null)
            countryCode = AppConfig.countries[0];

        findViewById(R.id.login_country).setOnClickListener(new LoginCountryListClick(this));
        findViewById(R.id.login_country_hide).setOnClickListener(new LoginHideCountryClick(this));
        addCountry(R.id.login_country_ru, "ru");
        addCountry(R.id.login_country_bl, "bl");
        addCountry(R.id.login_country_kz, "kz");
        addCountry(R.id.login_country_us, "us");
        findViewById(R.id.login_send_phone).setOnClickListener(new LoginActionClick(this));
        loginSendCode.setOnClickListener(new LoginDirectClick(this));
        loginCode.setOnEditorActionListener(new LoginEditorActionListener(this));
        loginCode.addTextChangedListener(new ButtonEnableWatcher(loginSendCode, "####"));
        loginResendSms.setOnClickListener(new LoginButtonClickListener(this));
        findViewById(R.id.login_voice_call).setOnClickListener(new LoginVoiceCallClick(this));
        findViewById(R.id.login_change_phone).setOnClickListener(new LoginShowPhoneClick(this));

        // resetPhoneFields shows the phone block and sets loginState to 0. The stored state is
        // read only afterwards, so it is not overwritten.
        resetPhoneFields();
        setPhoneMask(CountryData.getPhoneMask(countryCode));
        loginPhoneCodePrefix.setText(CountryData.getPhonePrefix(countryCode) + " ");

        // When the screen is reopened with state 1 and a saved phone, it jumps straight to the
        // code block.
        loginState = getSharedPreferences("loginActivity", MODE_PRIVATE).getInt("loginState", 0);
        phone = getSharedPreferences("loginActivity", MODE_PRIVATE).getString("phone", null);
        // resetPhoneFields has shown the phone block already
        if (loginState == 1 && phone != null)
            finishLogin();
    }

    private void addCountry(int rowId, String code) {
        TextView row = (TextView) findViewById(rowId);
        row.setText(CountryData.getCountryName(code) + " " + CountryData.getPhonePrefix(code));
        row.setOnClickListener(new LoginCountrySelectClick(this, code));
    }

    /**
     * Asks for a code for the typed phone. The reply goes to LoginResultCallback.
     */
    public final void login() {
        String number = loginPhoneCode.getText().toString();
        // The typed text must be exactly as long as the country's mask. If a mask has 15
        // characters, a shorter number gives the toast and nothing is sent.
        if (number.length() != CountryData.getPhoneMask(countryCode).length()) {
            Toast.makeText(this, R.string.error_phone_num, Toast.LENGTH_LONG).show();
            return;
        }
        // The regex keeps only + and digits. For example, prefix "+9 " with "(12) 34-56" gives
        // "+9123456".
        phone = (CountryData.getPhonePrefix(countryCode) + number).replaceAll("[^+\\d]", "");
        showProgress();
        ServiceLocator.getHrApi().directRegistration(phone, new LoginResultCallback(this));
    }

    /**
     * Resend: the counter runs again and a new code is asked for the same phone.
     */
    public final void onLoginClick() {
        // Resending hides the resend link and restarts the counter before the request goes out.
        loginResendSms.setVisibility(View.GONE);
        loginCounter.setVisibility(View.VISIBLE);
        startResendTimer();
        showProgress();
        ServiceLocator.getHrApi().directRegistration(phone, new LoginResultCallback(this));
    }

    /**
     * Sends the typed code; the reply goes to handleDirectLoginResult.
     */
    public final void directLogin() {
        String code = loginCode.getText().toString();
        // The code must be exactly four characters. Any other length only shows a toast.
        if (code.length() != 4) {
            Toast.makeText(this, R.string.error_code, Toast.LENGTH_LONG).show();
            return;
        }
        showProgress();
        // profile decides which kind of session the verify call returns.
        ServiceLocator.getHrApi().verifyDirectRegistration(phone, code, profile, new DirectLoginCallbackA(this));
    }

    public final void handleDirectLoginResult(HRDirectLoginResult result) {
        hideProgress();
        if (result.error != null) {
            // These two error codes both open the wrong-code dialog. Any other error shows the
            // server's message as a toast.
            if ("-40833".equals(result.error.code) || "-32001".equals(result.error.code))
                showWrongCodeError();
            else
                Toast.makeText(this, result.error.message, Toast.LENGTH_LONG).show();
            // After any error the code field is cleared and the send button disabled, so the user
            // types the code again.
            setLoginText("", false);
        } else {
            SessionStorage session = ServiceLocator.getSettings();
            // When error is null, result is read without a check, so a reply with neither field
            // set would throw here.
            session.setIdentity(result.result.identity);
            session.setSecret(result.result.secret);
            session.setOther(profile);
            // The next start asks for a phone again.
            getSharedPreferences("loginActivity", MODE_PRIVATE).edit().clear().apply();
            setResult(RESULT_FIRST_USER);
            finish();
        }
    }

    public final void showProgress() {
        progressFrame.setVisibility(View.VISIBLE);
    }

    public final void hideProgress() {
        progressFrame.setVisibility(View.GONE);
    }

    public final void setState(int state) {
        loginState = state;
    }

    /**
     * The code was sent: the phone block gives way to the code block and the resend counter.
     */
    public final void finishLogin() {
        // The country picker is hidden together with the phone block.
        loginPhonePlace.setVisibility(View.GONE);
        loginCountrySelect.setVisibility(View.GONE);
        loginCodePlace.setVisibility(View.VISIBLE);
        loginResendSms.setVisibility(View.GONE);
        loginCounter.setVisibility(View.VISIBLE);
        // The code field starts empty and the send button starts disabled.
        setLoginText("", false);
        startResendTimer();
        loginCode.requestFocus();
    }

    /**
     * Back to typing the phone: the code block is hidden.
     */
    public final void showPhoneInput() {
        // Only the in-memory state is reset here; the preferences keep their value.
        setState(0);
        // Cancelling stops the counter, so it does not keep ticking behind the phone block.
        if (resendTimer != null)
            resendTimer.cancel();
        loginPhonePlace.setVisibility(View.VISIBLE);
        loginCodePlace.setVisibility(View.GONE);
        // Any old call status is cleared and hidden.
        showCallStatus("", false);
    }

    public final void prepareVoiceCall() {
        showProgress();
        showCallStatus("", false);
    }

    public final void showCallStatus(String status, boolean visible) {
        loginCallStatus.setText(status);
        loginCallStatus.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void showCountrySelect() {
        loginCountrySelect.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the flag of the chosen country; the code block, if any, is left.
     */
    public final void resetPhoneFields() {
        // The value is an Integer, so a country with no flag returns null and the current image
        // stays.
        Integer flag = CountryData.getFlagResource(countryCode);
        if (flag != null)
            loginFlagIcon.setImageResource(flag);
        showPhoneInput();
    }

    public final void setPhoneMask(String mask) {
        // The old watcher is removed first, so only one mask formats the field after a country
        // change.
        if (phoneMask != null)
            loginPhoneCode.removeTextChangedListener(phoneMask);
        phoneMask = new MaskTextWatcher(mask);
        loginPhoneCode.addTextChangedListener(phoneMask);
    }

    public final void setLoginText(String code, boolean enabled) {
        loginCode.setText(code);
        loginSendCode.setEnabled(enabled);
    }

    public final void showWrongCodeError() {
        // The dialog is skipped on a finishing activity, because showing a window for it would
        // fail.
        if (!isFinishing()) {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.title_value_error)
                    .setMessage(R.string.error_code)
                    .setPositiveButton(R.string.ok_text, new LoginDialogDismissClick(this))
                    .show();
        }
    }

    private void startResendTimer() {
        if (resendTimer != null)
            resendTimer.cancel();
        // Runs for 30 s with a tick every second. The timer is started afresh each time, so the
        // count begins again from the full 30 s.
        resendTimer = new LoginResendTimer(this, 30000L, 1000L);
        resendTimer.start();
    }

    @Override
    public void onDestroy() {
        // The timer is cancelled so no tick reaches the destroyed activity.
        if (resendTimer != null)
            resendTimer.cancel();
        super.onDestroy();
    }
}
