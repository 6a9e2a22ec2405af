/*
 * Binds the fields of an ActivityStartRegistration to views found by ID in the given source and
 * attaches click listeners to six views. `reset` later clears the bound fields.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

public class ActivityStartRegistration$$ViewInjector
{
  /**
   * Each view is cast to the type of its field, so a layout whose view of that ID has another type
   * fails here with a ClassCastException. The third argument to `findRequiredView` is the text
   * used in the error raised when the ID is not found.
   */
  public static void inject(ButterKnife.Finder finder, ru.aldera.hivetaxidriverapp.ui.registration.ActivityStartRegistration activity, Object source)
  {
    activity.preparingContButtons = ((FrameLayout)finder.findRequiredView(source, R.id.preparing_cont_buttons, "field 'preparingContButtons'"));
    activity.inputContButtons = ((FrameLayout)finder.findRequiredView(source, R.id.input_cont_buttons, "field 'inputContButtons'"));
    // The toolbar view is looked up once and then both stored in the field and given a click
    // listener.
    View toolbarView = finder.findRequiredView(source, R.id.reg_toolbar, "field 'toolbar' and method 'onLoginBaskInput'");
    activity.toolbar = ((LinearLayout)toolbarView);
    toolbarView.setOnClickListener(new StartStepClickListener(activity));
    activity.show12RegCode = finder.findRequiredView(source, R.id.show_12_reg_code, "field 'show12RegCode'");
    // These four views are not kept in fields; they are reachable only through the listeners, each
    // of which receives the activity.
    finder.findRequiredView(source, R.id.preparing_reg, "method 'onPreparingReg'").setOnClickListener(new OpenRegistrationClickListener(activity));
    finder.findRequiredView(source, R.id.preparing_input, "method 'onPreparingInput'").setOnClickListener(new SecondaryClickListener(activity));
    finder.findRequiredView(source, R.id.preparing_register, "method 'onPreparingRegister'").setOnClickListener(new ResendCodeClickListener(activity));
    finder.findRequiredView(source, R.id.preparing_login, "method 'onPreparingLogin'").setOnClickListener(new ConfirmCodeClickListener(activity));
  }

  /**
   * Only the four fields are cleared; the click listeners stay attached to their views.
   */
  public static void reset(ru.aldera.hivetaxidriverapp.ui.registration.ActivityStartRegistration activity)
  {
    activity.preparingContButtons = null;
    activity.inputContButtons = null;
    activity.toolbar = null;
    activity.show12RegCode = null;
  }
}
