/*
 * Binds the code-entry screen's views to a FRegStepThreeSetCode instance and wires its click
 * handlers. inject looks up each view by ID in source through finder, casts it to the field's
 * widget type and assigns it to the target. Three of the views also get click listeners that call
 * confirmCode, onErrorSmsClick or resendCode on the target. reset clears the same nine fields, so
 * inject must run before the fields are read, and reset only once the view is gone.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.view.View;

import butterknife.ButterKnife.Finder;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

// Generated code from Butter Knife. Do not modify!
public class FRegStepThreeSetCode$$ViewInjector {
  public static void inject(Finder finder, final ru.aldera.hivetaxidriverapp.ui.registration.FRegStepThreeSetCode target, Object source) {
    View view;
    // findRequiredView throws when the ID is absent from source, and the quoted text names the
    // field in that error. A layout missing any of these views stops inject at that lookup.
    view = finder.findRequiredView(source, R.id.edit_step_tree_code, "field 'editStepTreeCode'");
      target.editStepTreeCode = (android.widget.EditText) view;
      view = finder.findRequiredView(source, R.id.reg_step_tree_phone_info, "field 'regStepTreePhoneInfo'");
      target.regStepTreePhoneInfo = (android.widget.TextView) view;
      view = finder.findRequiredView(source, R.id.reg_login_counter, "field 'loginCounter'");
      target.loginCounter = (android.widget.TextView) view;
      view = finder.findRequiredView(source, R.id.reg_resent_sms, "field 'loginResendSms'");
      target.loginResendSms = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.reg_error_sms, "field 'regErrorSms' and method 'regErrorSms'");
      target.regErrorSms = (android.widget.TextView) view;
      // DebouncingOnClickListener drops further clicks until the re-enable it posts to the main
      // thread runs, so a quick double tap calls onErrorSmsClick once.
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onErrorSmsClick();
          }
        });
      view = finder.findRequiredView(source, R.id.reg_block_error_left, "field 'regBlockErrorLeft' and method 'regBlockErrorLeft'");
      target.regBlockErrorLeft = (android.widget.FrameLayout) view;
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.resendCode();
          }
        });
      view = finder.findRequiredView(source, R.id.reg_block_error_right, "field 'regBlockErrorRight'");
      target.regBlockErrorRight = (android.widget.FrameLayout) view;
      view = finder.findRequiredView(source, R.id.reg_text_resent_sms, "field 'regTextResentSms'");
      target.regTextResentSms = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.send_step_tree_code, "field 'sendStepTreeCode' and method 'sendStepTreeCode'");
      target.sendStepTreeCode = (android.widget.Button) view;
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.confirmCode();
          }
        });
  }

  /**
   * Only the fields are nulled. The click listeners stay on the views and still hold the final
   * target captured in inject.
   */
  public static void reset(ru.aldera.hivetaxidriverapp.ui.registration.FRegStepThreeSetCode target) {
    target.editStepTreeCode = null;
    target.regStepTreePhoneInfo = null;
    target.loginCounter = null;
    target.loginResendSms = null;
    target.regErrorSms = null;
    target.regBlockErrorLeft = null;
    target.regBlockErrorRight = null;
    target.regTextResentSms = null;
    target.sendStepTreeCode = null;
  }
}
