/*
 * Runs the registration step where the driver enters a four-digit SMS code. When its activity is
 * created, it builds a DriverInfo with CarInfo from the activity's shared RegistrationData and
 * sends it with initRegDriverInfo. The user then confirms the code through initDriverConfirm or
 * asks for a resend through initDriverReSubmit; the resend and error-link clicks start a 30-second
 * ResendCountDownTimer. Server replies are handed to callback objects constructed with this
 * fragment. The static hideProgress and showServerError helpers touch the activity only while the
 * fragment is visible and its activity is not finishing.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.ui.registration.model.CarInfo;
import ru.aldera.hivetaxidriverapp.ui.registration.model.DriverInfo;
import ru.aldera.hivetaxidriverapp.ui.views.MaskTextWatcher;
import ru.aldera.hivetaxidriverapp.utils.KeyboardUtils;

public class FRegStepThreeSetCode extends Fragment {

    @InjectView(R.id.edit_step_tree_code) EditText editStepTreeCode;
    @InjectView(R.id.reg_step_tree_phone_info) TextView regStepTreePhoneInfo;
    @InjectView(R.id.reg_login_counter) TextView loginCounter;
    @InjectView(R.id.reg_resent_sms) ImageView loginResendSms;
    @InjectView(R.id.reg_error_sms) TextView regErrorSms;
    @InjectView(R.id.reg_block_error_left) FrameLayout regBlockErrorLeft;
    @InjectView(R.id.reg_block_error_right) FrameLayout regBlockErrorRight;
    @InjectView(R.id.reg_text_resent_sms) TextView regTextResentSms;
    @InjectView(R.id.send_step_tree_code) Button sendStepTreeCode;
    private MaskTextWatcher maskWatcher;
    private CountDownTimer resendTimer;

    // Скрывает прогресс, если фрагмент ещё на экране
    static void hideProgress(FRegStepThreeSetCode fragment) {
        // isVisible is checked first, so a fragment that is no longer added returns before
        // getActivity is used. The cast assumes the host is ActivityRegistration.
        if (fragment.isVisible() && !fragment.getActivity().isFinishing()) {
            ((ActivityRegistration) fragment.getActivity()).hideProgressBar();
        }
    }

    // Скрывает прогресс и сообщает об ошибке доступа к серверу
    static void showServerError(FRegStepThreeSetCode fragment) {
        if (fragment.isVisible() && !fragment.getActivity().isFinishing()) {
            ((ActivityRegistration) fragment.getActivity()).hideProgressBar();
            Toast.makeText(ServiceLocator.getAppContext(), R.string.central_server_access_error, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The phone travels in the arguments Bundle under "phone", which the framework keeps when it
     * recreates the fragment. onCreate reads it back with the same key.
     */
    public static FRegStepThreeSetCode newInstance(String phone) {

        FRegStepThreeSetCode f = new FRegStepThreeSetCode();
        Bundle params = new Bundle();
        params.putString("phone", phone);
        f.setArguments(params);
        return f;
    }

    private String phone;
    public RegistrationData registrationData;

    /**
     * Driver id sent with the confirm and resubmit requests. It starts at 0 and this class only
     * reads it.
     */
    int driverId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        phone = getArguments().getString("phone");
        // Takes the activity's regData reference, so values other steps wrote into it are visible
        // here.
        registrationData = ((ActivityRegistration)getActivity()).regData;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle saved) {
        View view = inflater.inflate(R.layout.f_reg_step_three_set_code, parent, false);

        ButterKnife.inject(this, view);

        // Paired with the unregister in onDestroyView, so the fragment receives bus events only
        // while its view exists.
        App.bus.register(this);

        editStepTreeCode.setOnEditorActionListener(new SetCodeEditorActionListener(this));

        // Hands sendStepTreeCode and the "####" mask to ButtonEnableWatcher. This is the same
        // four-position pattern that confirmCode checks by length.
        editStepTreeCode.addTextChangedListener(new ButtonEnableWatcher(sendStepTreeCode,"####"));

        return view;
    }

    public static void showToast(String text){
        Toast.makeText(ServiceLocator.getAppContext(), text, Toast.LENGTH_LONG).show();
    }

    @OnClick(2131689954)
    public final void confirmCode() {

        // Подтверждение введенного кода
        if (editStepTreeCode == null) {
            showToast( getResources().getString(R.string.error_code) );
            return;
        }

        Editable enteredText = editStepTreeCode.getText();
        if (enteredText == null) {
            showToast( getResources().getString(R.string.error_code) );
            return;
        } else {

            String confirmCode = editStepTreeCode.getText().toString();
            // Only exactly four characters pass. "123" or "12345" shows the error toast and sends
            // nothing.
            if (confirmCode.length() != 4) {
                showToast( getResources().getString(R.string.error_code) );
                return;
            } else {

                // Проверка введенного кода подтверждения
                ((ActivityRegistration)getActivity()).showProgressBar();
                SetCodeConfirmCallback confirmDriverCallback = new SetCodeConfirmCallback(this);

                // The progress bar shown above stays up until something calls hideProgressBar.
                // SetCodeConfirmCallback receives the outcome.
                ServiceLocator.getHrApi().initDriverConfirm(driverId, confirmCode, confirmDriverCallback);
            }
        }

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Removes the watcher this fragment added earlier, if any, before adding a fresh one, so
        // the field never holds two mask watchers from this code.
        if (maskWatcher != null)
            editStepTreeCode.removeTextChangedListener(maskWatcher);
        // Задаем маску для поля ввода кода
        maskWatcher = new MaskTextWatcher("####");
        editStepTreeCode.addTextChangedListener(maskWatcher);

        // Shows the value the phone step stored with setPhone: the country prefix plus the
        // formatted number.
        regStepTreePhoneInfo.setText(registrationData.getPhone());

        String strLastName = registrationData.getLastName();
        String strFirstName = registrationData.getFirstName();
        String strSecondName = registrationData.getMiddleName();
        String birthday = registrationData.getBirthDate();
        // getBirthDate() must hold three dot-separated parts, day.month.year. For example,
        // "05.03.1990" becomes "1990-03-05T00:00:00-00:00".
        String []arsBirthday = birthday.split("[.]");
        // Any other part count, such as "05.03" or "1990", shows date_time_error and returns
        // before the registration request is built or sent.
        if (arsBirthday.length !=3) {
            Toast.makeText(ServiceLocator.getAppContext(), R.string.date_time_error, Toast.LENGTH_LONG).show();
            return;
        }

        birthday = arsBirthday[2]+ "-" + arsBirthday[1] + "-";
        birthday = birthday + arsBirthday[0] + "T00:00:00-00:00";

        int modelId = registrationData.getModelItem().id;
        int colorId = registrationData.getColorItem().id;
        int bodyTypeId = registrationData.getBodyTypeItem().id;
        int wheelPos = registrationData.getWheelPos();
        String regNumber = registrationData.getRegNumber();
        // Spaces are removed here and the result is upper-cased below, so "a 123 bc 77" is sent as
        // "A123BC77".
        regNumber = regNumber.replace(" ","");
        // getCarYear() must be a decimal integer string, or parseInt throws.
        int year = Integer.parseInt( registrationData.getCarYear() );

        CarInfo carInfo = new CarInfo(modelId,colorId,bodyTypeId,wheelPos,regNumber.toUpperCase(),year);
        // phone comes from the fragment arguments, not from registrationData.
        DriverInfo driverInfo = new DriverInfo(strLastName,strFirstName,strSecondName,registrationData.getGender(),birthday,phone,carInfo);

        SetCodeStatusCallback infoCallback = new SetCodeStatusCallback(this);
        // The request is sent each time onActivityCreated gets past the date check.
        // SetCodeStatusCallback gets the server's answer.
        ServiceLocator.getHrApi().initRegDriverInfo(driverInfo, infoCallback);

    }

    private void startResendTimer() {

        // A running timer is cancelled and restarted, so every call restarts the full 30 seconds
        // instead of adding a second timer.
        if (resendTimer != null) {
            resendTimer.cancel();
            resendTimer.start();
        } else {
            // The timer runs 30000 ms in total with a 1000 ms interval, so it ticks about once a
            // second for 30 seconds.
            resendTimer = new ResendCountDownTimer(this, 30000L, 1000L);
            resendTimer.start();
        }
    }

    @OnClick(2131689948)
    public final void onErrorSmsClick() {
        startResendTimer();
        // Hides the error link and shows both error blocks. A click on the left block leads to
        // resendCode.
        regErrorSms.setVisibility(View.GONE);
        regBlockErrorRight.setVisibility(View.VISIBLE);
        regBlockErrorLeft.setVisibility(View.VISIBLE);
    }

    @OnClick(2131689949)
    public final void resendCode(){
        loginCounter.setVisibility(View.VISIBLE);
        loginResendSms.setVisibility(View.GONE);
        regTextResentSms.setTextColor(getColor(R.color.night_text_secondary));

        // Disables clicks on the left block, so further taps do not call resendCode until
        // something re-enables it.
        regBlockErrorLeft.setClickable(false);

        startResendTimer();

        SetCodeRerequestCallback infoCallback = new SetCodeRerequestCallback(this);
        ServiceLocator.getHrApi().initDriverReSubmit(driverId, infoCallback);
    }


    public final int getColor (int colorRes){

        // ContextCompat resolves the color through the activity, so the call needs the fragment to
        // be attached.
        return ContextCompat.getColor(getActivity(), colorRes);
    }

    @Override
    public void onDestroyView() {
        // Cancelling and nulling the timer stops it from running after the views are reset. It
        // also makes the next startResendTimer build a new one.
        if (resendTimer != null) {
            resendTimer.cancel();
        }
        resendTimer = null;

        ActivityRegistration activity = (ActivityRegistration) getActivity();
        // Keyboard hiding is skipped while the activity finishes.
        if (!activity.isFinishing()) {
            KeyboardUtils.hideKeyboard(activity, editStepTreeCode);
        }

        // Bindings are reset before the bus unregister and before super, so the view fields are
        // null from here on.
        ButterKnife.reset(this);
        App.bus.unregister(this);
        super.onDestroyView();
    }
}
