/*
 * Second screen of the money transfer flow, showing the recipient's name, callsign and the amount
 * for confirmation. It is built from the data in step one's new-transfer bus event, including the
 * transfer id. Continue sends that id with WSPaymentTransferConfirm and shows progress. When the
 * confirmation event arrives on the bus, the host activity moves to the finish screen.
 */
package ru.aldera.hivetaxidriverapp.ui.transfer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.bus.BusPaymentTransferConfirmCome;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.network.WSPaymentTransferConfirm;
import ru.aldera.hivetaxidriverapp.ui.ActivityWork;
import ru.aldera.hivetaxidriverapp.ui.BaseFragment;
import ru.aldera.hivetaxidriverapp.ui.views.ToolbarV1;
import ru.aldera.hivetaxidriverapp.utils.MoneyFormatter;

public class TransferMoneyStepTwo extends BaseFragment{

    @InjectView(R.id.f_transfer_bort) TextView bortView;
    @InjectView(R.id.f_transfer_name) TextView fioView;
    @InjectView(R.id.f_transfer_summ) TextView summView;
    @InjectView(R.id.transfer_toolbar) ToolbarV1 toolbar;
    /**
     * Copied from the arguments in onCreate and written into the bound views in onActivityCreated.
     */
    private String fio;
    private long callSign;
    private float summ;
    /**
     * Transfer id returned by the new-transfer request; it is the only value sent back when
     * confirming.
     */
    private String transaction;

    /**
     * The keys "fio", "call_sign", "summ" and "transaction" must match the reads in onCreate.
     */
    public static TransferMoneyStepTwo newInstance(String fio, long callSign, float summ, String transaction){
        TransferMoneyStepTwo fragment = new TransferMoneyStepTwo();
        Bundle args = new Bundle();
        args.putString("fio", fio);
        args.putLong("call_sign", callSign);
        args.putFloat("summ", summ);
        args.putString("transaction", transaction);
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Without arguments the strings stay null and the numbers stay zero, so the confirm
        // request would carry a null transaction.
        if(getArguments() != null){
            this.fio = getArguments().getString("fio");
            this.callSign = getArguments().getLong("call_sign");
            this.summ = getArguments().getFloat("summ");
            this.transaction = getArguments().getString("transaction");
        }
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.f_transfer_money_step_two, container, false);
        ButterKnife.inject(this, view);
        App.bus.register(this);
        return view;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
        this.toolbar.setHeader(getString(R.string.menu_transfer));
        this.fioView.setText(this.fio);
        // The callsign is shown as plain decimal digits, while the sum is formatted as currency
        // from the float amount.
        this.bortView.setText(String.valueOf(this.callSign));
        this.summView.setText(MoneyFormatter.formatCurrency(getActivity(), MoneyFormatter.toMoney(this.summ)));
    }

    /**
     * Like step one, the toolbar is unregistered while still bound, then the views are reset and
     * the fragment leaves the bus.
     */
    @Override public void onDestroyView(){
        App.bus.unregister(this.toolbar);
        super.onDestroyView();
        ButterKnife.reset(this);
        App.bus.unregister(this);
    }

    /**
     * Progress is shown before the request and stays up until onTransferConfirmCome replaces the
     * screen.
     */
    @OnClick({2131690049})public final void onContinueClick(){
        ((ActivityWork) getActivity()).showProgress();
        WSPaymentTransferConfirm.request(this.transaction);
    }

    /**
     * Any BusPaymentTransferConfirmCome event received while this view exists opens the finish
     * screen; the event contents are not examined.
     */
    @Subscribe public void onTransferConfirmCome(BusPaymentTransferConfirmCome c){
        ((ActivityWork) getActivity()).showTransferFinish();
    }
}
