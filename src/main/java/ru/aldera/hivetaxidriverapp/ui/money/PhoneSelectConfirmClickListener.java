/*
 * Confirm handler for phone selection. It passes the spinner's selected entry, as text, and the
 * screen's orgId to ActivityWork.showQiwiSetMoney.
 */
package ru.aldera.hivetaxidriverapp.ui.money;

import android.view.View;

import ru.aldera.hivetaxidriverapp.ui.ActivityWork;

final class PhoneSelectConfirmClickListener implements View.OnClickListener {

    final FPayQiwiSelectPhone selectPhone;

    PhoneSelectConfirmClickListener(FPayQiwiSelectPhone selectPhone) {
        this.selectPhone = selectPhone;
    }

    public final void onClick(View view) {
        ((ActivityWork) selectPhone.getActivity()).showQiwiSetMoney(selectPhone.spinner.getSelectedItem().toString(), selectPhone.orgId);
    }
}
