/*
 * Binds the registration activity's progress overlay and title views, and attaches a
 * BackButtonListener to its back button, by looking each view up in a source through a ButterKnife
 * finder. reset clears the two bound fields.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

public class ActivityRegistration$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, ru.aldera.hivetaxidriverapp.ui.registration.ActivityRegistration target, Object source) {
    target.loginModProgressBar = (FrameLayout) finder.findRequiredView(source, R.id.login_mod_progressbar, "field 'loginModProgressBar'");
    target.titleReg = (TextView) finder.findRequiredView(source, R.id.title_reg, "field 'titleReg'");
    // The back button gets a listener but is not stored in a field, so reset has nothing to clear
    // for it.
    finder.findRequiredView(source, R.id.reg_toolbar_back, "method 'onLoginModBack'")
        .setOnClickListener(new BackButtonListener(target));
  }

  public static void reset(ru.aldera.hivetaxidriverapp.ui.registration.ActivityRegistration target) {
    target.loginModProgressBar = null;
    target.titleReg = null;
  }
}
