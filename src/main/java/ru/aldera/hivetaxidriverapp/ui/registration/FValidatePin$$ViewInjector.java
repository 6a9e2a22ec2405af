/*
 * Butter Knife view binder for FValidatePin: inject binds the pin field and wires the pin button's
 * click to ValidatePinClick, and reset clears the field binding.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife.Finder;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

public class FValidatePin$$ViewInjector {
  public static void inject(Finder finder, final FValidatePin target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the layout, and the quoted description
    // names the binding in Butter Knife's error.
    view = finder.findRequiredView(source, R.id.pin_value, "field 'pinValue'");
    target.pinValue = (EditText) view;
    // Only a click listener is attached to this view and no field keeps it, so reset has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.validate_pin_bask, "method 'onPinBask'");
    view.setOnClickListener(new ValidatePinClick(target));
  }

  public static void reset(FValidatePin target) {
    target.pinValue = null;
  }
}
