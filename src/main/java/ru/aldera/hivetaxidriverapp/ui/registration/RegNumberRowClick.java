/*
 * Handles a tap on one registration-number mask row: it hands the mask to the activity, moves to
 * step two and closes the dialog.
 */
package ru.aldera.hivetaxidriverapp.ui.registration;

import android.view.View;

import ru.aldera.hivetaxidriverapp.ui.registration.models.CountryObjMask;

final class RegNumberRowClick implements View.OnClickListener {
    final RegNumberDialog owner;
    final CountryObjMask item;

    RegNumberRowClick(RegNumberDialog owner, CountryObjMask item) {
        this.owner = owner;
        this.item = item;
    }

    public final void onClick(View view) {
        // The mask is set before showStepTwo so step two can use the new choice, and the dialog is
        // dismissed last.
        this.owner.activity.setCountryObjMask(this.item);
        this.owner.activity.showStepTwo(-1, true);
        this.owner.dialog.dismiss();
    }
}
