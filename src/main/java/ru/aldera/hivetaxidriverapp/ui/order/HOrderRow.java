/*
 * A base row built once per instance. It inflates the shared layout without attaching it, keeps
 * sub and cost for subclasses to fill, and formats every cost the same way through MoneyFormatter.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.utils.MoneyFormatter;

/**
 * One price row (h_order_option): a title, a line under it and a cost. The caller adds view to its
 * list.
 */
class HOrderRow {
    public View view;
    final TextView sub;
    final TextView cost;

    HOrderRow(ViewGroup parent, CharSequence title, boolean cashless) {
        // With attachToRoot set to false, the parent only supplies layout params, so the caller
        // must add view to its list itself.
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.h_order_option, parent, false);
        ((TextView) view.findViewById(R.id.h_option_title)).setText(title);
        sub = (TextView) view.findViewById(R.id.h_option_sub);
        cost = (TextView) view.findViewById(R.id.h_option_cost);
        // Cashless amounts take the same colour as the other cashless sums.
        if (cashless) {
            cost.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.text_extra));
        }
    }

    final void setCost(float value) {
        // toMoney converts the float amount first, then formatCurrency formats it with the view's
        // context.
        cost.setText(MoneyFormatter.formatCurrency(view.getContext(), MoneyFormatter.toMoney(value)));
    }
}
