/*
 * Shows the radar screen: a header with an on/off switch and the selected template's minimum cost
 * and radius, and one row per template below it. onCreate takes the radar settings store from the
 * service locator; onCreateView binds the views, registers on the event bus and draws everything
 * with updateRadar; onDestroyView releases the binding and the registration. The row, switcher and
 * dialog listeners are handed the fragment and the settings objects the screen was drawn from.
 */
package ru.aldera.hivetaxidriverapp.ui.radar;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import java.util.ArrayList;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.BusOnHamburgerPressed;
import ru.aldera.hivetaxidriverapp.bus.BusOnOptionButtonPressed;
import ru.aldera.hivetaxidriverapp.driver.RadarSettings;
import ru.aldera.hivetaxidriverapp.driver.RadarSettingsStore;
import ru.aldera.hivetaxidriverapp.driver.RadarTemplate;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.ui.ActivityWork;
import ru.aldera.hivetaxidriverapp.ui.BaseFragment;
import ru.aldera.hivetaxidriverapp.ui.views.RadarBigSwitch;
import ru.aldera.hivetaxidriverapp.utils.MoneyFormatter;

/**
 * Работа с радаром
 */

public class FRadar extends BaseFragment {
    /**
     * Set in onCreate, so it must not be read before then; every screen draw and the dialog load
     * their settings through it.
     */
    RadarSettingsStore radarData;
    @InjectView(R.id.radar_switcher)
    RadarBigSwitch switcher;
    @InjectView(R.id.radar_header)
    LinearLayout radarHeader;
    @InjectView(R.id.radar_info)
    LinearLayout radarInfo;
    @InjectView(R.id.radar_text_statys_info)
    TextView radarTextStatysInfo;
    @InjectView(R.id.radar_cost_statys_info)
    TextView radarCostStatysInfo;
    @InjectView(R.id.radar_km_info)
    TextView radarKmInfo;
    @InjectView(R.id.radar_km)
    TextView radarKm;
    @InjectView(R.id.radar_prefix_info)
    View radarPrefixInfo;
    @InjectView(R.id.radar_contener_list)
    LinearLayout radarContenerList;

    /**
     * The enable button's listener receives the settings loaded when the dialog is built, not when
     * the button is pressed; cancel goes to a listener that holds only the fragment.
     */
    void showRadarDialog(String title, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        RadarSettings radarSettings = radarData.loadSettings();
        builder.setTitle(title).setMessage(message).setPositiveButton(R.string.on_button_radar, new RadarEnableClickListener(this, radarSettings))
                .setNegativeButton(R.string.cancel_button_radar, new DismissDialogClickListener(this));
        builder.show();
    }

    public static FRadar newInstance() {
        return new FRadar();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetched here because onCreateView calls updateRadar, which reads it immediately.
        radarData = ServiceLocator.getDataStore().radarSettingsStore;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.f_radar, container, false);
        // Injection must come before updateRadar, which dereferences the bound views; the bus
        // registration is paired with unregister in onDestroyView, so the fragment receives events
        // only while its view exists.
        ButterKnife.inject(this, view);
        App.bus.register(this);
        radarInfo.setVisibility(View.VISIBLE);
        updateRadar();
        return view;
    }

    /**
     * Static and posts a bus event instead of touching a menu, so it uses no fragment state.
     */
    @OnClick(R.id.homemodpage_hamburger)
    public static void openLeftMenu() {
        App.bus.post(new BusOnHamburgerPressed());
    }

    @OnClick(R.id.homemodpage_call)
    public static void openRightMenu() {
        App.bus.post(new BusOnOptionButtonPressed());
    }

    /**
     * Rebuilds the whole screen from stored settings; because the header is reset and the row list
     * cleared first, it can run again to refresh.
     */
    final void updateRadar() {
        RadarSettings radarSettings = radarData.loadSettings();
        // Header details start hidden and are shown below only for the criteria the selected
        // template enables, so nothing from an earlier draw lingers.
        radarCostStatysInfo.setVisibility(View.GONE);
        radarKmInfo.setVisibility(View.GONE);
        radarKm.setVisibility(View.GONE);
        radarPrefixInfo.setVisibility(View.GONE);
        RadarTemplate radarSettingsSelectedItem = findSelectedItem(radarSettings);
        // The disabled colour depends on day or night mode; it is used for the off header and is
        // also passed to the switcher listener.
        int color = getResources().getColor(App.appSettings.selectByScreenItem(R.color.bg_disabled_day, R.color.bg_disabled_night));
        // Cleared first so repeated calls don't stack duplicate rows.
        radarContenerList.removeAllViews();
        // Settings are loaded a second time for the rows; the radio listeners receive this object
        // and its selected template, while the header and the switcher listener use the first one.
        RadarSettings radarSettings1 = radarData.loadSettings();
        RadarTemplate radarSettingsSelectedItem1 = findSelectedItem(radarSettings1);
        for (RadarTemplate t : radarSettings1.templates) {
            LayoutInflater mInflater = LayoutInflater.from(radarContenerList.getContext());
            // Inflated with attachToRoot false so it gets the container's layout params but is
            // added only by addView at the end of the loop.
            ViewGroup item = (ViewGroup) mInflater.inflate(R.layout.radar_i, radarContenerList, false);
            RadioButton radioButton = (RadioButton) item.findViewById(R.id.radar_radio_button);
            // The radio listener gets the settings, the currently selected template and this row's
            // template; the icon and the text block share one listener for this template.
            radioButton.setOnClickListener(new RadarTemplateActivateClickListener(this, radarSettings1, radarSettingsSelectedItem1, t));
            ImageView radarImageIcon = (ImageView) item.findViewById(R.id.radar_image_icon);
            LinearLayout radarTextThemeList = (LinearLayout) item.findViewById(R.id.radar_text_theme_list);
            RadarTemplateOpenClickListener clickListener = new RadarTemplateOpenClickListener(this, radarSettings1, t);
            radarImageIcon.setOnClickListener(clickListener);
            radarTextThemeList.setOnClickListener(clickListener);
            TextView radarKmInfoList = (TextView) item.findViewById(R.id.radar_km_info_list);
            TextView radarKmList = (TextView) item.findViewById(R.id.radar_km_list);
            View radarPrefixInfoList = item.findViewById(R.id.radar_prefix_info_list);
            TextView radarCostList = (TextView) item.findViewById(R.id.radar_cost_list);
            TextView radarNameTemplate = (TextView) item.findViewById((R.id.radar_name_template));
            radarNameTemplate.setText(t.name);
            if (t.selected) {
                radioButton.setChecked(true);
            } else {
                radioButton.setChecked(false);
            }
            // Each row's cost and distance views are reset to hidden and then shown per flag; the
            // prefix view appears only together with the cost.
            radarKmInfoList.setVisibility(View.GONE);
            radarKmList.setVisibility(View.GONE);
            radarPrefixInfoList.setVisibility(View.GONE);
            radarCostList.setVisibility(View.GONE);
            if (t.costEnabled) {
                radarCostList.setVisibility(View.VISIBLE);
                radarPrefixInfoList.setVisibility(View.VISIBLE);
                // minCost is a float converted with MoneyFormatter.toMoney and formatted for the
                // host activity, which must be an ActivityWork or the cast throws
                // ClassCastException.
                float v1 = t.minCost;
                SpannableStringBuilder costString1 = MoneyFormatter.formatCurrency((ActivityWork) getActivity(), MoneyFormatter.toMoney(v1));
                radarCostList.setText(costString1);
            }
            if (t.distanceEnabled) {
                // The radius is shown exactly as String.valueOf renders it, with no extra
                // formatting.
                radarKmInfoList.setText(String.valueOf(t.radius));
                radarKmList.setVisibility(View.VISIBLE);
                radarKmInfoList.setVisibility(View.VISIBLE);
            }
            radarContenerList.addView(item);
        }
        // Same cost and distance logic as the rows, applied to the selected template only.
        if (radarSettingsSelectedItem.costEnabled) {
            radarCostStatysInfo.setVisibility(View.VISIBLE);
            radarPrefixInfo.setVisibility(View.VISIBLE);
            float v = radarSettingsSelectedItem.minCost;
            SpannableStringBuilder costString = MoneyFormatter.formatCurrency((ActivityWork) getActivity(), MoneyFormatter.toMoney(v));
            radarCostStatysInfo.setText(costString);
        }
        if (radarSettingsSelectedItem.distanceEnabled) {
            radarKmInfo.setText(String.valueOf(radarSettingsSelectedItem.radius));
            radarKm.setVisibility(View.VISIBLE);
            radarKmInfo.setVisibility(View.VISIBLE);
        }
        switcher.setEnabled(true);
        // Text and header colour follow the switcher's isOn state read after setOn: on gives
        // radar_on with a blue header, off gives radar_of with the themed disabled colour.
        switcher.setOn(radarSettings.flagged);
        if (!switcher.isOn) {
            radarTextStatysInfo.setText(R.string.radar_of);
            radarHeader.setBackgroundColor(color);
        } else {
            radarTextStatysInfo.setText(R.string.radar_on);
            radarHeader.setBackgroundColor(getResources().getColor(R.color.bg_blue));
        }
        // Attached after the state is drawn; it gets the first loaded settings and the off colour.
        switcher.setOnClickListener(new RadarSwitcherClickListener(this,radarSettings,color));
    }


    // Returns the last selected template, falling back to the first one
    private static RadarTemplate findSelectedItem(RadarSettings radarSettings) {
        // Every selected template overwrites the previous one, so with templates 0 and 2 selected,
        // template 2 is returned. With none selected, template 0 is marked selected in memory only
        // and nothing is saved here. An empty list makes get(0) throw IndexOutOfBoundsException.
        RadarTemplate radarSettingsSelectedItem = null;
        ArrayList<RadarTemplate> templates = radarSettings.templates;
        for (RadarTemplate t : templates) {
            if (t.selected) {
                radarSettingsSelectedItem = t;
            }
        }
        if (radarSettingsSelectedItem == null) {
            radarSettingsSelectedItem = templates.get(0);
            radarSettingsSelectedItem.selected = true;
        }
        return radarSettingsSelectedItem;
    }

    @Override
    public void onDestroyView() {
        // Views are released before the bus registration is removed, reversing the order used in
        // onCreateView.
        ButterKnife.reset(this);
        App.bus.unregister(this);
        super.onDestroyView();
    }
}
