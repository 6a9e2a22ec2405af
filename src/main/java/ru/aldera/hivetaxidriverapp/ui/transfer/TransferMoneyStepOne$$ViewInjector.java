/*
 * Binds step one's sum field, callsign field and toolbar by resource id, and attaches
 * StepOneContinueClickListener to the continue button. reset nulls the three references.
 */
package ru.aldera.hivetaxidriverapp.ui.transfer;

import android.widget.EditText;

import butterknife.ButterKnife;

import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.ui.views.ToolbarV1;

public class TransferMoneyStepOne$$ViewInjector{

    /**
     * Binding happens inside TransferMoneyStepOne.onCreateView, before onActivityCreated uses
     * these fields, so a missing id fails at that point through findRequiredView.
     */
    public static void inject(ButterKnife.Finder finder, TransferMoneyStepOne target, Object source){
        target.fTransferSumm = (EditText) finder.findRequiredView(source, R.id.f_transfer_summ, "field 'fTransferSumm'");
        target.fTransferDrivers = (EditText) finder.findRequiredView(source, R.id.f_transfer_drivers, "field 'fTransferDrivers'");
        target.toolbar = (ToolbarV1) finder.findRequiredView(source, R.id.transfer_toolbar, "field 'toolbar'");
        // The listener keeps the fragment itself and reads the field values only when the button
        // is clicked.
        finder.findRequiredView(source, R.id.f_transfer_continue, "method 'onClickContinue'").setOnClickListener(new StepOneContinueClickListener(target));
    }

    /**
     * After reset, any access to these fields from a late callback would meet null.
     */
    public static void reset(TransferMoneyStepOne target){
        target.fTransferSumm = null;
        target.fTransferDrivers = null;
        target.toolbar = null;
    }
}
