/*
 * Lets the driver pick one of the phone numbers that came with the payment credentials, then moves
 * on to the amount screen. newInstance packs the phone list and orgId into the arguments, and
 * onCreate reads them back. onActivityCreated fills the spinner through a PhoneNumberAdapter. The
 * select button passes the chosen phone and orgId to the host, which must be an ActivityWork
 * because getActivity is cast to it.
 */
package ru.aldera.hivetaxidriverapp.ui.money;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import java.util.ArrayList;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.network.WSPaymentGetCredentials$Payments;
import ru.aldera.hivetaxidriverapp.ui.ActivityWork;
import ru.aldera.hivetaxidriverapp.ui.BaseFragment;
import ru.aldera.hivetaxidriverapp.ui.views.ToolbarV1;

public class FPayQiwiSelectPhone extends BaseFragment
{
	@InjectView(R.id.select_phone_spinner) Spinner spinner;
	@InjectView(R.id.qiwi_toolbar) ToolbarV1 toolbar;
	/**
	 * Filled in onCreate, so it is ready before onActivityCreated turns it into the array the
	 * spinner adapter needs.
	 */
	private ArrayList<String> phones;
	long orgId;


	public static FPayQiwiSelectPhone newInstance(WSPaymentGetCredentials$Payments payments)
	{
		FPayQiwiSelectPhone fPayQiwi = new FPayQiwiSelectPhone();

		Bundle args = new Bundle();
		args.putStringArrayList("list_phone", payments.values);
		args.putLong("org_id", payments.orgId);
		fPayQiwi.setArguments(args);

		return fPayQiwi;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		phones = getArguments().getStringArrayList("list_phone");
		orgId = getArguments().getLong("org_id");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.f_pay_qiwi_phone, container, false);
		ButterKnife.inject(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		toolbar.setHeader(getString(R.string.pay_qiwi_header));
		// An empty list gives an empty spinner, and then getSelectedItem returns null in the
		// select button handler.
		String[] phoneArray = phones.toArray(new String[phones.size()]);
		PhoneNumberAdapter adapter = new PhoneNumberAdapter((ActivityWork)getActivity(), R.layout.phone_row, phoneArray);
		spinner.setAdapter(adapter);
	}

	@OnClick(R.id.select_phone_button) void onClickButtonSelectPhone(){
		((ActivityWork)getActivity()).showQiwiSetMoney((String)spinner.getSelectedItem(), orgId);
	}

	@OnClick(R.id.pay_qiwi_howtutorial) void onShowTutorial(){
		((ActivityWork)getActivity()).showTutorial();
	}

	@Override
	public void onDestroyView()
	{
		// The toolbar is taken off the app bus before the view is destroyed.
		App.bus.unregister(toolbar);
		super.onDestroyView();
	}
}
