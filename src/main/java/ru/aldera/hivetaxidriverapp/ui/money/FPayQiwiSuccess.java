/*
 * Shows the result of a QIWI payment: the sum followed by the rub string, and the phone, both
 * passed in through the fragment arguments. newInstance writes the arguments and onCreate reads
 * them. onActivityCreated then puts them into the labels bound in onCreateView. The finish button
 * leaves through the activity's onBackPressed.
 */
package ru.aldera.hivetaxidriverapp.ui.money;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.ui.BaseFragment;
import ru.aldera.hivetaxidriverapp.ui.views.ToolbarV1;

public class FPayQiwiSuccess extends BaseFragment
{
	@InjectView(R.id.f_fpfinish_money_text_summa)
	TextView textViewSumma;
	@InjectView(R.id.f_fpfinish_money_text_phone) TextView textViewPhone;
	@InjectView(R.id.qiwi_toolbar) ToolbarV1 toolbar;

	private String digits;
	private String phone;

	public static FPayQiwiSuccess newInstance(String digits, String phone)
	{
		FPayQiwiSuccess fPayQiwiSuccess = new FPayQiwiSuccess();
		Bundle args = new Bundle();
		args.putString("digits", digits);
		args.putString("phone", phone);

		fPayQiwiSuccess.setArguments(args);

		return fPayQiwiSuccess;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		digits = getArguments().getString("digits");
		phone = getArguments().getString("phone");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.f_pay_qiwi_success, container, false);
		ButterKnife.inject(this, view);
		// The finish button is found by hand rather than injected, and its listener is the inner
		// class below.
		Button button = (Button)view.findViewById(R.id.f_fpfinish_money_button_finish);
		button.setOnClickListener(new FPayQiwiSuccess.CustomClickListener());
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		toolbar.setHeader(getString(R.string.pay_qiwi_header));
		// The sum text is digits with the rub string appended directly; no space is added here.
		textViewSumma.setText(digits+getActivity().getResources().getString(R.string.rub));
		textViewPhone.setText(phone);
	}


	private class CustomClickListener implements View.OnClickListener
	{
		/**
		 * Delegates to the activity's back handling, the same path the system back key takes.
		 */
		public void onClick(View paramView)
		{
			getActivity().onBackPressed();
		}
	}

	@Override
	public void onDestroyView()
	{
		App.bus.unregister(toolbar);
		super.onDestroyView();
	}

}
