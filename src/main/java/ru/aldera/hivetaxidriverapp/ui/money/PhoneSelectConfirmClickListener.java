package ru.aldera.hivetaxidriverapp.ui.money;

import android.view.View;

import ru.aldera.hivetaxidriverapp.ui.ActivityWork;

final class PhoneSelectConfirmClickListener implements View.OnClickListener {

    final FPayQiwiSelectPhone phone;

    PhoneSelectConfirmClickListener(FPayQiwiSelectPhone selectPhone) {
        this.phone = selectPhone;
    }

    /**
     * The spinner must have a selection, because an empty spinner gives null from getSelectedItem.
     */
    public final void onClick(View view) {
        final FPayQiwiSelectPhone selectPhone = phone;
        ((ActivityWork) selectPhone.getActivity()).showQiwiSetMoney(selectPhone.spinner.getSelectedItem().toString(), selectPhone.orgId);
    }
}
