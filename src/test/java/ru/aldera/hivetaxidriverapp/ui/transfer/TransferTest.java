/*
 * Robolectric tests of sending money to another driver through the transfer fragments, using the
 * WorkScreen rule for the activity, the server, the top fragment and helpers for clicking, waiting
 * and checking toasts. Step one's fields are filled directly and its continue button is pressed,
 * which leads to either the confirmation step or an error step. The first test follows a confirmed
 * transfer through to the server balance and the outgo filter of the money list. The second test
 * checks the refusals and confirms the server was never asked to transfer.
 */
package ru.aldera.hivetaxidriverapp.ui.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.network.models.WS_ReportDriverPayments;
import ru.aldera.hivetaxidriverapp.ui.money.AMoneyList;
import ru.aldera.hivetaxidriverapp.ui.money.FMoney;
import ru.aldera.hivetaxidriverapp.ui.money.WorkScreen;

/** Transfer of money to another driver (call sign 78 of the dispatch stand-in). */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class TransferTest {
    @Rule
    public final WorkScreen w = new WorkScreen();

    private static String digits(CharSequence text) {
        // Keeps only the digits, so "123 456₽" becomes 123456 and the field's spacing and currency
        // sign don't matter.
        return text.toString().replaceAll("\\D", "");
    }

    private TransferMoneyStepOne fill(String callsign, String sum) {
        // Fills the step's public fields directly on the fragment on top and returns it for
        // further checks.
        TransferMoneyStepOne one = (TransferMoneyStepOne) w.top();
        one.fTransferDrivers.setText(callsign);
        one.fTransferSumm.setText(sum);
        return one;
    }

    private void next() {
        WorkScreen.click(w.top().getView(), R.id.f_transfer_continue);
    }

    @Test
    public void theConfirmedTransferLeavesTheBalanceAsAnOutgo() throws Exception {
        w.activity.showMoney();
        // Row 0 of the money page is its header, which holds the transfer button.
        WorkScreen.click(w.row(w.moneyPage(), 0), R.id.money_list_header_transfer_balance);
        fill("78", "100");
        next();
        WorkScreen.until(() -> w.top() instanceof TransferMoneyStepTwo);
        TransferMoneyStepTwo two = (TransferMoneyStepTwo) w.top();
        assertEquals("Смирнов Олег Павлович", two.fioView.getText().toString());
        assertEquals("78", two.bortView.getText().toString());
        assertEquals("100", digits(two.summView.getText()));
        WorkScreen.click(two.getView(), R.id.f_transfer_continue);
        WorkScreen.until(() -> w.top() instanceof TransferMoneyFinish);
        // After sending 100 the server holds 1400 for account 1; the error step in the other test
        // shows 1500 as the balance, and 1500 minus 100 is 1400.
        assertEquals(1400.0, w.server.balance(1), 0);

        WorkScreen.click(w.top().getView(), R.id.f_transfer_cancel);
        assertTrue(w.top() instanceof FMoney);
        // The app's own copy of the balance is refreshed later than the server's, so the test
        // waits for it.
        WorkScreen.until(() -> ServiceLocator.getDataStore().balance == 1400f);
        AMoneyList day = w.moneyPage();
        Thread.sleep(1000);   // the report's end is in whole seconds: the transfer must be in an earlier one
        // Row 1 holds the filter tabs, and tab 3 is the outgo filter.
        WorkScreen.click(w.row(day, 1), R.id.money_list_filter_tab3);   // outgo only
        // The header and filter rows take positions 0 and 1, so three items mean one payment,
        // found at position 2.
        WorkScreen.until(() -> day.getCount() == 3);
        WS_ReportDriverPayments outgo = (WS_ReportDriverPayments) day.getItem(2);
        assertEquals("payment.worker_withdraw_funds", outgo.acronym);
        assertEquals(-100f, outgo.sum, 0);
    }

    @Test
    public void emptyFieldsAndASumAboveTheBalanceAreRefused() throws Exception {
        w.activity.showTransferStepOne(0, -1);
        fill("", "100");
        next();
        WorkScreen.toast(w.activity.getString(R.string.callsign_empty));
        fill("78", "");
        next();
        WorkScreen.toast(w.activity.getString(R.string.summ_empty));
        // at most six digits
        TransferMoneyStepOne one = fill("78", "1234567");
        // A seventh digit is refused with a toast, and the field keeps the first six, formatted.
        WorkScreen.toast(w.activity.getString(R.string.error_sum_transfer));
        assertEquals("123 456₽", one.fTransferSumm.getText().toString());
        next();

        // 123456 exceeds the balance, so continue opens the error step, which shows the balance of
        // 1500.
        TransferMoneyErrorBalanse error = (TransferMoneyErrorBalanse) w.top();
        assertEquals("1500", digits(error.fTransferInfo.getText()));
        // Going back from the error step restores both of the values already entered.
        WorkScreen.click(error.getView(), R.id.f_transfer_send_summ);
        one = (TransferMoneyStepOne) w.top();
        assertEquals("78", one.fTransferDrivers.getText().toString());
        assertEquals("123456", digits(one.fTransferSumm.getText()));

        // 1501 is one more than the balance of 1500, so it is refused too.
        fill("78", "1501");
        next();
        WorkScreen.click(w.top().getView(), R.id.f_transfer_cancel);
        assertTrue(w.top() instanceof FMoney);
        // The server records the names of the methods it is called with; this shows no transfer
        // request was ever sent.
        assertTrue(!w.server.methods.contains("Payment.transferNew"));
    }
}
