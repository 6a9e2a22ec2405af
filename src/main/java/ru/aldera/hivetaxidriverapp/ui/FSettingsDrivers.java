/*
 * Shows the driver settings screen. On creation it reads each stored preference through
 * App.appSettings and writes a readable value into that row's label, and its rows open choice
 * dialogs that write the preferences back. The sound rows and the theme row share
 * showChoiceDialog, keyed by a preference tag, while the box-order row is governed by the server
 * config and may be locked. BoxOrderConfirmListener calls updateBoxOrderValue after a save so the
 * label follows the new value.
 */
package ru.aldera.hivetaxidriverapp.ui;

import android.app.AlertDialog;
import android.media.Ringtone;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.ui.views.ToolbarV1;
import ru.aldera.hivetaxidriverapp.utils.KeyboardUtils;

/**
 * Настройки водителя
 */
public class FSettingsDrivers extends LayoutFragment {
	public static Fragment newInstance() {
		// Stores the layout resource under the "viewId" argument.
		return new FSettingsDrivers().withIntArg("viewId", R.layout.f_settings_drivers);
	}

	/**
	 * Holds navigator names; the stored navigator preference is an index into this array.
	 */
	public String[] naviItems;
	@InjectView(R.id.settings_text_night_mode) TextView settingsTextNightMod;
	@InjectView(R.id.settings_new_order_value) TextView settingsNewOrderValue;
	@InjectView(R.id.settings_pre_order_value) TextView settingsPreOrderValue;
	@InjectView(R.id.settings_set_auto_value) TextView settingsSetAutoValue;
	@InjectView(R.id.settings_this_order_sound) TextView settingsThisOrderSound;
	@InjectView(R.id.settings_toolbar) ToolbarV1 toolbar;
	@InjectView(R.id.settings_navi_value) TextView settingsNaviValue;
	@InjectView(R.id.settings_text_enabled_pre_order) TextView textEnabledPreOrder;
	@InjectView(R.id.settings_radio_button_enabled_pre_order) RadioButton radioButtonEnabledPreOrder;
	@InjectView(R.id.settings_box_order) LinearLayout settingsBoxOrder;
	@InjectView(R.id.settings_box_order_value) TextView boxOrderValue;
	@InjectView(R.id.settings_box_order_image) ImageView settingsBoxOrderImage;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		updateBoxOrderValue();

		// -1 means no sound was chosen and shows the default text. Any other value is a ringtone
		// index; for example, 3 shows getRingtoneTitle(3).
		int i_sound = App.appSettings.getIntPref("got_new_order");
		settingsNewOrderValue.setText(i_sound == -1 ? getResources().getString(R.string.default_settings) : App.appSettings.getRingtoneTitle(i_sound));

		i_sound = App.appSettings.getIntPref("pre_order");
		settingsPreOrderValue.setText(i_sound == -1 ? getResources().getString(R.string.default_settings) : App.appSettings.getRingtoneTitle(i_sound));

		// PreOrderToggleListener uses the same texts and colors when it flips this state on tap.
		boolean enabledPreOrder = App.appSettings.getBoolPref("enabled_pre_order");
		if (enabledPreOrder) {
			radioButtonEnabledPreOrder.setChecked(true);
			textEnabledPreOrder.setText("ВКЛ.");
			textEnabledPreOrder.setTextColor(getColor2(R.color.login_separator));
		} else {
			radioButtonEnabledPreOrder.setChecked(false);
			textEnabledPreOrder.setText("ВЫКЛ.");
			textEnabledPreOrder.setTextColor(getColor2(R.color.bg_danger));
		}

		i_sound = App.appSettings.getIntPref("order_offer");
		settingsSetAutoValue.setText(i_sound == -1 ? getResources().getString(R.string.default_settings) : App.appSettings.getRingtoneTitle(i_sound));

		i_sound = App.appSettings.getIntPref("order_changed");
		settingsThisOrderSound.setText(i_sound == -1 ? getResources().getString(R.string.default_settings) : App.appSettings.getRingtoneTitle(i_sound));

		//проверка темы
		int i = App.appSettings.getThemeScreenItem();
		String[] arrTheme = getResources().getStringArray(R.array.arrTheme);
		settingsTextNightMod.setText(i == -1 ? getResources().getString(R.string.default_settings) : arrTheme[i]);
		// Automatic mode overrides the stored theme index with entry 2 of arrTheme, the same row
		// showChoiceDialog pre-checks when automatic mode is on.
		if (App.appSettings.isAutoScreen()) {
			settingsTextNightMod.setText(arrTheme[2]);
		}

		toolbar.setHeader(getString(R.string.setings_header));

		naviItems = getResources().getStringArray(R.array.navilist);
		settingsNaviValue.setText(naviItems[App.appSettings.getDriversNavi()]);
    }

	/**
	 * Обновление значения условий показа коробки
	 */
	final void updateBoxOrderValue() {
		// Modes 0 and 1 mean the server config fixes the value, so the label says so and the row
		// is locked. Mode 2 shows the driver's own preference, and any other mode leaves the label
		// untouched.
		switch (ServiceLocator.getDataStore().config.getOrderNotificationMode()) {
			case 0:
				boxOrderValue.setText(R.string.disabled_box_admin);
				disableBoxOrder();
				break;
			case 1:
				boxOrderValue.setText(R.string.enabled_box_admin);
				disableBoxOrder();
				break;
			case 2:
				boxOrderValue.setText(App.appSettings.getBoolPref("is_show_box_order") ? getResources().getString(R.string.enabled_box_order) : getResources().getString(R.string.disabled_box_order));
				break;
		}
	}

	/**
	 * Отключение выбора условий показа коробки
	 */
	private void disableBoxOrder() {
		// Greys the label, stops taps on the row and hides its image.
		boxOrderValue.setTextColor(getColor2(R.color.text_secondary));
		settingsBoxOrder.setClickable(false);
		settingsBoxOrderImage.setVisibility(View.GONE);
	}

	/**
	 * Установка цветовой темы
	 */
	@OnClick(R.id.settings_night_mode)
	public final void setTheme() {
		//выбор темы
		showChoiceDialog(getResources().getString(R.string.settings_set_mode), getResources().getStringArray(R.array.arrTheme), "theme_drivers_screen_item"); // Диалог для выбора темы экрана водителя
	}

	/**
	 * Установка звука
	 *
	 * @param v нажатая кнопка.
	 */
	@OnClick({R.id.settings_new_order, R.id.settings_pre_order, R.id.settings_set_auto, R.id.settings_this_order})
	public final void onClickMenuItemSound(View v) {
		String item = null;
		// Maps each sound row id to its preference key, the same keys onActivityCreated reads.
		switch (v.getId()) {
			case R.id.settings_new_order:
				item = "got_new_order";
				break;
			case R.id.settings_pre_order:
				item = "pre_order";
				break;
			case R.id.settings_set_auto:
				item = "order_offer";
				break;
			case R.id.settings_this_order:
				item = "order_changed";
				break;
		}

		showChoiceDialog(getResources().getString(R.string.set_sound), App.appSettings.getRingtoneTitles(), item);
	}

	/**
	 * Диалог выбора значения настройки
	 *
	 * @param title название диалога
	 * @param items варианты выбора
	 * @param item  тэг для сохранения в настройках
	 */
	private void showChoiceDialog(String title, String[] items, String item) {
		if (!getActivity().isFinishing()) {
			// r starts at -1 before any tap and is handed to both the preview and the confirm
			// listeners.
			final int[] r = new int[1];
			r[0] = -1;
			AlertDialog.Builder adb2 = new AlertDialog.Builder(getActivity());
			// The theme list checks the theme item (2 when automatic), a sound list its stored sound.
			int selected = !"theme_drivers_screen_item".equals(item) ? App.appSettings.getIntPref(item)
					: App.appSettings.isAutoScreen() ? 2 : App.appSettings.getThemeScreenItem();
			// A selected value of -1, such as an unset sound, leaves no row checked.
			adb2.setTitle(title).setSingleChoiceItems(items, selected, new SoundPreviewListener(this, r, item))
				.setPositiveButton(R.string.ok_text, new SoundConfirmListener(this, r, item))
				.setNegativeButton(R.string.by_default, new ThemeSelectedListener(this, item));
			adb2.show();
		}
	}

	/**
	 * Held so that onPause can stop it.
	 */
	public Ringtone ringtone;

	@Override
	public void onPause() {
		super.onPause();
		// Stops a sound that is still playing when the screen is paused.
		if ((ringtone != null) && ringtone.isPlaying()) {
			ringtone.stop();
		}
	}

	@Override
	public void onDestroyView() {
		// Unregisters the toolbar from the app bus. It then hides the keyboard, using the
		// night-mode label only as a view in the window, and skips that step while the activity is
		// finishing.
		App.bus.unregister(toolbar);
		if (!getActivity().isFinishing()) {
			KeyboardUtils.hideKeyboard((ActivityWork) getActivity(), settingsTextNightMod);
		}
		super.onDestroyView();
	}
}
