/*
 * Binds the insufficient-balance fragment's views by resource id. It fills the info text field and
 * attaches the cancel and send-sum listeners. reset later clears the field reference.
 */
package ru.aldera.hivetaxidriverapp.ui.transfer;

import android.widget.TextView;

import butterknife.ButterKnife;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

public class TransferMoneyErrorBalanse$$ViewInjector{

    /**
     * findRequiredView fails with the given description if the layout lacks that id, so the layout
     * has to contain all three views.
     */
    public static void inject(ButterKnife.Finder finder, TransferMoneyErrorBalanse target, Object source){
        target.fTransferInfo = (TextView) finder.findRequiredView(source, R.id.f_transfer_info, "field 'fTransferInfo'");
        finder.findRequiredView(source, R.id.f_transfer_cancel, "method 'onCancel'").setOnClickListener(new ErrorCancelClickListener(target));
        finder.findRequiredView(source, R.id.f_transfer_send_summ, "method 'onSendSumm'").setOnClickListener(new ErrorSendSummClickListener(target));
    }

    /**
     * Only the field is nulled; the listeners stay attached to views that are being discarded.
     */
    public static void reset(TransferMoneyErrorBalanse target){
        target.fTransferInfo = null;
    }
}
