/*
 * Wires FConfirmBonus to its inflated layout. inject fills the toolbar, money field, edit button
 * and currency label fields, and attaches listeners to the edit, decline and accept views, each
 * wrapping the fragment. reset nulls those four fields and leaves the listeners attached.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

public class FConfirmBonus$$ViewInjector {
    public static void inject(Finder finder, final FConfirmBonus target, Object source) {
        target.vToolbar = (Toolbar) finder.findRequiredView(source, R.id.cb_toolbar, "field 'vToolbar'");
        target.vMoney = (EditText) finder.findRequiredView(source, R.id.cb_money, "field 'vMoney'");
        View view;
        // One lookup serves two purposes: the edit button is kept as a field and also becomes a
        // click target.
        view = finder.findRequiredView(source, R.id.cb_edit_button, "field 'vEditButton' and method 'onEditButtonClicked'");
        target.vEditButton = (ImageView) view;
        view.setOnClickListener(new BonusMoneyFocusListener(target));
        target.vRub = (TextView) finder.findRequiredView(source, R.id.cb_rub, "field 'vRub'");
        // The decline and accept views are not kept as fields; only their listeners hold the
        // fragment.
        view = finder.findRequiredView(source, R.id.cb_button_decline, "method 'onButtonDeclineClicked'");
        view.setOnClickListener(new BonusZeroListener(target));
        // The quoted description only labels ButterKnife's error if the view is missing.
        view = finder.findRequiredView(source, R.id.cb_button_accept, "method 'onButtonAcceptClicked'");
        view.setOnClickListener(new BonusConfirmListener(target));
    }

    public static void reset(FConfirmBonus target) {
        target.vToolbar = null;
        target.vMoney = null;
        target.vEditButton = null;
        target.vRub = null;
    }
}
