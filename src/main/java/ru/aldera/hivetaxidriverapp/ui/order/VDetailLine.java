/*
 * A compound view that inflates the option row layout into itself from every constructor, so it
 * works the same whether it is made in code or from XML. setData fills all three texts in one
 * call.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.utils.MoneyFormatter;

/**
 * One line of the ride's check: a title, what it counts (an empty text hides it) and its cost.
 */
public class VDetailLine extends FrameLayout {
    TextView title;
    TextView sub;
    TextView cost;

    public VDetailLine(Context context) {
        super(context);
        initView();
    }

    public VDetailLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public VDetailLine(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // Inflating with this as the root attaches the layout as a child of this FrameLayout, so
        // the findViewById calls below search inside it.
        inflate(getContext(), R.layout.h_order_option, this);
        title = (TextView) findViewById(R.id.h_option_title);
        sub = (TextView) findViewById(R.id.h_option_sub);
        cost = (TextView) findViewById(R.id.h_option_cost);
    }

    public final void setData(String title, String sub, float cost) {
        this.title.setText(title);
        this.sub.setText(sub);
        // Unlike HOrderOption, an empty text hides the line as well as null.
        this.sub.setVisibility(sub == null || sub.isEmpty() ? View.GONE : View.VISIBLE);
        // The float cost goes through toMoney before formatting, the same as in HOrderRow.setCost.
        this.cost.setText(MoneyFormatter.formatCurrency(getContext(), MoneyFormatter.toMoney(cost)));
    }
}
