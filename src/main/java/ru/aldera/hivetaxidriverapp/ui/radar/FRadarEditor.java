/*
 * Fragment screen for creating or editing one radar template kept in the settings list from
 * RadarSettingsStore. The list index comes in through newInstance and is -1 for a new template;
 * onActivityCreated first puts the distance and cost controls into their disabled defaults and,
 * when editing, overwrites them with the stored template. Switches and step buttons change only
 * views and the kmEnabled, costEnabled and soundEnabled fields; nothing is stored until
 * saveTemplate validates the inputs, reloads the settings, replaces or appends the template, saves
 * the whole settings object and returns to the radar screen. Deleting goes through a confirmation
 * dialog.
 */
package ru.aldera.hivetaxidriverapp.ui.radar;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import java.util.ArrayList;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.driver.RadarSettings;
import ru.aldera.hivetaxidriverapp.driver.RadarSettingsStore;
import ru.aldera.hivetaxidriverapp.driver.RadarTemplate;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.ui.ActivityWork;
import ru.aldera.hivetaxidriverapp.ui.BaseFragment;
import ru.aldera.hivetaxidriverapp.ui.views.RadarSmallSwitch;

public class FRadarEditor extends BaseFragment implements TextView.OnEditorActionListener {

    /**
     * Position of the edited template in the stored list, or -1 when the screen adds a new one;
     * every save, delete and back decision branches on it.
     */
    int templateIndex;

    @InjectView(R.id.edit_title)
    TextView editTitle;

    @InjectView(R.id.edit_button)
    Button editButton;

    @InjectView(R.id.editor_edit_hide)
    EditText editorEditHide;

    @InjectView(R.id.editor_edit_name)
    EditText editorEditName;

    @InjectView(R.id.radar_km_switcher)
    RadarSmallSwitch radarKmSwitcher;

    /**
     * Read by the seek bar's touch listener, which swallows touches while this is false;
     * setKmEnabled keeps it equal to the switch.
     */
    public boolean kmEnabled = false;

    @InjectView(R.id.editor_seek_bar)
    SeekBar editorSeekBar;

    @InjectView(R.id.editor_km_edit_text)
    EditText editorKmEditText;

    @InjectView(R.id.editor_minus_b)
    ImageView editorKmMinus;

    @InjectView(R.id.editor_plus_b)
    ImageView editorKmPlus;

    @InjectView(R.id.editor_cost_minus_b)
    ImageView editorCostMinus;

    @InjectView(R.id.editor_cost_plus_b)
    ImageView editorCostPlus;

    @InjectView(R.id.editor_km_text)
    TextView editorKmText;

    @InjectView(R.id.editor_cost_rouble)
    TextView editorCostText;

    @InjectView(R.id.editor_cost_edit_text)
    EditText editorCostEditText;

    @InjectView(R.id.radar_cost_switcher)
    RadarSmallSwitch radarCostSwitcher;

    public boolean costEnabled = false;

    @InjectView(R.id.radar_sound_switcher)
    RadarSmallSwitch radarSoundSwitcher;

    /**
     * Defaults to on for a new template; when editing it is loaded from the template's enabled
     * flag, and the sound switch is set from it.
     */
    public boolean soundEnabled = true;

    @InjectView(R.id.editor_radio_cost_group)
    RadioGroup radiogroupCost;

    @InjectView(R.id.radio_1)
    RadioButton radioOne;

    /**
     * Source of the settings; loadSettings is called again before each save and delete, so those
     * work on a freshly loaded list.
     */
    RadarSettingsStore templateStore;

    int checkedCostRadioId = R.id.radio_1;

    /**
     * The index travels in the arguments bundle under "index", so it survives fragment
     * re-creation; onCreate reads it back.
     */
    public static FRadarEditor newInstance(int index) {
        FRadarEditor fragment = new FRadarEditor();
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is used without a null check, so the fragment must be built through
        // newInstance.
        templateIndex = getArguments().getInt("index");
        templateStore = ServiceLocator.getDataStore().radarSettingsStore;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.f_radar_editor, container, false);
        ButterKnife.inject(this, v);
        App.bus.register(this);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both sections start disabled, and these calls also write the defaults that a new
        // template shows: 100 in the distance field and 50 in the cost field.
        setKmEnabled(false);
        setCostEnabled(false);

        if (templateIndex != -1) {
            // edit
            RadarTemplate template = templateStore.loadSettings().templates.get(templateIndex);
            {
                // setKmEnabled rewrites the field and the seek bar to 100, so the stored value has
                // to be written after it; the radius is shown times 1000, so a radius of 1.5 gives
                // 1500 in both.
                setKmEnabled(template.distanceEnabled);
                if (template.distanceEnabled) {
                    this.kmEnabled = true;
                    int meters = (int) (1000 * template.radius);
                    editorSeekBar.setProgress(meters);
                    editorKmEditText.setText(String.valueOf(meters));
                }
            }
            {
                // Same order for cost: setCostEnabled writes 50 into the field, then the stored
                // minCost replaces it.
                setCostEnabled(template.costEnabled);
                if (template.costEnabled) {
                    this.costEnabled = true;
                    int cost = template.minCost;
                    editorCostEditText.setText(String.valueOf(cost));
                }
            }
            {
                // The template's enabled flag is what this screen shows as the sound switch; it
                // reaches the switch at the end of this method.
                this.soundEnabled = template.enabled;
                editorEditName.setText(template.name);
            }
            // In edit mode the action button becomes a red delete button, matching the delete
            // branch of onSaveDeleteClick.
            editTitle.setText(R.string.radar_redactor);
            editButton.setText(R.string.del_template);
            editButton.setBackgroundResource(R.drawable.button_red);
        }


        editorKmEditText.setOnEditorActionListener(this);
        editorEditName.setOnEditorActionListener(this);
        // The distance field is capped at 50000 and the cost field at 1000000 by
        // MaxValueTextWatcher, which also turns negative and non-integer text into 0.
        editorKmEditText.addTextChangedListener(new MaxValueTextWatcher("50000"));

        //       km logic
        radarKmSwitcher.setEnabled(true);
        radarKmSwitcher.setOn(kmEnabled);

        editorSeekBar.setOnSeekBarChangeListener(new KmSeekBarChangeListener(this));

//       cost logic
        editorCostEditText.setHint("0");

        editorCostEditText.setOnEditorActionListener(this);
        editorCostEditText.addTextChangedListener(new MaxValueTextWatcher("1000000"));

        radarCostSwitcher.setEnabled(true);
        radarCostSwitcher.setOn(costEnabled);

        radiogroupCost.setOnCheckedChangeListener(new RadarTypeCheckedChangeListener(this));

//       sound logic
        radarSoundSwitcher.setEnabled(true);
        radarSoundSwitcher.setOn(soundEnabled);
    }

    /**
     * The switches, not the boolean fields, decide which values are read, and a disabled distance
     * or cost is stored as -1; on any validation failure only a toast is shown and nothing is
     * saved.
     */
    private void saveTemplate() {
        String name = editorEditName.getText().toString();
        boolean distanceOn = radarKmSwitcher.isOn;
        boolean costOn = radarCostSwitcher.isOn;
        boolean soundOn = radarSoundSwitcher.isOn;

        // An empty name is rejected first; then at least one of distance or cost must be on, so a
        // template with neither is refused.
        if ("".equals(name)) {
            showToast(getResources().getString(R.string.set_name_template));

        } else if (distanceOn == false && costOn == false) {
            showToast(getResources().getString(R.string.alert_error_cost_and_km));

        } else {
            /* ok */
            float kmValue;
            if (distanceOn) {
                // The field value is divided by 1000 to get the stored radius, so 2500 becomes
                // 2.5; values under 100 are refused with a toast.
                float meters = Float.parseFloat(editorKmEditText.getText().toString());
                kmValue = meters / 1000;

                if (meters < 100) {
                    showToast(getResources().getString(R.string.error_min_km));
                    return;
                }
            } else {
                kmValue = -1;
            }

            int cost;
            if (costOn) {
                // The cost is stored as a whole number, or -1 when cost is off.
                cost = Integer.parseInt(editorCostEditText.getText().toString());
            } else {
                cost = -1;
            }

            // Settings are reloaded here rather than kept from onActivityCreated, and the whole
            // object is saved back after the change.
            RadarSettings mst = templateStore.loadSettings();
            ArrayList<RadarTemplate> mt = mst.templates;

            if (templateIndex != -1) {
                // edit
                RadarTemplate template = mt.get(templateIndex);
                template.name = name;
                template.distanceEnabled = distanceOn;
                template.costEnabled = costOn;
                template.radius = kmValue;
                template.minCost = cost;
                template.enabled = soundOn;

                mt.set(templateIndex, template);

            } else {
                // add
                RadarTemplate template = new RadarTemplate(cost, kmValue, costOn, distanceOn, name, false, soundOn);

                // New templates go to the end of the list, so the indexes of existing ones stay
                // the same.
                mt.add(template);
            }

            mst.templates = mt;
            // Reached only after every check passed; each earlier failure returns with a toast and
            // leaves the stored list unchanged.
            templateStore.saveSettings(mst);

            ((ActivityWork) getActivity()).showRadar();
        }

    }

    /**
     * The step is the checked radio button's own label parsed as an int, so a button showing 10
     * adds or subtracts 10; the label must be numeric and the fragment's view must exist.
     */
    private int getSelectedCostStep() {
        int selectedId = radiogroupCost.getCheckedRadioButtonId();
        RadioButton radio = (RadioButton) getView().findViewById(selectedId);
        return Integer.parseInt(radio.getText().toString());
    }

    /**
     * Disabling checks radio 1 again; both directions recolour the table lines, enable or disable
     * the radio buttons and cost inputs, and reset the cost text to 50, so toggling discards a
     * typed value.
     */
    private void setCostEnabled(boolean enabled) {
        this.costEnabled = enabled;

        if (!enabled) radioOne.setChecked(true);

        int tableLines[] = {
                R.id.editor_table_line1,
                R.id.editor_table_line2,
                R.id.editor_table_line3,
                R.id.editor_table_line4,
                R.id.editor_table_line5,
                R.id.editor_table_line6,
                R.id.editor_table_line7,
                R.id.editor_table_line8};
        int bgColor = getResources().getColor(App.appSettings.selectByScreenItem(R.color.text_secondary, R.color.night_text_secondary));
        int checkBgColor = getResources().getColor(R.color.text_comment);


        for (int tableLine : tableLines) {
            // getView is used for these lookups, so this works only once the fragment's view
            // exists, as in onActivityCreated and the click handlers.
            getView().findViewById(tableLine).setBackgroundColor(enabled ? checkBgColor : bgColor);
        }


        int radioButtonList[] = {R.id.radio_1, R.id.radio_2, R.id.radio_3, R.id.radio_4, R.id.radio_5};
        for (int radioButton : radioButtonList) {
            ((RadioButton) getView().findViewById(radioButton)).setEnabled(enabled);
        }

        radarCostSwitcher.setOn(enabled);
        int mainColor = getResources().getColor(App.appSettings.selectByScreenItem(R.color.text_main, R.color.night_text_main));
        int colorSecondary = getResources().getColor(App.appSettings.selectByScreenItem(R.color.text_secondary, R.color.night_text_secondary));
        if (enabled)
            radioOne.setBackgroundResource(R.drawable.radar_editor_cost_bg);
        else
            radioOne.setBackgroundColor(colorSecondary);

        editorCostEditText.setHintTextColor(enabled ? mainColor : colorSecondary);
        editorCostEditText.setTextColor(enabled ? mainColor : colorSecondary);
        editorCostEditText.setText("50");
        editorCostEditText.setEnabled(enabled);

        editorCostText.setTextColor(enabled ? mainColor : colorSecondary);

        editorCostMinus.setEnabled(enabled);
        editorCostPlus.setEnabled(enabled);

    }

    /**
     * Resets the distance section to field text 100 and seek bar progress 100 whatever value was
     * there, and keeps kmEnabled equal to the switch so the touch listener follows it.
     */
    private void setKmEnabled(boolean enabled) {

        radarKmSwitcher.setOn(enabled);
        int mainColor = getResources().getColor(App.appSettings.selectByScreenItem(R.color.text_main, R.color.night_text_main));
        int secondaryColor = getResources().getColor(App.appSettings.selectByScreenItem(R.color.text_secondary, R.color.night_text_secondary));

        editorKmEditText.setHintTextColor(enabled ? mainColor : secondaryColor);
        editorKmEditText.setTextColor(enabled ? mainColor : secondaryColor);
        editorKmEditText.setText("100");
        editorKmEditText.setEnabled(enabled);
        editorKmText.setTextColor(enabled ? mainColor : secondaryColor);
        editorKmMinus.setEnabled(enabled);
        editorKmPlus.setEnabled(enabled);

        this.kmEnabled = enabled;
        editorSeekBar.setThumb(getResources().getDrawable(enabled ? R.drawable.editor_thumb_enabled : R.drawable.editor_thumb_disabled));
        editorSeekBar.setProgress(100);
    }

    @OnClick(R.id.edit_button)
    public final void onSaveDeleteClick() {
        // -1 means an unsaved template, so the button saves; for an existing one it asks before
        // deleting.
        if (templateIndex == -1) {
            // save
            saveTemplate();

        } else {
            // delete
            String title = getResources().getString(R.string.title_dialog_radar);
            String message = getResources().getString(R.string.delete_template);

            // No dialog is built when the activity is gone or finishing.
            if (getActivity() != null && !getActivity().isFinishing()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                // The delete listener gets this freshly loaded settings object along with the
                // fragment.
                final RadarSettings mst = templateStore.loadSettings();

                builder.setTitle(title)
                        .setMessage(message)
                        .setPositiveButton(R.string.delete, new RadarItemDeleteClickListener(this, mst))
                        .setNegativeButton(R.string.cancel_button_radar, new DialogDismissClickListener(this));

                builder.show();
            }
        }
    }

    @OnClick(R.id.idit_image_back)
    public final void onConfirmClick() {
        saveOrExit();
    }

    /**
     * Back is always consumed by the fragment and goes through the same save-or-exit choice as the
     * back image.
     */
    @Override
    public final boolean isHandlingBack() {
        saveOrExit();
        return true;
    }

    /**
     * An existing template is saved on leaving, which keeps the user here with a toast if
     * validation fails; a new one is dropped and the radar screen shown.
     */
    private void saveOrExit() {
        if (templateIndex != -1) {
            saveTemplate();
        } else {
            ((ActivityWork) getActivity()).showRadar();
        }
    }

    @OnClick({R.id.editor_plus_b, R.id.editor_minus_b})
    public final void onKmStepClick(View view) {
        String value = editorKmEditText.getText().toString();
        if ("".equals(value)) value = "0";
        // Each tap moves 100 in both the field and the seek bar; from an empty field, treated as
        // 0, minus writes -100, which MaxValueTextWatcher turns into 0 in the field.
        int meters = Integer.parseInt(value);
        if (view.getId() == R.id.editor_plus_b) {
            editorKmEditText.setText(String.valueOf(meters + 100));
            editorSeekBar.setProgress(meters + 100);
        } else {
            editorKmEditText.setText(String.valueOf(meters - 100));
            editorSeekBar.setProgress(meters - 100);
        }
    }

    @OnClick({R.id.editor_cost_plus_b, R.id.editor_cost_minus_b})
    public final void onCostStepClick(View view) {
        String value = editorCostEditText.getText().toString();
        if ("".equals(value)) value = "0";
        // Cost steps use the checked radio label instead of a fixed amount; with 50 in the field
        // and a step of 10, plus gives 60.
        int cost = Integer.parseInt(value);
        if (view.getId() == R.id.editor_cost_plus_b) {
            editorCostEditText.setText(String.valueOf(cost + getSelectedCostStep()));
        } else {
            editorCostEditText.setText(String.valueOf(cost - getSelectedCostStep()));
        }
    }

    @OnClick(R.id.radar_km_switcher)
    public final void onKmSwitchClick() {
        // setKmEnabled both flips the switch and resets the distance value to 100.
        if (radarKmSwitcher.isOn) { // false
            setKmEnabled(false);
        } else { // true
            setKmEnabled(true);
        }
    }

    @OnClick(R.id.radar_cost_switcher)
    public final void onCostSwitchClick() {
        if (radarCostSwitcher.isOn) {
            setCostEnabled(false);
        } else { // true
            setCostEnabled(true);
        }
    }

    @Override
    public void onDestroyView() {
        ButterKnife.reset(this);
        App.bus.unregister(this);
        super.onDestroyView();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Done on any of the three edit fields moves focus to the hidden editorEditHide field and
        // asks the keyboard to hide; returning false lets the default Done handling run as well.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            editorEditHide.requestFocus();
            InputMethodManager manager = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.toggleSoftInput(InputMethodManager.HIDE_IMPLICIT_ONLY, 0);
        }
        return false;
    }
}
