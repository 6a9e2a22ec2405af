/*
 * Backs the FPayments list with PaymentMethodItem rows, inflating a name-and-icon row for each
 * item. Ids equal positions. Asking for the id of position 0 also routes the driver onward: a
 * toast when FPayments holds no phone credentials, otherwise the hosting ActivityWork's phone
 * selection.
 */
package ru.aldera.hivetaxidriverapp.ui.money;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.ui.ActivityWork;

public final class PaymentsAdapter extends BaseAdapter {
    ArrayList<PaymentMethodItem> items;
    FPayments payments;

    public PaymentsAdapter(FPayments payments, ArrayList<PaymentMethodItem> items) {
        this.items = items;
        this.payments = payments;
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int position) {
        return this.items.get(position);
    }

    // Also opens the Qiwi phone selection when the first item's id is requested
    public long getItemId(int position) {
        // Positions other than 0 return their index with no side effect.
        switch (position) {
            case 0:
                FPayments payments = this.payments;
                // Null credentials, null values and an empty values list all count as having no
                // phone.
                if (payments.credentials == null || payments.credentials.values == null || payments.credentials.values.size() == 0) {
                    FPayments.showToast(payments.getString(R.string.driver_has_no_phone));
                    break;
                } else {
                    ((ActivityWork) payments.getActivity()).showQiwiSelectPhone(payments.credentials);
                    break;
                }
        }
        // The id is just the position, so it changes whenever items are reordered.
        return (long) position;
    }

    public View getView(int position, View view, ViewGroup parent) {
        // A fresh row is inflated on every call; the recycled view argument is never used.
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.payments_row, parent, false);
        ((TextView) row.findViewById(R.id.payments_name)).setText(((PaymentMethodItem) this.items.get(position)).name);
        ((ImageView) row.findViewById(R.id.payments_icon)).setImageResource(((PaymentMethodItem) this.items.get(position)).iconResource);
        return row;
    }
}
