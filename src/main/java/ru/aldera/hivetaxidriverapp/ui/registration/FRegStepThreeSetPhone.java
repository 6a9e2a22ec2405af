/*
 * Runs the registration step where the driver types a phone number for the country in countryCode.
 * onCreateView binds the views, registers on App.bus and takes the country from
 * AppConfig.countries[0] when that array is set. onActivityCreated then shows that country's flag
 * and prefix and applies its phone mask. sendPhone accepts a number only when its length equals
 * the mask's, stores it in the activity's shared RegistrationData and asks the activity to show
 * the code step. onDestroyView undoes the binding and the bus registration.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.AppConfig;
import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.driver.CountryData;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.ui.views.MaskTextWatcher;
import ru.aldera.hivetaxidriverapp.utils.KeyboardUtils;

public class FRegStepThreeSetPhone extends Fragment {

    public static FRegStepThreeSetPhone newInstance() {
        return new FRegStepThreeSetPhone();
    }

    @InjectView(R.id.login_phone_code) EditText loginPhoneCode;
    @InjectView(R.id.login_flag_icon) ImageView loginFlagIcon;
    @InjectView(R.id.login_phone_code_prefix) TextView loginPhoneCodePrefix;
    @InjectView(R.id.send_step_tree_sms) Button sendStepTreeSms;

    /**
     * Default country, used when AppConfig.countries is null. It drives the flag, prefix, mask and
     * length check.
     */
    private String countryCode = "ru";
    private MaskTextWatcher maskWatcher;

    public RegistrationData registrationData;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        registrationData = ((ActivityRegistration)getActivity()).regData;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_reg_step_three_set_phone, parent, false);

        ButterKnife.inject(this, view);

        App.bus.register(this);

        // Проведем инициализацию переменных
        if (AppConfig.countries != null)
            countryCode = AppConfig.countries[0];

        // countryCode is settled above before these listeners and onActivityCreated read its mask,
        // flag and prefix.
        loginPhoneCode.setOnEditorActionListener(new SetPhoneEditorActionListener(this));

        // ButtonEnableWatcher gets the same mask string that sendPhone's length check compares
        // against.
        loginPhoneCode.addTextChangedListener(new ButtonEnableWatcher(sendStepTreeSms, CountryData.getPhoneMask(countryCode)));


        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Задаем флаг и код страны
        loginFlagIcon.setImageResource(CountryData.getFlagResource(countryCode));
        loginPhoneCodePrefix.setText(CountryData.getPhonePrefix(countryCode));

        // Задаем маску для поля ввода телефона
        String phoneMask = CountryData.getPhoneMask(countryCode);
        if (maskWatcher != null)
            loginPhoneCode.removeTextChangedListener(maskWatcher);
        maskWatcher = new MaskTextWatcher(phoneMask);
        loginPhoneCode.addTextChangedListener(maskWatcher);

        // Puts the cursor after any text already in the field.
        loginPhoneCode.setSelection(loginPhoneCode.getText().length());

    }

    private static void showToast(String text){
        Toast.makeText(ServiceLocator.getAppContext(), text, Toast.LENGTH_LONG).show();
    }


    @OnClick(2131689956)
    public final void sendPhone(){
        // Запрашиваем код
        Editable sPhone = loginPhoneCode.getText();
        ActivityRegistration activity = (ActivityRegistration) getActivity();

        // A finishing activity ends the click before any toast or request.
        if (activity.isFinishing())
            return;
        if (sPhone == null) {
            showToast( getResources().getString(R.string.error_phone_num));
        } else {
            String number = sPhone.toString();
            if (number == null) {
                showToast( getResources().getString(R.string.error_phone_num));
            } else if (number.length() != CountryData.getPhoneMask(countryCode).length()) {
                showToast( getResources().getString(R.string.error_phone_num));
            } else {
                activity.showProgressBar();

                // добавляем к номеру телефона код своей страны
                registrationData.setPhone(CountryData.getPhonePrefix(countryCode) + number);
                // registrationData keeps the prefix plus the number as typed, while showSetCode
                // gets the prefix plus digits only. For "912 345-67-89", \D strips the number to
                // "9123456789", and the prefix is prepended unchanged.
                activity.showSetCode(CountryData.getPhonePrefix(countryCode) + number.replaceAll("\\D",""));
            }

        }
    }

    @OnClick(R.id.reg_clear_text_enabled)
    void clearPhoneCode() {
        // Очищаем последний символ в поле логина
        if ((loginPhoneCode.getText() != null) && (loginPhoneCode.length() > 0)) {
            // Acts as a backspace: it removes the last character and moves the cursor to the end.
            // An empty field is left as is.
            loginPhoneCode.getText().delete(loginPhoneCode.length() - 1, loginPhoneCode.length());
            loginPhoneCode.setSelection(loginPhoneCode.getText().length());
        }
    }

    @Override
    public void onDestroyView() {
        ActivityRegistration activity = (ActivityRegistration) getActivity();
        // Keyboard hiding is skipped while the activity finishes. Then the bindings are reset and
        // the bus registration made in onCreateView is dropped, before super runs.
        if (!activity.isFinishing()) {
            KeyboardUtils.hideKeyboard(activity, loginPhoneCode);
        }

        ButterKnife.reset(this);
        App.bus.unregister(this);
        super.onDestroyView();
    }
}
