/*
 * Binds the phone-entry screen's views to a FRegStepThreeSetPhone instance and routes two clicks
 * to it. inject looks up the phone field, flag icon, prefix text and send button by ID and assigns
 * them with casts. The send button calls sendPhone, and the reg_clear_text_enabled view, which
 * gets no field, calls clearPhoneCode. reset nulls the four fields afterwards.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.view.View;

import butterknife.ButterKnife.Finder;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

// Generated code from Butter Knife. Do not modify!
public class FRegStepThreeSetPhone$$ViewInjector {
  public static void inject(Finder finder, final ru.aldera.hivetaxidriverapp.ui.registration.FRegStepThreeSetPhone target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_phone_code, "field 'loginPhoneCode'");
      target.loginPhoneCode = (android.widget.EditText) view;
      view = finder.findRequiredView(source, R.id.login_flag_icon, "field 'loginFlagIcon'");
      target.loginFlagIcon = (android.widget.ImageView) view;
      view = finder.findRequiredView(source, R.id.login_phone_code_prefix, "field 'loginPhoneCodePrefix'");
      target.loginPhoneCodePrefix = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.send_step_tree_sms, "field 'sendStepTreeSms' and method 'sendStepTreeSms'");
      target.sendStepTreeSms = (android.widget.Button) view;
      // Debounced, so quick repeated taps on send produce a single sendPhone call.
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.sendPhone();
          }
        });
    // This view is bound only for its click, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.reg_clear_text_enabled, "method 'regClearTextEnabled'");
      view.setOnClickListener(
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.clearPhoneCode();
          }
        });
  }

  public static void reset(ru.aldera.hivetaxidriverapp.ui.registration.FRegStepThreeSetPhone target) {
    target.loginPhoneCode = null;
    target.loginFlagIcon = null;
    target.loginPhoneCodePrefix = null;
    target.sendStepTreeSms = null;
  }
}
