/*
 * Binds FMapAddEditAdress to its inflated layout: it sets the address text field and attaches the
 * cancel and ready button listeners.
 */
package ru.aldera.hivetaxidriverapp.ui.order.addaddress;

import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

public class FMapAddEditAdress$$ViewInjector {
    public static void inject(Finder finder, final FMapAddEditAdress target, Object source) {
        // findRequiredView fails with the given description when the id is absent, so a missing
        // view shows up at bind time.
        target.aaAdressValue = (TextView) finder.findRequiredView(source, R.id.aa_adress_value, "field 'aaAdressValue'");
        finder.findRequiredView(source, R.id.aa_button_cancel, "method 'onCancel'").setOnClickListener(
                new MapBackClickListener(target)
                );
        finder.findRequiredView(source, R.id.aa_button_ready_adress, "method 'onReady'").setOnClickListener(
                new MapAddEditClickListener(target)
                );
    }

    /**
     * Clears only the bound field; the click listeners stay on their views.
     */
    public static void reset(FMapAddEditAdress target) {
        target.aaAdressValue = null;
    }
}
