/*
 * Binds the views of an inflated radar template editor layout into the fields of an FRadarEditor
 * and wires their listeners, then clears those fields again on teardown. inject must run after the
 * layout is inflated, because every lookup is by id in the source view and ButterKnife's
 * findRequiredView throws when a required id is absent. The click handlers forward to the editor's
 * methods or read its live state, such as kmEnabled and the bound edit texts, when the event
 * happens rather than at binding time. reset nulls each field that inject assigned, so it belongs
 * in the view teardown.
 */
package ru.aldera.hivetaxidriverapp.ui.radar;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

public class FRadarEditor$$ViewInjector {
  /**
   * The finder resolves every id against source, so the caller decides which root is searched; the
   * quoted texts only label the field or method in the error raised when a view is missing.
   */
  public static void inject(ButterKnife.Finder finder, final ru.aldera.hivetaxidriverapp.ui.radar.FRadarEditor target, Object source) {
    target.editTitle = (android.widget.TextView) finder.findRequiredView(source, ru.aldera.hivetaxidriverapp.kuzmich.R.id.edit_title, "field 'editTitle'");
    View view;
    // The save/delete button goes through onSaveDeleteClick, which chooses between saving and a
    // delete confirmation by the editor's templateIndex.
    view = finder.findRequiredView(source, ru.aldera.hivetaxidriverapp.kuzmich.R.id.edit_button, "field 'editButton' and method 'sendMemory'");
    target.editButton = (android.widget.Button) view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly, so a double tap
    // does not run the handler twice.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onSaveDeleteClick();
        }
      });
    target.editorEditHide = (android.widget.EditText) finder.findRequiredView(source, ru.aldera.hivetaxidriverapp.kuzmich.R.id.editor_edit_hide, "field 'editorEditHide'");
    target.editorEditName = (android.widget.EditText) finder.findRequiredView(source, ru.aldera.hivetaxidriverapp.kuzmich.R.id.editor_edit_name, "field 'editorEditName'");
    // Clicks on the distance switch go to onKmSwitchClick, which flips the switch and resets the
    // distance input.
    view = finder.findRequiredView(source, ru.aldera.hivetaxidriverapp.kuzmich.R.id.radar_km_switcher, "field 'radarKmSwitcher' and method 'onRadarKmSwitcher'");
    target.radarKmSwitcher = (ru.aldera.hivetaxidriverapp.ui.views.RadarSmallSwitch) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onKmSwitchClick();
        }
      });
    // Only a touch listener is set here; the seek bar's change listener is attached later by the
    // editor in onActivityCreated.
    view = finder.findRequiredView(source, ru.aldera.hivetaxidriverapp.kuzmich.R.id.editor_seek_bar, "field 'editorSeekBar' and method 'onTouch'");
    target.editorSeekBar = (android.widget.SeekBar) view;
    view.setOnTouchListener(
      new android.view.View.OnTouchListener() {
        @Override public boolean onTouch(
          android.view.View p0,
          android.view.MotionEvent p1
        ) {
          // the seek bar ignores touches while the distance filter is off
          return !target.kmEnabled;
        }
      });
    target.editorKmEditText = (android.widget.EditText) finder.findRequiredView(source, ru.aldera.hivetaxidriverapp.kuzmich.R.id.editor_km_edit_text, "field 'editorKmEditText'");
    view = finder.findRequiredView(source, ru.aldera.hivetaxidriverapp.kuzmich.R.id.editor_minus_b, "field 'editorKmMinus' and method 'onClickPlusAndMinusKm'");
    target.editorKmMinus = (android.widget.ImageView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Both distance step buttons share one handler, which tells plus from minus by the
          // clicked view's id, so the view must be passed on.
          target.onKmStepClick(p0);
        }
      });
    view = finder.findRequiredView(source, ru.aldera.hivetaxidriverapp.kuzmich.R.id.editor_plus_b, "field 'editorKmPlus' and method 'onClickPlusAndMinusKm'");
    target.editorKmPlus = (android.widget.ImageView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onKmStepClick(p0);
        }
      });
    view = finder.findRequiredView(source, ru.aldera.hivetaxidriverapp.kuzmich.R.id.editor_cost_minus_b, "field 'editorCostMinus' and method 'onClickPlusAndMinusCost'");
    target.editorCostMinus = (android.widget.ImageView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Same shared-handler scheme as the distance steps; the step size comes from the checked
          // cost radio button.
          target.onCostStepClick(p0);
        }
      });
    view = finder.findRequiredView(source, ru.aldera.hivetaxidriverapp.kuzmich.R.id.editor_cost_plus_b, "field 'editorCostPlus' and method 'onClickPlusAndMinusCost'");
    target.editorCostPlus = (android.widget.ImageView) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onCostStepClick(p0);
        }
      });
    target.editorKmText = (android.widget.TextView) finder.findRequiredView(source, ru.aldera.hivetaxidriverapp.kuzmich.R.id.editor_km_text, "field 'editorKmText'");
    target.editorCostText = (android.widget.TextView) finder.findRequiredView(source, ru.aldera.hivetaxidriverapp.kuzmich.R.id.editor_cost_rouble, "field 'editorCostText'");
    target.editorCostEditText = (android.widget.EditText) finder.findRequiredView(source, ru.aldera.hivetaxidriverapp.kuzmich.R.id.editor_cost_edit_text, "field 'editorCostEditText'");
    // The cost switch, like the distance one, forwards to a method that flips it and resets the
    // cost controls.
    view = finder.findRequiredView(source, ru.aldera.hivetaxidriverapp.kuzmich.R.id.radar_cost_switcher, "field 'radarCostSwitcher' and method 'onCostSwitcher'");
    target.radarCostSwitcher = (ru.aldera.hivetaxidriverapp.ui.views.RadarSmallSwitch) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onCostSwitchClick();
        }
      });
    view = finder.findRequiredView(source, ru.aldera.hivetaxidriverapp.kuzmich.R.id.radar_sound_switcher, "field 'radarSoundSwitcher' and method 'onRadarSoundSwitcher'");
    target.radarSoundSwitcher = (ru.aldera.hivetaxidriverapp.ui.views.RadarSmallSwitch) view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // The sound switch is handled inline: its current state is inverted, shown on the switch
          // and copied into the editor's soundEnabled.
          Boolean _sound_swit;
          if (target.radarSoundSwitcher.isOn) { // false
            _sound_swit = false;
            target.radarSoundSwitcher.setOn(_sound_swit);
          } else { // true
            _sound_swit = true;
            target.radarSoundSwitcher.setOn(_sound_swit);
          }

          // The editor's save path reads the switch state itself, not this field, when it stores
          // the template's sound flag.
          target.soundEnabled = _sound_swit;
        }
      });
    // The radio group and its first button are bound for the editor's cost-step logic, which
    // checks radio 1 again whenever cost is turned off.
    target.radiogroupCost = (android.widget.RadioGroup) finder.findRequiredView(source, ru.aldera.hivetaxidriverapp.kuzmich.R.id.editor_radio_cost_group, "field 'radiogroupCost'");
    target.radioOne = (android.widget.RadioButton) finder.findRequiredView(source, ru.aldera.hivetaxidriverapp.kuzmich.R.id.radio_1, "field 'radioOne'");
    // This view and the next two are bound only for their click, so no editor field receives them.
    view = finder.findRequiredView(source, ru.aldera.hivetaxidriverapp.kuzmich.R.id.editor_set_edit_name, "method 'onClickEditName'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Focus moves to the name field before the keyboard toggle so typed text lands there.
          target.editorEditName.requestFocus();
          {
            InputMethodManager manager = (InputMethodManager)target.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            // toggleSoftInput flips the keyboard's visibility, so a second tap while it is open
            // can hide it; getActivity is used, so the fragment must be attached when the tap
            // arrives.
            manager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
          }
        }
      });
    view = finder.findRequiredView(source, ru.aldera.hivetaxidriverapp.kuzmich.R.id.editor_show_km_edit, "method 'onEditorShowKm'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Same focus-then-keyboard sequence as for the name field, aimed at the distance input.
          target.editorKmEditText.requestFocus();
          {
            InputMethodManager manager = (InputMethodManager)target.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
          }
        }
      });
    view = finder.findRequiredView(source, ru.aldera.hivetaxidriverapp.kuzmich.R.id.editor_show_cost_edit, "method 'onEditorShowCost'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // Same sequence again for the minimum cost input.
          target.editorCostEditText.requestFocus();
          {
            InputMethodManager manager = (InputMethodManager)target.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
          }
        }
      });
    // The back image goes through onConfirmClick, which saves when editing an existing template
    // and otherwise just returns to the radar screen.
    view = finder.findRequiredView(source, ru.aldera.hivetaxidriverapp.kuzmich.R.id.idit_image_back, "method 'onBack'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onConfirmClick();
        }
      });
  }

  /**
   * Nulls every view field that inject assigned so the fragment does not keep views after its view
   * is destroyed; the listeners set on those views are left in place.
   */
  public static void reset(ru.aldera.hivetaxidriverapp.ui.radar.FRadarEditor target) {
    target.editTitle = null;
    target.editButton = null;
    target.editorEditHide = null;
    target.editorEditName = null;
    target.radarKmSwitcher = null;
    target.editorSeekBar = null;
    target.editorKmEditText = null;
    target.editorKmMinus = null;
    target.editorKmPlus = null;
    target.editorCostMinus = null;
    target.editorCostPlus = null;
    target.editorKmText = null;
    target.editorCostText = null;
    target.editorCostEditText = null;
    target.radarCostSwitcher = null;
    target.radarSoundSwitcher = null;
    target.radiogroupCost = null;
    target.radioOne = null;
  }
}
