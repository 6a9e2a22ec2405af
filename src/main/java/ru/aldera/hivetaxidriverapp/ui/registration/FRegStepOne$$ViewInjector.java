/*
 * Binds the seven view fields of an FRegStepOne from the given source. The birth-date field and
 * the send button also get click listeners that receive the fragment; `reset` clears the fields.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import butterknife.ButterKnife;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

public class FRegStepOne$$ViewInjector
{
  /**
   * Each view is cast to the type of its field, so a mismatch in the layout throws a
   * ClassCastException while binding.
   */
  public static void inject(ButterKnife.Finder finder, FRegStepOne fragment, Object source)
  {
    fragment.regLastName = ((EditText)finder.findRequiredView(source, R.id.reg_last_name, "field 'regLastName'"));
    fragment.regFirstName = ((EditText)finder.findRequiredView(source, R.id.reg_first_name, "field 'regFirstName'"));
    fragment.regMiddleName = ((EditText)finder.findRequiredView(source, R.id.reg_middle_name, "field 'regMiddleName'"));
    fragment.reg_radio_group = ((RadioGroup)finder.findRequiredView(source, R.id.reg_radio_group, "field 'reg_radio_group'"));
    // The date field and the send button are each looked up once, then both stored and given a
    // listener.
    View calendarView = finder.findRequiredView(source, R.id.reg_calendar, "field 'regCalendar' and method 'birthВate'");
    fragment.regCalendar = ((EditText)calendarView);
    calendarView.setOnClickListener(new StepOneClickListener(fragment));
    View sendButtonView = finder.findRequiredView(source, R.id.send_step_one_button, "field 'stepOneSendButton' and method 'sendStepOne'");
    fragment.stepOneSendButton = ((Button)sendButtonView);
    sendButtonView.setOnClickListener(new StepOneSecondClickListener(fragment));
    fragment.stepOneScroll = ((ScrollView)finder.findRequiredView(source, R.id.step_one_scroll, "field 'stepOneScroll'"));
  }

  /**
   * Only the fields are cleared; the listeners on the date field and the send button remain
   * attached to those views.
   */
  public static void reset(FRegStepOne fragment)
  {
    fragment.regLastName = null;
    fragment.regFirstName = null;
    fragment.regMiddleName = null;
    fragment.reg_radio_group = null;
    fragment.regCalendar = null;
    fragment.stepOneSendButton = null;
    fragment.stepOneScroll = null;
  }
}
