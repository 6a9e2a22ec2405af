/*
 * Drives the balance screen FMoney and the top-up screens FPayments, FPayQiwiSelectPhone and
 * FPayQiwiSetMoney through ActivityWork, with the WorkScreen rule signing in driver 1, whose
 * balance is 1500. Tests open the balance screen, wait in WorkScreen.moneyPage for the current
 * pager page's adapter to hold its report, and read rows built by WorkScreen.row. Checks look at
 * the fragment on top, the progress frame, toasts and the methods the server received. Payment
 * details and credentials are also fed in directly, through HiveBus or the fragment's handler, to
 * reach answers the server does not give.
 */
package ru.aldera.hivetaxidriverapp.ui.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.Gson;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.HiveBus;
import ru.aldera.hivetaxidriverapp.bus.PaymentCredentialsCome;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.network.WSConnector;
import ru.aldera.hivetaxidriverapp.network.WSPaymentGetCredentials$Payments;
import ru.aldera.hivetaxidriverapp.network.models.WS_Order;
import ru.aldera.hivetaxidriverapp.network.models.WS_ReportDriverPayments;

/** The balance screen: balance, payments of the chosen period and filter, against the dispatch stand-in. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class MoneyTest {
    @Rule
    public final WorkScreen w = new WorkScreen();

    /**
     * Reads the text of a TextView inside a list row built by WorkScreen.row.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void balanceAndThePaymentsOfTheChosenPeriod() throws Exception {
        // the report's dates are whole seconds: the deposit of exactly a day ago must be older than its start
        Thread.sleep(Math.max(0, w.started + 1100 - System.currentTimeMillis()));
        w.activity.showMoney();
        FMoney money = (FMoney) w.top();
        // The pager opens at item 600000, the page read below as the day's list.
        assertEquals(600000, money.statTabsViewpager.getCurrentItem());
        AMoneyList day = w.moneyPage();
        // Row 0 is the header that carries the balance.
        assertEquals("1 500.00₽", text(w.row(day, 0), R.id.money_list_header_balance_value));
        // the stand-in's payments: a deposit a day ago and a bonus 10 hours ago
        List<WS_ReportDriverPayments> shown = day.payments;
        // Only the bonus falls within the day, so the day's list holds one payment.
        assertEquals(1, shown.size());
        assertEquals("payment.worker_bonus_payment", shown.get(0).acronym);
        // The adapter draws the first payment at row 2.
        assertEquals("+500.00₽", text(w.row(day, 2), R.id.i_money_list_cost));

        WorkScreen.click(money.getView(), R.id.stat_tabs_3);
        // The third tab moves the pager two items past its starting item, and the indicator at
        // index 2 is shown.
        assertEquals(600002, money.statTabsViewpager.getCurrentItem());
        assertEquals(View.VISIBLE, money.tabIndicators[2].getVisibility());
        AMoneyList month = w.moneyPage();
        // The longer period holds both payments, with the deposit second.
        assertEquals(2, month.payments.size());
        assertEquals("payment.driver_deposit", month.payments.get(1).acronym);
        assertTrue(w.server.methods.contains("Report.payments"));
    }

    @Test
    public void expandingAPaymentShowsItsNameOrItsOrdersRoute() throws Exception {
        w.activity.showMoney();
        AMoneyList day = w.moneyPage();
        // Clicking the bonus row expands it, with the payment's name as the comment.
        w.row(day, 2).performClick();
        assertEquals("Бонус за смену", day.expandedItem.iMoneyListComment.getText().toString());
        WorkScreen.until(() -> day.expandedItem == null);   // the comment timer opened the row

        // A commission for an order is built from JSON and made the list's only payment, so
        // clicking it asks the server for the payment's details.
        WS_ReportDriverPayments commission = new Gson().fromJson(
                "{\"id\":1,\"acronym\":\"payment.driver_buy_order\",\"name\":\"Комиссия\",\"sum\":-35,\"dt\":\"2024-01-01T12:00:00+03:00\"}",
                WS_ReportDriverPayments.class);
        day.payments = new ArrayList<>(Arrays.asList(commission));
        View item = w.row(day, 2);
        item.performClick();
        // The progress frame is shown while the details are asked for.
        assertTrue(w.progressShown());
        WorkScreen.until(() -> w.server.methods.contains("Payment.details"));
        String street = "{\"typeId\":7,\"cityName\":\"Москва\",\"name\":\"%s\",\"shortName\":\"ул.\"}";
        // The answer is posted on the bus directly: order 101 with a route of two streets.
        HiveBus.postBusPaymentDetailsCome(new Gson().fromJson("{\"id\":101,\"route\":{\"route\":["
                + String.format(street, "Тверская") + "," + String.format(street, "Арбат") + "]}}", WS_Order.class), 1);
        String comment = text(item, R.id.i_money_list_comment);
        // Expects the two points on separate lines with a line holding only a dash between them;
        // (?s) lets .* cross line breaks.
        assertTrue(comment, comment.matches("(?s).*Тверская.*\n-\n.*Арбат.*"));
        WorkScreen.until(() -> !w.progressShown());
    }

    @Test
    public void qiwiTopUpSendsTheChosenPhoneAndSumAndShowsTheUnpaidAnswer() throws Exception {
        w.activity.showMoney();
        // The header's add-balance button opens FPayments, which fetches the credentials.
        WorkScreen.click(w.row(w.moneyPage(), 0), R.id.money_list_header_add_balance);
        FPayments payments = (FPayments) w.top();
        WorkScreen.until(() -> payments.credentials != null && !w.progressShown());
        payments.listView.getAdapter().getItemId(0);   // what a tap on the QIWI row asks
        FPayQiwiSelectPhone phone = (FPayQiwiSelectPhone) w.top();
        // The driver's first phone is selected from the start.
        assertEquals("+79990000001", phone.spinner.getSelectedItem());
        WorkScreen.click(phone.getView(), R.id.select_phone_button);

        FPayQiwiSetMoney setMoney = (FPayQiwiSetMoney) w.top();
        View keys = setMoney.getView();
        // With no amount entered, the pay button only gives the sum-error toast.
        WorkScreen.click(keys, R.id.amount_buttonOne);
        WorkScreen.toast(w.activity.getString(R.string.pay_qiwi_money_error_summ));
        // These five key presses enter the amount, which reads as 500 once non-digits are
        // stripped.
        for (int key : new int[] {R.id.button5, R.id.button11, R.id.button11, R.id.button1, R.id.button12})
            WorkScreen.click(keys, key);
        assertEquals("500", setMoney.amountEditCost.getText().toString().replaceAll("\\D", ""));
        // The second press sends Payment.qiwi; the server's unpaid answer comes as a toast, the
        // amount screen stays on top and the progress frame is hidden again.
        WorkScreen.click(keys, R.id.amount_buttonOne);
        WorkScreen.toast("Платёж не оплачен");
        assertTrue(w.top() instanceof FPayQiwiSetMoney);
        assertTrue(w.server.methods.contains("Payment.qiwi"));
        assertTrue(!w.progressShown());
    }

    @Test
    public void theTopUpOpensOnlyWhileTheLinkIsSignedIn() throws Exception {
        w.activity.showMoney();
        View header = w.row(w.moneyPage(), 0);
        // Drops the link and waits for STATE_NO_ADDRESS; after that, the add-balance click leaves
        // FMoney on top.
        App.instance.deactivate();
        WorkScreen.until(() -> ServiceLocator.getWebSocket().connectionState == WSConnector.STATE_NO_ADDRESS);
        WorkScreen.click(header, R.id.money_list_header_add_balance);
        assertTrue(w.top() instanceof FMoney);
    }

    @Test
    public void aDriverWithoutPhonesIsToldSo() throws Exception {
        w.activity.showPayments();
        FPayments payments = (FPayments) w.top();
        WorkScreen.until(() -> payments.credentials != null);
        // Credentials with an empty value list go straight to the fragment's handler, replacing
        // what the server sent.
        WSPaymentGetCredentials$Payments none = new WSPaymentGetCredentials$Payments();
        none.values = new ArrayList<>();
        payments.onPaymentCredentialsCome(new PaymentCredentialsCome(none));
        // Same row request as in the top-up test; with no phones it gives the no-phone toast and
        // FPayments stays on top.
        payments.listView.getAdapter().getItemId(0);
        WorkScreen.toast(w.activity.getString(R.string.driver_has_no_phone));
        assertTrue(w.top() instanceof FPayments);
    }
}
