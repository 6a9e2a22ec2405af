/*
 * Runs the second registration step, where the driver enters car year, brand, model, colour, body
 * type and plate number into the RegistrationData object shared with ActivityRegistration. Brand,
 * model, colour and body type are picked on other screens: goToStep saves the typed plate and asks
 * the activity to show list mode 1 to 4, and onResume copies the chosen values back into the
 * labels. The plate field follows a country mask held by the activity. refreshRegNumState installs
 * the matching MaskTextWatcher, flag images and hint, and a RegNumKeyboard layout is picked per
 * mask position. The nextMode argument tells onResume which follow-up action to take once.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.ui.registration.adapter.SpinnerItemAdapter;
import ru.aldera.hivetaxidriverapp.ui.registration.models.CountryObjMask;
import ru.aldera.hivetaxidriverapp.ui.registration.models.ItemList;
import ru.aldera.hivetaxidriverapp.ui.views.MaskTextWatcher;

/**
 * nextMode and requestFocusOnResume come from the arguments and are consumed by onResume; the view
 * fields arrive through ButterKnife and are null again after onDestroyView.
 */
public class FRegStepTwo extends Fragment {
    boolean requestFocusOnResume = false;
    /**
     * -1 means no pending action. In onResume, 5 and 6 trigger the dialog or keyboard handling,
     * and any other value is passed to goToStep.
     */
    int nextMode = -1;

    @InjectView(R.id.step_two_year)
    Spinner stepTwoYear;
    @InjectView(R.id.step_two_brands)
    TextView stepTwoBrands;
    @InjectView(R.id.step_two_models)
    TextView stepTwoModels;
    @InjectView(R.id.step_two_colors)
    TextView stepTwoColors;
    @InjectView(R.id.step_two_reg_num)
    EditText stepTwoRegNum;
    @InjectView(R.id.step_two_body_types)
    TextView stepTwoBodyTypes;
    @InjectView(R.id.send_step_two_button)
    Button sendStepTwoButton;
    @InjectView(R.id.step_two_scroll)
    ScrollView stepTwoScroll;
    @InjectView(R.id.activity_image_flag)
    ImageView activityImageFlag;
    @InjectView(R.id.activity_keyboardview)
    LinearLayout activityKeyboardview;
    @InjectView(R.id.image_flag)
    ImageView image_flag;
    @InjectView(R.id.activity_reg_num_image)
    ImageView activityRegNumImage;
    @InjectView(R.id.blok_edit_click)
    LinearLayout blokEditClick;
    @InjectView(R.id.step_two_body_types_frame)
    FrameLayout stepTwoBodyTypesFrame;

    /**
     * Index 0 holds the select-year prompt, so year strings start at index 1; onResume finds the
     * saved year by its index here.
     */
    ArrayList<String> yearList;
    /**
     * Resource id of the keyboard layout built last; showKeyboard toggles based on it.
     */
    private int keyboardLayout;
    public RegistrationData regData;
    /**
     * Mask of the selected country, where '#' marks a position that gets the number keyboard.
     * showKeyboardAt reads characters from it, so refreshRegNumState must have set it before any
     * keyboard is shown.
     */
    private String regNumFormat;
    /**
     * Kept so the previous watcher can be removed before a new mask is attached.
     */
    private MaskTextWatcher regNumMask;
    private RegNumKeyboard keyboard;
    private CountDownTimer keyboardTimer;
    @InjectView(R.id.text_step_two_reg_num) TextView textStepTwoRegNum;

    /**
     * Always opens body-type list step 4, whatever mode is passed.
     */
    static void openBodyTypesStep(FRegStepTwo fragment, int mode) {
        fragment.goToStep(4);
    }

    /**
     * Clears any pending onResume action and returns the cleared value, -1.
     */
    static int resetNextMode(FRegStepTwo fragment, int mode) {
        fragment.nextMode = -1;
        return -1;
    }

    /**
     * onCreate reads these two arguments back, so instances must come from here; a bare
     * constructor leaves getArguments null there.
     */
    public static FRegStepTwo newInstance(int nextMode, boolean requestFocus) {
        FRegStepTwo f = new FRegStepTwo();
        Bundle args = new Bundle();
        args.putInt("nextMode", nextMode);
        args.putBoolean("reqFocus", requestFocus);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        nextMode = getArguments().getInt("nextMode");
        requestFocusOnResume = getArguments().getBoolean("reqFocus");
        // This is the activity's own object, so values saved into it here are seen by the activity
        // as well.
        regData = ((ActivityRegistration) getActivity()).regData;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.f_reg_step_two, container, false);
        // Injection must come before any use of the view fields below.
        ButterKnife.inject(this, v);

        // Matched by the unregister call in onDestroyView.
        App.bus.register(this);

        int initYear = Calendar.getInstance().get(Calendar.YEAR);
        yearList = new ArrayList<>();

        yearList.add(getResources().getString(R.string.reg_select_year));
        // Adds initYear down to initYear - 116, so the list has 118 entries counting the prompt.
        for (int i = 0; i < 117; i++) {
            yearList.add(String.valueOf(initYear - i));
        }

        int color = ContextCompat.getColor(getActivity(), R.color.night_text_secondary);
        SpinnerItemAdapter stepTwoAdapter =
                new SpinnerItemAdapter(
                        (ActivityRegistration) getActivity(),
                        android.R.layout.simple_spinner_item, yearList,
                        color);
        stepTwoAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        stepTwoYear.setAdapter(stepTwoAdapter);
        // Year selection and the plate's editor action are handled by separate listener classes
        // that hold this fragment.
        stepTwoYear.setOnItemSelectedListener(new StepTwoItemSelectedListener(this));
        stepTwoRegNum.setOnEditorActionListener(new StepTwoEditorActionListener(this));

        return v;
    }

    /**
     * performClick opens the year spinner. Setting nextMode to 4 makes the next onResume fall
     * through to goToStep(4), the body-type list.
     */
    public final void openYearPicker() {
        stepTwoYear.performClick();
        nextMode = 4;
    }

    /**
     * Does nothing until the activity has a country mask. Otherwise it reapplies that mask to the
     * plate field and images, moves the keyboard to the cursor, sets a sample hint and swaps the
     * edit block for the flag.
     */
    private void refreshRegNumState() {
        final ActivityRegistration activityRegistration = (ActivityRegistration) getActivity();

        if (activityRegistration.getCountryObjMask() != null) {
            regNumFormat = activityRegistration.getCountryObjMask().mask;

            //set the new mask to EditText view
            String regNumMaskString = regNumFormat;

            //remove old mask text watcher
            if (regNumMask != null) {
                // Only the newest mask watcher stays on the field when the country changes.
                stepTwoRegNum.removeTextChangedListener(regNumMask);
            }

            //create new mask text watcher and add it to edit text
            regNumMask = new MaskTextWatcher(regNumMaskString);
            stepTwoRegNum.addTextChangedListener(regNumMask);

            // set a flag image and auto serial number image
            image_flag
                    .setImageResource(((ActivityRegistration) getActivity()).getCountryObjMask().flagResource);
            activityImageFlag
                    .setImageResource(((ActivityRegistration) getActivity()).getCountryObjMask().flagResource);
            activityRegNumImage.setImageResource(((ActivityRegistration) getActivity())
                    .getCountryObjMask().imageResource);

            // Runs after regNumFormat is set, because showKeyboardAt reads the mask.
            focusKeyboardAtCursor();

            CountryObjMask countryMask = ((ActivityRegistration)getActivity()).getCountryObjMask();
            String hintMask = "";

            // Hint example: mask 'U ### UU ##' becomes 'A 555 AA 55'. Country id 974 gets a fixed
            // sample instead of a derived one.
            if (countryMask.countryId != 974)
                hintMask = countryMask.mask.replace("#", "5").replace("U", "A");
            else
                hintMask = "7 TAX 1234";

            stepTwoRegNum.setHint(hintMask);

            image_flag.setVisibility(View.VISIBLE);
            blokEditClick.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the application context, so showing the toast needs no attached activity.
     */
    private static void showToast(String msg) {
        Toast.makeText(ServiceLocator.getAppContext(), msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reapplies the mask first, so the plate text set below passes through the current
        // watcher.
        refreshRegNumState();

        stepTwoBrands.setText(regData.getBrandItem() != null ? regData.getBrandItem().value
                : "");

        stepTwoModels.setText(regData.getModelItem() != null ? regData.getModelItem().value
                : "");

        stepTwoColors.setText(regData.getColorItem() != null ? regData.getColorItem().value
                : "");

        stepTwoBodyTypes.setText(regData.getBodyTypeItem() != null ? regData.getBodyTypeItem().value
                : "");

        // The stored year string is looked up by its position in yearList, which is offset by the
        // prompt at index 0.
        if (regData.getCarYear() != null)
            stepTwoYear.setSelection(yearList.indexOf(regData.getCarYear()));

        stepTwoRegNum.setText(regData.getRegNumber() != null ? regData.getRegNumber()
                : "");

        textStepTwoRegNum.setText(regData.getRegNumber() != null ? regData.getRegNumber()
                : "");

        // The button colour shows whether the form is complete; isFormComplete also writes the
        // plate text just set back into regData.
        sendStepTwoButton.setBackgroundResource(isFormComplete() ? R.color.login_separator : R.color.bg_disabled_night);

        // One-shot: the flag is cleared so that a later resume does not grab focus again.
        if (requestFocusOnResume) {
            stepTwoRegNum.requestFocus();
            requestFocusOnResume = false;
        }

        switch (nextMode) {
            case -1:
                break;
            // Mode 5: if the mask dialog had to open, return early without resetting nextMode, so
            // the next resume tries again. Otherwise focus the plate and restart the keyboard
            // timer.
            case 5:
                if (!ensureRegNumLoaded()) {
                    stepTwoRegNum.requestFocus();
                    restartKeyboardTimer();
                    break;
                }
                return;
            // Mode 6 only restarts the keyboard timer and is then cleared like the other modes.
            case 6:
                restartKeyboardTimer();
                break;
            default:
                goToStep(nextMode);
        }
        nextMode = -1;
    }

    //switch the keyboard layout and show the keyboard
    public final void showKeyboard() {
        // Toggles: from the number layout to the country's letter layout, and from anything else
        // to numbers. A new keyboard is built each time and bound to the plate field.
        keyboardLayout = (keyboardLayout == R.xml.number_kbd) ?
                chooseKeyboardLayout()
                : R.xml.number_kbd;
        keyboard = new RegNumKeyboard(this,
                R.id.keyboardview, keyboardLayout, regNumFormat);
        keyboard.bindRegNumField(R.id.step_two_reg_num);
    }

    //focus keyboard at cursor
    public final void focusKeyboardAtCursor() {
        // Trace with mask 'U ### UU ##': an empty field gives position 0, 'U', and the letter
        // layout; three typed characters give position 2, '#', and the number layout.
        int length = stepTwoRegNum.getText().length();
        if (length == 0) {
            showKeyboardAt(0);
        } else {
            showKeyboardAt(length - 1);
        }
    }

    /**
     * Picks the letter layout by country id: 974 and 398 use en_kz_kbd, 1003 uses en_all, 643 with
     * one of the two listed formats uses rus_kbd, and every other id uses rus_all_kbd.
     */
    private int chooseKeyboardLayout() {
       if (((ActivityRegistration) getActivity()).getCountryObjMask().countryId != 974 &&
                        ((ActivityRegistration) getActivity()).getCountryObjMask().countryId != 398) {
            if (((ActivityRegistration) getActivity()).getCountryObjMask().countryId == 1003)
                return R.xml.en_all;
            else if (((ActivityRegistration) getActivity()).getCountryObjMask().countryId == 643 &&
                    ("U ### UU ##".equals(regNumFormat) || "U ### UU ###".equals(regNumFormat))) {
                return R.xml.rus_kbd;
            } else {
                return R.xml.rus_all_kbd;
            }
        } else {
            return R.xml.en_kz_kbd;
        }
    }

    //show keyboard at needed position
    public final void showKeyboardAt(int position) {
        // position must be below the mask length, since charAt is read directly from regNumFormat.
        boolean number = "#".equals(String.valueOf(regNumFormat.charAt(position)));
        keyboardLayout = (number) ? R.xml.number_kbd : chooseKeyboardLayout();
        keyboard = new RegNumKeyboard(this, R.id.keyboardview, keyboardLayout, regNumFormat);
        keyboard.bindRegNumField(R.id.step_two_reg_num);
    }

    /**
     * Returns true when it opened the mask dialog, which happens only for an empty plate field
     * with no country chosen; otherwise it reapplies the current mask and returns false.
     */
    private boolean ensureRegNumLoaded() {
        boolean openedDlg = false;
        ActivityRegistration activ = (ActivityRegistration) getActivity();
        if (stepTwoRegNum.getText().toString().length() == 0 && activ.getCountryObjMask() == null) {
            List<CountryObjMask> regNumMaskButtons = ((ActivityRegistration) getActivity()).getRegNumMask().items;
            new RegNumberDialog((ActivityRegistration) getActivity()).showRegNumberDialog(regNumMaskButtons);
            openedDlg = true;
        } else {
            refreshRegNumState();
        }
        return openedDlg;
    }

    /**
     * The timer is reused: cancel then start restarts the countdown from the full 200 ms with 100
     * ms ticks, so repeated calls postpone its finish instead of stacking timers.
     */
    public final void restartKeyboardTimer() {
        //do edit of reg number again with focus on
        final long KEYBOARD_TIMEOUT = 200L;
        final long KEYBOARD_TICK = 100L;

        if (keyboardTimer != null) {
            keyboardTimer.cancel();
            keyboardTimer.start();
        } else {
            keyboardTimer = new StepTwoScrollTimer(this, KEYBOARD_TIMEOUT, KEYBOARD_TICK);
            keyboardTimer.start();
        }
    }

    /**
     * Writes the current field text into regData before checking, so the result and regData agree;
     * an empty plate counts as incomplete just like a missing item or year.
     */
    final boolean isFormComplete() {
        regData.setRegNumber(stepTwoRegNum.getText().toString());

        return
                regData.getBrandItem() != null &&
                        regData.getModelItem() != null &&
                        regData.getColorItem() != null &&
                        regData.getBodyTypeItem() != null &&
                        regData.getCarYear() != null &&
                        regData.getRegNumber() != null && !"".equals(regData.getRegNumber());
    }

    @OnClick(R.id.send_step_two_button)
    public final void onSendClick() {
        if (isFormComplete()) {
            ActivityRegistration act = (ActivityRegistration) getActivity();

            if (!act.isFinishing()) {
                // The typed length must equal the mask string length, for example 10 characters
                // for 'U ### UU ##'; otherwise a plate error toast is shown instead of moving on
                // to the phone step.
                if (act.getCountryObjMask().mask.length() != stepTwoRegNum.getText().length()) {
                    String descriptStr = getResources().getString(R.string.error_reg_num_avto);
                    showToast(descriptStr);

                } else act.showSetPhone();
            }
        } else {
            // On failure the button is greyed and the user is told that fields are missing.
            sendStepTwoButton.setBackgroundResource(R.color.bg_disabled_night);
            String errorStr = getResources().getString(R.string.error_count_edit);
            showToast(errorStr);
        }
    }

    /**
     * Clears the plate and, unless the activity is finishing, shows the dialog with all masks from
     * the activity so the driver picks the country again.
     */
    @OnClick({R.id.blok_edit_click, R.id.image_flag, R.id.activity_image_flag, R.id.activity_reg_num_image})
    public final void onClearClick() {
        stepTwoRegNum.setText("");

        ActivityRegistration act = (ActivityRegistration) getActivity();
        if (!act.isFinishing()) {
            ItemList regMask = ((ActivityRegistration) getActivity()).getRegNumMask();
            new RegNumberDialog((ActivityRegistration) getActivity()).showRegNumberDialog(regMask.items);
        }
    }

    /**
     * Saves the plate text first, so onResume can restore it when this step is shown again. The
     * click handlers below use mode 1 for brand, 2 for model, 3 for colour and 4 for body type.
     */
    final void goToStep(int mode) {
        regData.setRegNumber(stepTwoRegNum.getText().toString());
        ActivityRegistration activ = (ActivityRegistration) getActivity();

        if (!activ.isFinishing()) {
            activ.showListData(mode);
        }
    }

    @OnClick(R.id.step_two_brands_frame)
    public final void onBrandsClick() {
        goToStep(1);
    }

    @OnClick(R.id.step_two_models_frame)
    public final void onModelsClick() {
        if (regData.getBrandItem() == null) {
            String descriptStr = getResources().getString(R.string.error_brand);
            showToast(descriptStr);
        } else goToStep(2);
    }

    @OnClick(R.id.step_two_reg_num)
    public final void onRegNumFrameClick() {
        stepTwoRegNum.requestFocus();
        restartKeyboardTimer();
    }

    @OnClick(R.id.text_step_two_reg_num)
    public final void onOkClick() {
        // Only the side effect of ensureRegNumLoaded matters here: either the dialog opens or the
        // mask is refreshed.
        if (ensureRegNumLoaded()) {
        }
    }

    @OnClick(R.id.step_two_colors_frame)
    public final void onColorsClick() {
        goToStep(3);
    }

    @OnClick(R.id.step_two_body_types_frame)
    public final void onBodyTypesClick() {
        goToStep(4);
    }

    @Override
    public void onPause() {
        // Hides the custom keyboard and stores the typed plate, so the value survives while the
        // fragment is not shown.
        super.onPause();

        if (keyboard != null) {
            keyboard.hideKeyboard();
        }

        String regNumVal = stepTwoRegNum.getText().toString();
        regData.setRegNumber(regNumVal);
    }

    @Override
    public void onDestroyView() {
        // Cancelled so the timer cannot fire after the view fields are nulled below.
        if (keyboardTimer != null) {
            keyboardTimer.cancel();
        }
        // Removing the view takes the focus from the number field after the reset below, so its
        // keyboard listener must not hear of it.
        stepTwoRegNum.setOnFocusChangeListener(null);

        // Leaves the window in adjust-pan soft input mode once this view is gone.
        getActivity().getWindow().
                setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Nulls all injected fields; nothing may touch them after this point.
        ButterKnife.reset(this);
        App.bus.unregister(this);

        super.onDestroyView();
    }
}
