/*
 * Binds the driver settings screen's views to FSettingsDrivers fields and wires its clickable rows
 * to listener objects. inject has to run against the inflated settings layout before the fragment
 * reads any of those fields. Each lookup goes through ButterKnife's findRequiredView, which fails
 * with the given description when an id is missing. reset nulls the view fields so the fragment
 * keeps no view references, while the listeners stay attached to the views themselves.
 */
package ru.aldera.hivetaxidriverapp.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.ui.views.ToolbarV1;

public class FSettingsDrivers$$ViewInjector {
  public static void inject(Finder finder, final FSettingsDrivers target, Object source) {
    View view;
    target.settingsTextNightMod = (TextView) finder.findRequiredView(source, R.id.settings_text_night_mode, "field 'settingsTextNightMod'");
    target.settingsNewOrderValue = (TextView) finder.findRequiredView(source, R.id.settings_new_order_value, "field 'settingsNewOrderValue'");
    target.settingsPreOrderValue = (TextView) finder.findRequiredView(source, R.id.settings_pre_order_value, "field 'settingsPreOrderValue'");
    target.settingsSetAutoValue = (TextView) finder.findRequiredView(source, R.id.settings_set_auto_value, "field 'settingsSetAutoValue'");
    target.settingsThisOrderSound = (TextView) finder.findRequiredView(source, R.id.settings_this_order_sound, "field 'settingsThisOrderSound'");
    target.toolbar = (ToolbarV1) finder.findRequiredView(source, R.id.settings_toolbar, "field 'toolbar'");
    target.settingsNaviValue = (TextView) finder.findRequiredView(source, R.id.settings_navi_value, "field 'settingsNaviValue'");
    target.textEnabledPreOrder = (TextView) finder.findRequiredView(source, R.id.settings_text_enabled_pre_order, "field 'textEnabledPreOrder'");
    target.radioButtonEnabledPreOrder = (RadioButton) finder.findRequiredView(source, R.id.settings_radio_button_enabled_pre_order, "field 'radioButtonEnabledPreOrder'");
    // The box-order row is kept as a field, so updateBoxOrderValue can make it unclickable. It
    // also gets the click listener that opens the box-order dialog.
    view = finder.findRequiredView(source, R.id.settings_box_order, "field 'settingsBoxOrder' and method 'showBoxOrderDialog'");
    target.settingsBoxOrder = (LinearLayout) view;
    view.setOnClickListener(new BoxOrderClickListener(target));
    target.boxOrderValue = (TextView) finder.findRequiredView(source, R.id.settings_box_order_value, "field 'boxOrderValue'");
    target.settingsBoxOrderImage = (ImageView) finder.findRequiredView(source, R.id.settings_box_order_image, "field 'settingsBoxOrderImage'");
    // The pre-order row itself has no field; only its label and radio button are kept, because
    // PreOrderToggleListener reads the radio button's checked state.
    view = finder.findRequiredView(source, R.id.settings_enabled_pre_order, "method 'isEnabledPreOrder'");
    view.setOnClickListener(new PreOrderToggleListener(target));
    view = finder.findRequiredView(source, R.id.settings_profil_delete, "method 'onDeleteProfile'");
    view.setOnClickListener(new DeleteProfileClickListener(target));
    view = finder.findRequiredView(source, R.id.settings_night_mode, "method 'setTheme'");
    view.setOnClickListener(new NightModeClickListener(target));
    // Each of the four sound rows gets its own listener class, but all of them call
    // onClickMenuItemSound with the clicked view, and that view's id picks the preference key.
    view = finder.findRequiredView(source, R.id.settings_new_order, "method 'onClickMenuItemSound'");
    view.setOnClickListener(new SoundNewOrderClickListener(target));
    view = finder.findRequiredView(source, R.id.settings_pre_order, "method 'onClickMenuItemSound'");
    view.setOnClickListener(new SoundPreOrderClickListener(target));
    view = finder.findRequiredView(source, R.id.settings_set_auto, "method 'onClickMenuItemSound'");
    view.setOnClickListener(new SoundAutoOfferClickListener(target));
    view = finder.findRequiredView(source, R.id.settings_this_order, "method 'onClickMenuItemSound'");
    view.setOnClickListener(new SoundThisOrderClickListener(target));
    // NaviClickListener passes settingsNaviValue to the navigator chooser, which is why that field
    // is bound earlier in this method.
    view = finder.findRequiredView(source, R.id.settings_navi_system, "method 'onNavi'");
    view.setOnClickListener(new NaviClickListener(target));
  }

  /**
   * Only the twelve view fields are cleared; the listeners set in inject are not removed.
   */
  public static void reset(FSettingsDrivers target) {
    target.settingsTextNightMod = null;
    target.settingsNewOrderValue = null;
    target.settingsPreOrderValue = null;
    target.settingsSetAutoValue = null;
    target.settingsThisOrderSound = null;
    target.toolbar = null;
    target.settingsNaviValue = null;
    target.textEnabledPreOrder = null;
    target.radioButtonEnabledPreOrder = null;
    target.settingsBoxOrder = null;
    target.boxOrderValue = null;
    target.settingsBoxOrderImage = null;
  }
}
