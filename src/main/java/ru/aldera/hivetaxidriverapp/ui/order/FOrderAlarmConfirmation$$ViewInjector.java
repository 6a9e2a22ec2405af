/*
 * Binds FOrderAlarmConfirmation to its inflated layout. inject looks up each required view and
 * stores eight field views. It attaches five click listeners, each wrapping the fragment: for the
 * order info, cancel, buy, cancel-back and cancel-ok views. reset nulls every stored field and is
 * reached through the ButterKnife.reset call in the fragment's onDestroyView.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife.Finder;

import ru.aldera.hivetaxidriverapp.kuzmich.R;

public class FOrderAlarmConfirmation$$ViewInjector {
    public static void inject(Finder finder, final FOrderAlarmConfirmation target, Object source) {
        target.orderAlarmConfTime = (TextView) finder.findRequiredView(source, R.id.order_alarm_conf_time, "field 'orderAlarmConfTime'");
        target.orderAlarmConfProgressbar = (ProgressBar) finder.findRequiredView(source, R.id.order_alarm_conf_progressbar, "field 'orderAlarmConfProgressbar'");
        View view;
        // The order info frame is both a field, which the fragment refills with the order card,
        // and a tap target.
        view = finder.findRequiredView(source, R.id.order_alarm_conf_order_info, "field 'orderAlarmConfOrderInfo' and method 'onOrderInfoClicked'");
        target.orderAlarmConfOrderInfo = (FrameLayout) view;
        view.setOnClickListener(new AlarmConfirmListener(target));
        // Each button gets its own listener class. The quoted string only labels ButterKnife's
        // error if the view is missing.
        view = finder.findRequiredView(source, R.id.order_alarm_conf_button_cancel, "field 'orderAlarmConfButtonCancel' and method 'onCancelClicked'");
        target.orderAlarmConfButtonCancel = (TextView) view;
        view.setOnClickListener(new AlarmShowCancelListener(target));
        view = finder.findRequiredView(source, R.id.order_alarm_conf_button_buy, "field 'orderAlarmConfButtonBuy' and method 'onBuyClicked'");
        target.orderAlarmConfButtonBuy = (TextView) view;
        view.setOnClickListener(new AlarmTryTakeListener(target));
        // order_cancel_back and order_cancel_ok sit inside the cancel panel that the fragment
        // shows or hides.
        view = finder.findRequiredView(source, R.id.order_cancel_back, "field 'orderCancelBack' and method 'onOrderCancelBackClicked'");
        target.orderCancelBack = (TextView) view;
        view.setOnClickListener(new AlarmHideCancelListener(target));
        view = finder.findRequiredView(source, R.id.order_cancel_ok, "field 'orderCancelOk' and method 'onOrderCancelOkClicked'");
        target.orderCancelOk = (TextView) view;
        view.setOnClickListener(new AlarmDeclineListener(target));
        // orderCancel is looked up last and gets no listener; the fragment only toggles its
        // visibility on back.
        target.orderCancel = (FrameLayout) finder.findRequiredView(source, R.id.order_cancel, "field 'orderCancel'");
    }

    public static void reset(FOrderAlarmConfirmation target) {
        // Clearing every field matches inject, so no view stays referenced after the fragment's
        // view is destroyed.
        target.orderAlarmConfTime = null;
        target.orderAlarmConfProgressbar = null;
        target.orderAlarmConfOrderInfo = null;
        target.orderAlarmConfButtonCancel = null;
        target.orderAlarmConfButtonBuy = null;
        target.orderCancelBack = null;
        target.orderCancelOk = null;
        target.orderCancel = null;
    }
}
