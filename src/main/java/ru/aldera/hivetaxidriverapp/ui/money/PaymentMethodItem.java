package ru.aldera.hivetaxidriverapp.ui.money;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

/**
 * Holds the label and drawable id for one row of PaymentsAdapter.
 */
public final class PaymentMethodItem {

	String name;
	int iconResource;

	PaymentMethodItem(String name, int iconResource) {
		this.name = name;
		// The passed icon is ignored; every item shows the Qiwi wallet icon
		this.iconResource = R.drawable.qiwi_wallet_icon;
	}

}
