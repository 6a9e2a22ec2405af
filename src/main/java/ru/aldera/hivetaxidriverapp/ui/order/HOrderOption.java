package ru.aldera.hivetaxidriverapp.ui.order;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ru.aldera.hivetaxidriverapp.driver.OrderOption;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.utils.MoneyFormatter;

/**
 * One price row: the option's title, an optional line under it and its cost. The caller adds view
 * to its list.
 */
public class HOrderOption {
    public View view;

    public HOrderOption(ViewGroup parent, OrderOption option, boolean cashless, String sub) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.h_order_option, parent, false);
        ((TextView) view.findViewById(R.id.h_option_title)).setText(option.title);
        TextView subView = (TextView) view.findViewById(R.id.h_option_sub);
        subView.setText(sub);
        subView.setVisibility(sub == null ? View.GONE : View.VISIBLE);
        TextView costView = (TextView) view.findViewById(R.id.h_option_cost);
        costView.setText(MoneyFormatter.formatCurrency(parent.getContext(), MoneyFormatter.toMoney(option.cost)));
        // Cashless amounts take the same colour as the other cashless sums.
        if (cashless) {
            costView.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.text_extra));
        }
    }
}
