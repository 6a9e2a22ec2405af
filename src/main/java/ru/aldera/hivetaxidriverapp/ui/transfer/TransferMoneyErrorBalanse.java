/*
 * Fragment shown when the transfer amount is larger than the cached balance. It receives the sum,
 * the balance and the recipient callsign as arguments, and it displays the balance. Its two
 * buttons either return to the money screen or reopen step one with the same sum and callsign.
 * Views are bound through ButterKnife, and the fragment is registered on the app bus while its
 * view exists.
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

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.ui.ActivityWork;
import ru.aldera.hivetaxidriverapp.ui.BaseFragment;
import ru.aldera.hivetaxidriverapp.utils.MoneyFormatter;

public class TransferMoneyErrorBalanse extends BaseFragment{

    /**
     * Filled by the view injector in onCreateView and cleared by ButterKnife.reset in
     * onDestroyView.
     */
    @InjectView(R.id.f_transfer_info) TextView fTransferInfo;
    private long callSign;
    private float summ;
    private float balans;

    /**
     * The keys "summ", "balans" and "callSign" must match the ones read in onCreate, or the values
     * fall back to zero.
     */
    public static TransferMoneyErrorBalanse newInstance(float summ, float balans, long callSign){
        TransferMoneyErrorBalanse fragment = new TransferMoneyErrorBalanse();
        Bundle args = new Bundle();
        args.putFloat("summ", summ);
        args.putFloat("balans", balans);
        args.putLong("callSign", callSign);
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // Without arguments all three fields keep their default of zero.
        if(getArguments() != null){
            this.summ = getArguments().getFloat("summ");
            this.balans = getArguments().getFloat("balans");
            this.callSign = getArguments().getLong("callSign");
        }
    }

    /**
     * Undoes the binding and the bus registration made in onCreateView, so a recreated view does
     * not register twice.
     */
    @Override public void onDestroyView(){
        super.onDestroyView();
        ButterKnife.reset(this);
        App.bus.unregister(this);
    }

    /**
     * The view is inflated and bound before bus registration, so any event delivered afterwards
     * finds the fields set.
     */
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.f_transfer_money_error_balanse, container, false);
        ButterKnife.inject(this, view);
        App.bus.register(this);
        return view;
    }

    @Override public void onActivityCreated(Bundle savedInstanceState){
        super.onActivityCreated(savedInstanceState);
        // Shows the current balance, not the rejected sum; the text is set here because the fields
        // are bound and the activity is available by this point.
        this.fTransferInfo.setText(MoneyFormatter.formatCurrency(getActivity(), MoneyFormatter.toMoney(this.balans)));
    }

    /**
     * Reached through ErrorSendSummClickListener. It reopens step one with this screen's sum and
     * callsign so the user can edit them.
     */
    @OnClick({2131690043})public final void onRetryClick(){
        ((ActivityWork) getActivity()).showTransferStepOne(this.summ, this.callSign);
    }
}
