/*
 * Connects TransferMoneyFinish to its layout: inject finds the toolbar and the cancel view in
 * source through the finder, whose required lookups take a description of the field or method for
 * their failure message, and gives the cancel view a FinishCancelClickListener bound to the
 * target; reset clears only the toolbar reference.
 */
package ru.aldera.hivetaxidriverapp.ui.transfer;

import butterknife.ButterKnife;

import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.ui.views.ToolbarV1;

public class TransferMoneyFinish$$ViewInjector{

    public static void inject(ButterKnife.Finder finder, TransferMoneyFinish target, Object source){
        target.toolbar = (ToolbarV1) finder.findRequiredView(source, R.id.transfer_toolbar, "field 'toolbar'");
        finder.findRequiredView(source, R.id.f_transfer_cancel, "method 'onCancel'").setOnClickListener(new FinishCancelClickListener(target));
    }

    public static void reset(TransferMoneyFinish target){
        target.toolbar = null;
    }
}
