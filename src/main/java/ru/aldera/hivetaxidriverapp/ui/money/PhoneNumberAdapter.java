/*
 * ArrayAdapter over phone number strings that shows each one in a phone_row layout, both in the
 * collapsed view and in the drop-down. Both paths share one binder that reuses a passed row when
 * it has one.
 */
package ru.aldera.hivetaxidriverapp.ui.money;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

public final class PhoneNumberAdapter extends ArrayAdapter<String> {

    private String[] phones;

    public PhoneNumberAdapter(Context context, int resource, String[] phones) {
        // The resource argument is not used; phone_row is always given to ArrayAdapter.
        super(context, R.layout.phone_row, phones);
        this.phones = phones;

    }

    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent);
    }


    public View getView(int position, View convertView, ViewGroup parent) {
        return bindView(position, convertView, parent);
    }

    private View bindView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when it is given, and inflates phone_row otherwise. The text comes
        // from the phones array, so position must be within its length.
        View view = convertView == null ? LayoutInflater.from(parent.getContext()).inflate(R.layout.phone_row, parent, false) : convertView;
        ((TextView) view.findViewById(R.id.phone_number)).setText(this.phones[position]);
        return view;
    }

}
