/*
 * Binds the callsign-check fragment to its layout. inject stores six required views in the
 * fragment's fields and gives the send button a debounced click handler, and reset nulls those six
 * fields again.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;
import butterknife.internal.DebouncingOnClickListener;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

public class FValidateCallsign$$ViewInjector {
    @SuppressWarnings("UnusedParameters")
    public static void inject(final Finder finder, final FValidateCallsign target, Object source) {
        // Each lookup fails with the quoted description if its id is missing from the layout,
        // which ends injection at that point.
        target.callsignValue = (EditText) finder.findRequiredView(source, R.id.callsign_value, "field 'callsignValue'");
        target.brandAndModel = (TextView) finder.findRequiredView(source, R.id.fvc_brand_name_and_model_name, "field 'brandAndModel'");
        target.colorNameCar = (TextView) finder.findRequiredView(source, R.id.fvc_color_name, "field 'colorNameCar'");
        target.regnumValue = (TextView) finder.findRequiredView(source, R.id.fvc_regnum_value, "field 'regnumValue'");
        target.fvcRegValue = (TextView) finder.findRequiredView(source, R.id.fvc_reg_value, "field 'fvcRegValue'");
        target.fvcRegnumImg = (ImageView) finder.findRequiredView(source, R.id.fvc_regnum_img, "field 'fvcRegnumImg'");
                    // send_fv_pin has no field; only its click is bound, and it runs submitStep
                    // through onSendPinClick.
                    View view = (View) finder.findRequiredView(source, R.id.send_fv_pin, "method 'sendFvPin'");
                    view.setOnClickListener(
                            new DebouncingOnClickListener() {
                                @Override
                                public void doClick (
                                        View p0
                                ) {
                                    target.onSendPinClick();
                                }
                            });

    }

    /**
     * Clears exactly the fields inject set; the button's listener stays on the view, since no
     * field holds that view.
     */
    public static void reset(FValidateCallsign target) {
        target.callsignValue = null;
        target.brandAndModel = null;
        target.colorNameCar = null;
        target.regnumValue = null;
        target.fvcRegValue = null;
        target.fvcRegnumImg = null;
    }
}
