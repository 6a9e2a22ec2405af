/*
 * Lists the payment methods, with QIWI as the only entry built here, and asks the server for
 * payment credentials. The layout id is passed in through withIntArg. onActivityCreated fills the
 * list through PaymentsAdapter, shows progress and calls WSPaymentGetCredentials.request. The
 * reply arrives as PaymentCredentialsCome and is kept in credentials.
 */
package ru.aldera.hivetaxidriverapp.ui.money;

import android.os.Bundle;
import android.widget.ListView;

import butterknife.InjectView;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.bus.PaymentCredentialsCome;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.network.WSPaymentGetCredentials;
import ru.aldera.hivetaxidriverapp.network.WSPaymentGetCredentials$Payments;
import ru.aldera.hivetaxidriverapp.ui.ActivityWork;
import ru.aldera.hivetaxidriverapp.ui.LayoutFragment;
import ru.aldera.hivetaxidriverapp.ui.views.ToolbarV1;

public class FPayments extends LayoutFragment
{
	@InjectView(R.id.payments_list_view) ListView listView;
	@InjectView(R.id.fphome_toolbar) ToolbarV1 toolbar;
	/**
	 * Null until the credentials event arrives; it is of the type from which
	 * FPayQiwiSelectPhone.newInstance takes its values and orgId.
	 */
	WSPaymentGetCredentials$Payments credentials;


	public static LayoutFragment newInstance()
	{
		return new FPayments().withIntArg("viewId", R.layout.f_fphome_page);
	}


	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		toolbar.setHeader(getString(R.string.payment_methods));

		ArrayList<PaymentMethodItem> paymentMethodList = new ArrayList<>();
		paymentMethodList.add(new PaymentMethodItem(getResources().getString(R.string.pay_qiwi_header), R.drawable.qiwi_wallet_icon));

		// The adapter gets this fragment along with the single-item list.
		PaymentsAdapter adapter = new PaymentsAdapter(this, paymentMethodList);
		listView.setAdapter(adapter);

		((ActivityWork)getActivity()).showProgress();
		WSPaymentGetCredentials.request();
	}

	@Override
	public void onDestroyView()
	{
		App.bus.unregister(toolbar);
		super.onDestroyView();
	}

	@Subscribe
	public void onPaymentCredentialsCome(PaymentCredentialsCome message)
	{
		credentials = message.payments;
	}

}
