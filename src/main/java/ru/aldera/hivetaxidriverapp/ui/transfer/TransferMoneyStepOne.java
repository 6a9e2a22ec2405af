/*
 * First screen of the money transfer flow, where the user enters a recipient callsign and an
 * amount. It can be opened empty or prefilled with an earlier sum and callsign, for example after
 * the insufficient-balance screen. The continue button is handled by StepOneContinueClickListener,
 * which sends the transfer request. While its view exists the fragment listens on the app bus, and
 * when the new-transfer reply arrives it switches the host activity to step two with the recipient
 * and transfer details.
 */
package ru.aldera.hivetaxidriverapp.ui.transfer;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.otto.Subscribe;

import java.math.BigDecimal;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.bus.BusPaymentTransferNewCome;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.ui.ActivityWork;
import ru.aldera.hivetaxidriverapp.ui.BaseFragment;
import ru.aldera.hivetaxidriverapp.ui.views.ToolbarV1;
import ru.aldera.hivetaxidriverapp.utils.MoneyFormatter;
import ru.aldera.hivetaxidriverapp.utils.TransferSumWatcher;

/**
 * Views are bound in onCreateView and reset in onDestroyView; the bus registration follows the
 * same span.
 */
public class TransferMoneyStepOne extends BaseFragment{

    @InjectView(R.id.f_transfer_drivers) EditText fTransferDrivers;
    @InjectView(R.id.f_transfer_summ) EditText fTransferSumm;
    @InjectView(R.id.transfer_toolbar) ToolbarV1 toolbar;
    /**
     * -1 marks "no prefill"; any other value makes onActivityCreated fill both fields.
     */
    private long callSign = -1;
    private float summ = 0.0f;

    /**
     * The callsign is stored under the "balans" key, and onCreate reads it back from that same
     * key, so the two must change together.
     */
    public static Fragment newInstance(float summ, long callSign){
        TransferMoneyStepOne fragment = new TransferMoneyStepOne();
        Bundle args = new Bundle();
        args.putFloat("summ", summ);
        args.putLong("balans", callSign);
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Without arguments, callSign stays -1 and the screen opens with empty fields.
        if(getArguments() != null){
            this.summ = getArguments().getFloat("summ");
            this.callSign = getArguments().getLong("balans");
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.f_transfer_step_one, container, false);
        ButterKnife.inject(this, view);
        App.bus.register(this);
        // The hint shows a formatted zero amount, giving the user the expected currency layout.
        this.fTransferSumm.setHint(MoneyFormatter.formatCurrency(getActivity(), BigDecimal.ZERO));
        return view;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
        this.toolbar.setHeader(getString(R.string.menu_transfer));
        // The watcher is attached before the prefill, so the formatted sum written below also
        // passes through it.
        this.fTransferSumm.addTextChangedListener(new TransferSumWatcher("fTransferSumm", this.fTransferSumm));
        // prefilled when returning from the insufficient-balance screen
        if(this.callSign != -1){
            // The prefilled sum is formatted as currency; the continue handler strips its
            // non-digits again before parsing.
            this.fTransferDrivers.setText(String.valueOf(this.callSign));
            this.fTransferSumm.setText(MoneyFormatter.formatCurrency(getActivity(), MoneyFormatter.toMoney(this.summ)));
            // Focus and the soft keyboard go to the sum field, so the user can correct the amount
            // straight away.
            this.fTransferSumm.requestFocus();
            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(this.fTransferSumm, 0);
        }
    }

    /**
     * The toolbar is unregistered from the bus before the base teardown, while the field is still
     * bound; after ButterKnife.reset it would be null.
     */
    @Override public void onDestroyView(){
        App.bus.unregister(this.toolbar);
        super.onDestroyView();
        ButterKnife.reset(this);
        App.bus.unregister(this);
    }

    /**
     * Reply to WSPaymentTransferNew.request. It passes the recipient name, callsign, confirmed
     * amount and transfer id to step two; getActivity() is assumed to be an ActivityWork when the
     * event arrives.
     */
    @Subscribe public void onNewTransferCome(BusPaymentTransferNewCome c){
        ((ActivityWork) getActivity()).showTransferStepTwo(c.result.recipient.name, c.result.recipient.callsign, c.result.amount, c.result.transferId);
    }
}
