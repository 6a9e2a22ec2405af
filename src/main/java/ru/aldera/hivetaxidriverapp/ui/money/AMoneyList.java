/*
 * Adapter for the balance screen list: row 0 is a balance header, row 1 is the filter tab strip,
 * and each later row shows one entry of payments. getView inflates a fresh view and holder on
 * every call and fills them from the data store, payments and selectedTab. Colours come from
 * App.appSettings, which picks between a normal and a night_ colour resource. The adapter also
 * takes BusPaymentDetailsCome events through Otto, writes the order's route into the comment of
 * expandedItem, then starts a short timer on that text view.
 */
package ru.aldera.hivetaxidriverapp.ui.money;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.squareup.otto.Subscribe;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.BusPaymentDetailsCome;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.driver.RoutePoint;
import ru.aldera.hivetaxidriverapp.network.models.WS_Address;
import ru.aldera.hivetaxidriverapp.network.models.WS_Order;
import ru.aldera.hivetaxidriverapp.network.models.WS_ReportDriverPayments;
import ru.aldera.hivetaxidriverapp.utils.MoneyFormatter;

/**
 * Список транзакций
 */
public final class AMoneyList extends BaseAdapter {

    /**
     * This class never calls the callback itself; it only passes it to the header and filter
     * holders it builds.
     */
    MoneyListCallback listener;
    /**
     * 0, 1 or 2 highlights the first, second or third filter tab; any other value leaves none
     * highlighted.
     */
    int selectedTab; // выбранный тип фильтра

    /**
     * With three payments the list has five rows: header, filters and three transactions; a null
     * list still yields the two fixed rows.
     */
    @Override
    public int getCount() {
        // шапка и фильтры идут перед транзакциями
        return payments != null ? payments.size() + 2 : 2;
    }

    /**
     * Starts empty; clearPayments empties this same list in place.
     */
    List<WS_ReportDriverPayments> payments = new ArrayList<>();

    @Override
    public Object getItem(int position) {
        // Shifts past the two fixed rows: position 5 reads payments.get(3), while positions 0 and
        // 1 would give negative indexes.
        return payments.get(position - 2);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain positions, so a payment's id changes when another payment is inserted
        // ahead of it.
        return position;
    }

    /**
     * convertView is ignored, so every call inflates a new row and builds a new holder; holder
     * state such as HItem.position belongs to that one view.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final View result;
        final AMoneyList$HItem item;
        final int textColorDanger;
        final int textColorGood;

        // тип ячейки и её ViewHolder
        int type;
        AMoneyList$HFilter vhFilter = null;
        AMoneyList$HHeader vhHeader = null;
        // Position alone picks the row kind: 0 gives type 1, 1 gives type 2, and any position from
        // 2 up gives type 0.
        if (position == 0) { // шапка
            type = 1;
        } else if (position == 1) { // фильтры
            type = 2;
        } else { // транзакция
            type = 0;
        }

        // цвета текста для отрицательного числа и положительного
        textColorDanger = App.appSettings.selectByScreenItem(R.color.text_danger, R.color.night_text_danger);
        // selectByScreenItem gives colour resource ids, not colours; they are resolved later through
        // ContextCompat.getColor.
        textColorGood = App.appSettings.selectByScreenItem(R.color.text_good, R.color.night_text_good);

        if (type == 1) { // шапка

            result = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.i_money_list_header, parent, false);
            // Building the holder reads the config and sets add-balance visibility again each time
            // the header row is bound.
            vhHeader = new AMoneyList$HHeader(result, listener);
            // The data store balance is converted with MoneyFormatter.toDecimal and formatted with
            // an empty prefix, so no plus sign is added.
            SpannableStringBuilder balanceString = MoneyFormatter.formatCurrency(
                    ServiceLocator.getAppContext(), "", MoneyFormatter.toDecimal(ServiceLocator.getDataStore().balance, true));
            vhHeader.moneyListHeaderBalanceValue.setText(balanceString);
            // Only a balance below zero takes the danger colour; zero counts as good.
            vhHeader.moneyListHeaderBalanceValue.setTextColor(
                    ContextCompat.getColor(ServiceLocator.getAppContext(), ServiceLocator.getDataStore().balance < 0 ? textColorDanger : textColorGood));

        } else if (type == 2) { // фильтры

            result = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.i_money_list_filter, parent, false);
            vhFilter = new AMoneyList$HFilter(result, listener);
            // When selectedTab is 0, 1 or 2, exactly one tab is selected; the same test below
            // gives that tab white text and the others the secondary colour.
            vhFilter.moneyListFilterTab1.setSelected(selectedTab == 0);
            vhFilter.moneyListFilterTab2.setSelected(selectedTab == 1);
            vhFilter.moneyListFilterTab3.setSelected(selectedTab == 2);

            // цвет текста для фильтров
            int statTabTextUnselectedColorRes = App.appSettings.selectByScreenItem(R.color.text_secondary, R.color.night_text_secondary);
            int statTabTextUnselectedColor = ContextCompat.getColor(ServiceLocator.getAppContext(), statTabTextUnselectedColorRes);
            int statTabTextSelectedColor = Color.WHITE;
            vhFilter.moneyListFilterTab1.setTextColor(selectedTab == 0 ? statTabTextSelectedColor : statTabTextUnselectedColor);
            vhFilter.moneyListFilterTab2.setTextColor(selectedTab == 1 ? statTabTextSelectedColor : statTabTextUnselectedColor);
            vhFilter.moneyListFilterTab3.setTextColor(selectedTab == 2 ? statTabTextSelectedColor : statTabTextUnselectedColor);

        } else { // транзакция

            result = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.i_money_list, parent, false);
            item = new AMoneyList$HItem(result);

            // The row listener gets both this adapter and the row holder.
            result.setOnClickListener(new MoneyListItemClickListener(this, item));
            WS_ReportDriverPayments listItem = (WS_ReportDriverPayments) getItem(position);
            // The row keeps its raw list position here. The acronym chain below sets one of eight
            // icons; an acronym matching none keeps whatever icon the inflated layout has.
            item.position = position;

            // иконка по типу транзакции
            if (listItem.acronym.equals("payment.driver_buy_order"))
                item.iMoneyListIcon.setImageResource(R.drawable.stat_order_minus);
            else if (listItem.acronym.equals("payment.driver_buy_tariff_plan"))
                item.iMoneyListIcon.setImageResource(R.drawable.stat_shift_minus);
            else if (listItem.acronym.equals("payment.driver_deposit"))
                item.iMoneyListIcon.setImageResource(R.drawable.stat_cashbox_plus);
            else if (listItem.acronym.equals("payment.worker_withdraw_funds"))
                item.iMoneyListIcon.setImageResource(R.drawable.stat_cashbox_minus);
            else if (listItem.acronym.equals("payment.worker_fine"))
                item.iMoneyListIcon.setImageResource(R.drawable.stat_fine_minus);
            else if (listItem.acronym.equals("payment.worker_bonus_payment"))
                item.iMoneyListIcon.setImageResource(R.drawable.stat_discount_plus);
            else if (listItem.acronym.equals("payment.worker_take_order_payment"))
                item.iMoneyListIcon.setImageResource(R.drawable.stat_order_plus);
            else if (listItem.acronym.equals("payment.driver_external_payment"))
                item.iMoneyListIcon.setImageResource(R.drawable.stat_terminal_plus);

            // сумма
            Context context = ServiceLocator.getAppContext();
            // sum goes through toDecimal; only a strictly positive amount gets a plus prefix, so
            // zero and negative amounts are formatted with an empty prefix.
            BigDecimal amount = MoneyFormatter.toDecimal(listItem.sum, true);
            item.iMoneyListCost.setText(amount.signum() > 0
                    ? MoneyFormatter.formatCurrency(context, "+", amount)
                    : MoneyFormatter.formatCurrency(context, "", amount));
            // The colour comes from the raw sum, not the BigDecimal: a sum of 0 shows no plus sign
            // but still takes the good colour.
            item.iMoneyListCost.setTextColor(ContextCompat.getColor(ServiceLocator.getAppContext(),
                    listItem.sum < 0 ? textColorDanger : textColorGood));

            // время
            DateTime timestamp = ServiceLocator.getDataStore().config.parseServerDate(listItem.dt);
            // dt is parsed with the server date format from config and shown with the order-time
            // formatter; the data store supplies both.
            item.iMoneyListDate.setText(ServiceLocator.getDataStore().config.formatOrderTime(timestamp));

        }

        return result;
    }

    /**
     * Row holder whose comment receives route text from onBusPaymentDetailsCome; while it is null,
     * incoming payment details are dropped.
     */
    AMoneyList$HItem expandedItem;

    /* Бизнес логика элементов и тайминг комментария к списку транзакций */

    @Subscribe
    public void onBusPaymentDetailsCome(BusPaymentDetailsCome busPaymentDetailsCome) {
        // Otto delivers the event here only while this adapter is registered on the bus; the
        // event's order supplies the route.
        WS_Order currOrder = busPaymentDetailsCome.order;
        if (expandedItem == null || currOrder == null) return;
        List<WS_Address> route = currOrder.route.route;

        // The first route point is the start; when it has non-empty info, the info with its city
        // name replaces the plain address string.
        WS_Address adr_start = route.get(0);
        RoutePoint routePointStart = new RoutePoint(adr_start.getString(true), 1);
        if (adr_start.info != null && !adr_start.info.isEmpty()) {
            routePointStart.setCustomName(adr_start.getInfoWithCityname());
        }

        String point1Value = routePointStart.getAddress();
        // With a one-point route the end falls back to the by_city string; otherwise the last
        // point is used, with the same info override.
        String point2Value = ServiceLocator.getAppContext().getString(R.string.by_city);

        if (route.size() > 1) {
            WS_Address adr_end = route.get(route.size() - 1);
            RoutePoint routePointEnd = new RoutePoint(adr_end.getString(true), 1);
            if (adr_end.info != null && !adr_end.info.isEmpty()) {
                routePointEnd.setCustomName(adr_end.getInfoWithCityname());
            }

            point2Value = routePointEnd.getAddress();
        }

        TextView textView = expandedItem.iMoneyListComment;
        // The comment becomes three lines: the start address, a dash, and the end address.
        textView.setText(point1Value + "\n-\n" + point2Value);
        // The timer is restarted for the text view that was just filled.
        startCommentTimer(textView);
    }

    /**
     * Only one timer is tracked at a time; startCommentTimer replaces it.
     */
    private CountDownTimer commentTimer;

    public void startCommentTimer(TextView textView) {
        // Cancelling first stops an earlier timer from running on against a previous comment after
        // this field is overwritten and its reference is lost.
        cancelCommentTimer();

        // MoneyCommentHideTimer gets this adapter, the text view, and the values 100L and 100L for
        // its two timing arguments.
        commentTimer = new MoneyCommentHideTimer(this, 100L, 100L, textView);
        commentTimer.start();
    }

    public void cancelCommentTimer() {
        // Before the first start the field is null and nothing happens.
        if (commentTimer != null) commentTimer.cancel();
    }

    /**
     * Очистить контент
     */
    public void clearPayments() {
        // After clearing, getCount returns 2, so the header and filter rows remain;
        // notifyDataSetInvalidated reports the data as invalid rather than merely changed.
        payments.clear();
        notifyDataSetInvalidated();
    }

}
