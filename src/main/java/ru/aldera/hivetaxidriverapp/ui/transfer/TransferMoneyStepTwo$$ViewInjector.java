/*
 * Binds step two's name, callsign and sum text views and its toolbar by resource id, and attaches
 * StepTwoContinueClickListener to the continue button. reset nulls the four view references.
 */
package ru.aldera.hivetaxidriverapp.ui.transfer;

import android.widget.TextView;

import butterknife.ButterKnife;

import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.ui.views.ToolbarV1;

public class TransferMoneyStepTwo$$ViewInjector{

    /**
     * The field descriptions in findRequiredView only appear in the failure message when an id is
     * missing from f_transfer_money_step_two.
     */
    public static void inject(ButterKnife.Finder finder, TransferMoneyStepTwo target, Object source){
        target.fioView = (TextView) finder.findRequiredView(source, R.id.f_transfer_name, "field 'fioView'");
        target.bortView = (TextView) finder.findRequiredView(source, R.id.f_transfer_bort, "field 'bortView'");
        target.summView = (TextView) finder.findRequiredView(source, R.id.f_transfer_summ, "field 'summView'");
        target.toolbar = (ToolbarV1) finder.findRequiredView(source, R.id.transfer_toolbar, "field 'toolbar'");
        // The continue listener keeps a reference to the fragment and calls onContinueClick on it
        // on each click.
        finder.findRequiredView(source, R.id.f_transfer_continue, "method 'onClickContinue'").setOnClickListener(new StepTwoContinueClickListener(target));
    }

    /**
     * Called from onDestroyView through ButterKnife.reset, so onActivityCreated must not run after
     * this point.
     */
    public static void reset(TransferMoneyStepTwo target){
        target.fioView = null;
        target.bortView = null;
        target.summView = null;
        target.toolbar = null;
    }
}
