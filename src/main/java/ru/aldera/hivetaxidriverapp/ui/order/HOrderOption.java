/*
 * A price row for one order option. A null sub hides the line under the title.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.view.View;
import android.view.ViewGroup;

import ru.aldera.hivetaxidriverapp.driver.OrderOption;

/**
 * One option's price row: its title, an optional line under it and its cost.
 */
public class HOrderOption extends HOrderRow {

    public HOrderOption(ViewGroup parent, OrderOption option, boolean cashless, String sub) {
        super(parent, option.title, cashless);
        this.sub.setText(sub);
        // Only null hides the line. An empty string keeps it visible with no text.
        this.sub.setVisibility(sub == null ? View.GONE : View.VISIBLE);
        setCost(option.cost);
    }
}
