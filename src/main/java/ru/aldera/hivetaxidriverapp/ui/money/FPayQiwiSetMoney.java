/*
 * Collects the payment amount on a keypad and sends a QIWI payment request for the chosen phone.
 * Keys append to the disabled amount field, a CurrencyTextWatcher is attached to that field, and
 * setAmount stores the value that onClickDel and onClickSend work from. After a request, a
 * BusPaymentQiwiConfirmed event on the app bus makes the host ActivityWork show the success screen
 * with the same amount and phone.
 */
package ru.aldera.hivetaxidriverapp.ui.money;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.bus.BusPaymentQiwiConfirmed;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.network.WSPaymentQiwi;
import ru.aldera.hivetaxidriverapp.ui.ActivityWork;
import ru.aldera.hivetaxidriverapp.ui.BaseFragment;
import ru.aldera.hivetaxidriverapp.ui.views.ToolbarV1;

public class FPayQiwiSetMoney extends BaseFragment
{
	/**
	 * Starts empty, and onClickSend refuses to send while it is still empty; it changes only
	 * through setAmount.
	 */
	private String amount = "";
	long orgId;
	@InjectView(R.id.amount_edit_cost)
	EditText amountEditCost;
	@InjectView(R.id.amount_percent)
	TextView amountPercent;
	@InjectView(R.id.qiwi_toolbar)
	ToolbarV1 toolbar;
	private String phone;

	public static FPayQiwiSetMoney newInstance(String phone, long orgId)
	{
		FPayQiwiSetMoney fPayQiwi = new FPayQiwiSetMoney();

		Bundle args = new Bundle();
		args.putString("phone", phone);
		args.putLong("orgid",orgId);
		fPayQiwi.setArguments(args);

		return fPayQiwi;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		phone = getArguments().getString("phone");
		orgId = getArguments().getLong("orgid");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.f_pay_qiwi_money, container, false);
		ButterKnife.inject(this, view);
		App.bus.register(this);
		// The field is disabled and has no cursor, so its text changes only through the keypad
		// handlers below.
		amountEditCost.setEnabled(false);
		amountEditCost.setCursorVisible(false);
		int color = getColor2(R.color.text_taximeter_money);
		amountEditCost.addTextChangedListener(new CurrencyTextWatcher(amountEditCost, color, this));
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		toolbar.setHeader(getString(R.string.pay_qiwi_header));
	}

	@OnClick({R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6, R.id.button7,
			R.id.button8, R.id.button9, R.id.button11})
	public final void onClickKey(View view)
	{
		// Appends the key view's tag to the current text; for example, text "15" and a key tagged
		// 0 give "150".
		amountEditCost.setText("" + amountEditCost.getText() + view.getTag());
	}

	@OnClick(R.id.button12)
	public final void onClickDel()
	{
		// Deleting from a one-character or empty amount sets the field to "0" instead of leaving
		// it blank; for example, amount "150" gives "15".
		int length = amount.length() - 1;
		if (length <= 0)
			amountEditCost.setText("0");
		else
			amountEditCost.setText(amount.substring(0, length));
	}

	@OnClick(R.id.amount_buttonOne) public final void onClickSend()
	{
		if ("".equals(amount)) {
			showToast(getResources().getString(R.string.pay_qiwi_money_error_summ));
		} else {
			// The first character of the stored phone is dropped before sending; the full phone is
			// still passed on to the success screen.
			String phoneNumber = phone.substring(1);
			((ActivityWork)getActivity()).showProgress();
			WSPaymentQiwi.request(phoneNumber, amount);
		}
	}




	@Subscribe
	public void onBusPaymentQiwiConfirmed(BusPaymentQiwiConfirmed message)
	{
		ActivityWork activityWork= ((ActivityWork)getActivity());
		// getActivity returns null once the fragment is detached, so a confirmation that arrives
		// then is ignored.
		if(activityWork != null) {
			activityWork.showQiwiSuccess(amount, phone);
		}
	}
	public static void noOp(){}


	public final void setAmount(String amount)
	{
		this.amount = amount;
	}

	@Override
	public void onDestroyView()
	{
		App.bus.unregister(this);
		App.bus.unregister(toolbar);
		super.onDestroyView();
	}
}
