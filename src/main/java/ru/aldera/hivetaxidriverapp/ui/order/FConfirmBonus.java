/*
 * Screen for confirming a bonus payment. newInstance stores the bonus amount and the layout id as
 * arguments. After the activity is created, the toolbar gets a back listener and a title, the
 * money field is prefilled with the formatted bonus and enabled for editing, and the currency
 * label gets MoneyFormatter's ruble span.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.ui.LayoutFragment;
import ru.aldera.hivetaxidriverapp.utils.MoneyFormatter;

public class FConfirmBonus extends LayoutFragment {

    @InjectView(R.id.cb_toolbar)
    Toolbar vToolbar;
    @InjectView(R.id.cb_money)
    EditText vMoney;
    @InjectView(R.id.cb_edit_button)
    ImageView vEditButton;
    @InjectView(R.id.cb_rub)
    TextView vRub;

    public static LayoutFragment newInstance(float bonus) {
        return new FConfirmBonus()
                .withSerializableArg("bonus", bonus)
                .withIntArg("viewId", R.layout.f_confirm_bonus)
                ;
    }

    @Override
    public void onActivityCreated(final Bundle state) {
        super.onActivityCreated(state);

        vToolbar.setNavigationOnClickListener(new BonusBackListener(this));
        // The title is a fixed Russian string meaning "Payment with bonuses", not a string
        // resource.
        vToolbar.setTitle("Оплата бонусами");

        // The amount comes from the "bonus" argument that newInstance stored.
        final float bonus = getArguments().getFloat("bonus");
        vMoney.setText(MoneyFormatter.toMoney(bonus).toString());
        vMoney.setEnabled(true);
        // The currency text is loaded through getActivity(), so the fragment must be attached when
        // this runs.
        vRub.setText(MoneyFormatter.applyRubleSpan(getActivity().getString(R.string.currency_string)));
    }
}
