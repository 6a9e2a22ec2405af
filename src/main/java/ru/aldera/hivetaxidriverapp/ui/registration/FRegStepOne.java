/*
 * First registration step: last, first and middle name, gender and birth date. `onCreateView`
 * binds the views and sets a date picker to today's date minus 18 years. `onEditorAction` clears a
 * shown error and recolors the send button. On submit, `validateFields` must pass; the values are
 * then copied into the host's RegistrationData, the progress bar is shown and the plate-region
 * masks are requested through a `StepOneLoadCallback`. The static helpers format the chosen date,
 * turn a region's format string into mask entries, and hide progress or report a load error only
 * while the fragment is visible.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import java.util.Calendar;
import java.util.List;

import retrofit.Callback;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.ui.registration.models.CountryObjMask;
import ru.aldera.hivetaxidriverapp.ui.registration.models.PlateRegion;
import ru.aldera.hivetaxidriverapp.ui.registration.models.PlateRegionListResponse;
import ru.aldera.hivetaxidriverapp.utils.PlateMasks;

public class FRegStepOne extends Fragment implements TextView.OnEditorActionListener{

    @InjectView(R.id.reg_last_name)EditText regLastName;
    @InjectView(R.id.reg_first_name)EditText regFirstName;
    @InjectView(R.id.reg_middle_name)EditText regMiddleName;
    @InjectView(R.id.reg_radio_group)RadioGroup reg_radio_group;
    @InjectView(R.id.reg_calendar)EditText regCalendar;
    @InjectView(R.id.send_step_one_button)Button stepOneSendButton;
    @InjectView(R.id.step_one_scroll)ScrollView stepOneScroll;

    /**
     * Filled with today's date in `onCreateView` and read by `updateBirthDate`. `month` is
     * 0-based, as Calendar gives it.
     */
    int year, month, dayOfMonth;
    /**
     * Created in `onCreateView`; `showDatePicker` needs it to exist.
     */
    DatePickerDialog datePickerDialog;
    private Callback<PlateRegionListResponse> regNumCallback;

    // Writes the selected date as dd.MM.yyyy
    static void updateBirthDate(FRegStepOne fragment) {
        fragment.regCalendar.setText(new StringBuilder()
                .append(fragment.dayOfMonth < 10 ? "0" + fragment.dayOfMonth : Integer.valueOf(fragment.dayOfMonth)).append(".")
                .append(fragment.month + 1 < 10 ? "0" + (fragment.month + 1) : Integer.valueOf(fragment.month + 1)).append(".")
                .append(fragment.year));
    }

    // Adds one entry per comma-separated mask of the region
    static void addPlateMasks(FRegStepOne fragment, List<CountryObjMask> list, PlateRegion region) {
        String masks = region.format;
        // The country id selects the flag image. The region id and name are copied unchanged into
        // every entry.
        long code = region.countryId;
        long id = region.id;
        String name = region.name;
        Integer countryImage = PlateMasks.lookupCountryImage(code);
        // With a comma, parts unknown to lookupPlateImage are skipped. Without a comma, the whole
        // string is one mask and is skipped the same way when unknown.
        if (masks.contains(",")) {
            // `String.split` drops trailing empty parts, so "a,b," yields two parts, while "a,,b"
            // yields an empty middle part that is looked up too.
            String[] parts = masks.split(",");
            for (String part : parts) {
                // Maps `x` to `#`, and `k`, `l` and `y` to `U`; for example "kxxxly" becomes
                // "U###UU".
                String mask = part.replace("x", "#").replace("k", "U").replace("l", "U").replace("y", "U");
                Integer plateImage = PlateMasks.lookupPlateImage(mask);
                if (plateImage != null) {
                    list.add(new CountryObjMask(id, name, mask, code, countryImage.intValue(), plateImage.intValue()));
                }
            }
        } else {
            String mask = region.format.replace("x", "#").replace("k", "U").replace("l", "U").replace("y", "U");
            // A single mask unknown to PlateMasks is skipped.
            Integer plateImage = PlateMasks.lookupPlateImage(mask);
            if (plateImage != null) {
                list.add(new CountryObjMask(id, name, mask, code, countryImage.intValue(), plateImage.intValue()));
            }
        }
    }

    /**
     * `isVisible()` is checked first, so `getActivity()` is only used while the fragment is
     * attached.
     */
    static void hideProgress(FRegStepOne fragment) {
        if (fragment.isVisible() && !fragment.getActivity().isFinishing()) {
            ((ActivityRegistration) fragment.getActivity()).hideProgressBar();
        }
    }

    static void showLoadError(FRegStepOne fragment) {
        if (fragment.isVisible() && !fragment.getActivity().isFinishing()) {
            ((ActivityRegistration) fragment.getActivity()).hideProgressBar();
            // The toast uses the application context, so it does not depend on the activity.
            Toast.makeText(ServiceLocator.getAppContext(), R.string.central_server_access_error, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Factory for a new instance
     * @return A new instance of fragment FRegStepOne.
     */
    public static FRegStepOne newInstance() {
        return new FRegStepOne();
    }

    public FRegStepOne() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View regStepOneView = inflater.inflate(R.layout.f_reg_step_one, container, false);
        ButterKnife.inject(this, regStepOneView);
        // Paired with `unregister` in `onDestroyView`.
        App.bus.register(this);

        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        // The picker opens on today's day and month, 18 years back. `dateSetListener` is already
        // set here, because field initializers run during construction, before `onCreateView`.
        datePickerDialog = new DatePickerDialog(getActivity(), dateSetListener, year-18, month, dayOfMonth);
        regCalendar.setOnFocusChangeListener(new StepOneFocusListener(this));

        // All four text fields share this fragment's `onEditorAction`.
        regLastName.setOnEditorActionListener(this);
        regFirstName.setOnEditorActionListener(this);
        regMiddleName.setOnEditorActionListener(this);
        regCalendar.setOnEditorActionListener(this);
        return regStepOneView;
    }
    private DatePickerDialog.OnDateSetListener dateSetListener = new StepOneDateSetListener(this);

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (view.getText().length()!=0){
            if(view.getError()!=null) {
                view.setError(null);
                if (validateFields()) {
                    stepOneSendButton.setBackgroundResource(R.color.login_separator);
                } else {
                    stepOneSendButton.setBackgroundResource(R.color.bg_disabled_night);
                }
            }
        }
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Sets the enabled color when all four fields have text; it never switches the button back
        // to the disabled color.
        String lastName = regLastName.getText().toString();
        String firstName = regFirstName.getText().toString();
        String middleName = regMiddleName.getText().toString();
        String birthDate = regCalendar.getText().toString();

        if (lastName.length()!=0 && firstName.length()!=0 && middleName.length() != 0 && birthDate.length() != 0) {
            stepOneSendButton.setBackgroundResource(R.color.login_separator);
        }
    }
    @Override
    public void onDestroyView() {
        ButterKnife.reset(this);
        App.bus.unregister(this);
        super.onDestroyView();
    }
    /**
     * Checks the fields in order (last name, first name, middle name, date) and stops at the first
     * empty one, which gets focus and an error. At most one error is set per call, and only an
     * empty field fails, so a field with only spaces passes.
     */
    final boolean validateFields() {
        boolean hasError = false;
        if (regLastName.getText().toString().length()==0) {
            hasError = true;
            regLastName.requestFocus();
            regLastName.setError(getResources().getString(R.string.error_last_name));
        } else if (regFirstName.getText().toString().length()==0) {
            hasError = true;
            regFirstName.requestFocus();
            regFirstName.setError(getResources().getString(R.string.error_first_name));
        } else if (regMiddleName.getText().toString().length()==0) {
            hasError = true;
            regMiddleName.requestFocus();
            regMiddleName.setError(getResources().getString(R.string.error_middle_name));
        } else if (regCalendar.getText().toString().length()==0){
            hasError = true;
            regCalendar.requestFocus();
            regCalendar.setError(getResources().getString(R.string.error_calendar));
        }
        return !hasError;
    }
    @OnClick (R.id.reg_calendar)
    public final void showDatePicker(){
        datePickerDialog.show();
    }
    @OnClick (R.id.send_step_one_button)
    public final void submitStepOne(){

        if (validateFields()) {
            String lastName = regLastName.getText().toString();
            String firstName = regFirstName.getText().toString();
            String middleName = regMiddleName.getText().toString();
            String birthDate = regCalendar.getText().toString();
            // 0 when the man button is checked, and 1 otherwise, including when no button is
            // checked and the id is -1.
            int gender = (reg_radio_group.getCheckedRadioButtonId()== R.id.reg_radio_man)?0:1;

            // The values are written into the RegistrationData held by the host activity, where
            // fragments such as FRegListData also read it.
            RegistrationData regData = ((ActivityRegistration) getActivity()).regData;
            regData.setLastName(lastName);
            regData.setFirstName(firstName);
            regData.setMiddleName(middleName);
            regData.setBirthDate(birthDate);
            regData.setGender(gender);
            regData.resetWheelPos(0);

            // A new callback is created for each submit, and the progress bar is shown before the
            // request is sent.
            regNumCallback = new StepOneLoadCallback(this);
            ((ActivityRegistration) getActivity()).showProgressBar();
            ServiceLocator.getHrApi().initRegNumMask(this.regNumCallback);

        } else stepOneSendButton.setBackgroundResource(R.color.bg_disabled_night);
    }
}
