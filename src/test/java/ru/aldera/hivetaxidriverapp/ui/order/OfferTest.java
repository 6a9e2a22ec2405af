/*
 * Waits for the offer of order 104 that the server sends at sign-in and hands it to the running
 * work screen as a new intent. It then checks that the order card opens in offer mode. One test
 * accepts and expects the order to reach status 2, with its work screen replacing the card. The
 * other declines and expects the server to record the decline and the order to keep no driver,
 * then checks that an expired radar card removes itself. extra() reads the fragment in the extra
 * container that both tests inspect.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.driver.OrderState;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.ui.LayoutFragment;
import ru.aldera.hivetaxidriverapp.ui.orderinfo.FOrderInfo;

/** The offer the dispatcher gives driver 1 at sign-in (order 104, 60 s) on the order card: accepted or declined. */
@RunWith(RobolectricTestRunner.class)
public class OfferTest {
    @Rule
    public final DriverSession session = new DriverSession();

    @Before
    public void setUp() throws Exception {
        // The offer handler starts ActivityWork with SHOW_OFFER_ORDER; the running one gets it as a new intent.
        Intent offer = null;
        // Started activities are taken one by one and any without the SHOW_OFFER_ORDER action are
        // skipped, so other starts at sign-in do not end the loop.
        while (offer == null || !"SHOW_OFFER_ORDER".equals(offer.getAction())) {
            // A one-element array carries the result out of the lambda, because locals captured by
            // a lambda must be effectively final.
            final Intent[] next = new Intent[1];
            DriverSession.until(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
            offer = next[0];
        }
        // Delivering the intent through the controller runs the existing activity's new-intent
        // path instead of building a second activity.
        session.controller.newIntent(offer);
        DriverSession.until(() -> extra() instanceof FOrderInfo);
        assertEquals(session.work.getString(R.string.order_info_autooffer), session.text(R.id.toolbar_title));
        assertEquals(session.work.getString(R.string.order_info_confirm_button), session.text(R.id.io_button_buy));
    }

    Object extra() {
        return session.work.getSupportFragmentManager().findFragmentById(R.id.work_extra_fragment_container);
    }

    @Test
    public void acceptingTakesTheOrderAndOpensItsWork() throws Exception {
        session.click(R.id.io_button_buy);
        session.untilStatus(104, 2);
        DriverSession.until(() -> session.info() instanceof FOrderWork);
        // Once the order's work screen is open, the extra container holding the offer card is
        // empty.
        assertNull(extra());
    }

    @Test
    public void decliningDropsTheOfferAndAnExpiredRadarCardClosesItself() throws Exception {
        session.click(R.id.io_button_cancel);
        // The offer is gone; the order, free again, may come back on a plain card.
        DriverSession.until(() -> {
            OrderState order = ServiceLocator.getDataStore().orders.findOrder(104);
            // The order counts as released when it has left the local store or is still there
            // without a key.
            return session.server.methods.contains("Order.offer.decline") && (order == null || !order.hasKey());
        });
        // Passes when the extra container holds something other than an order card, or when the
        // card there no longer carries the offer title.
        assertFalse(extra() instanceof FOrderInfo && session.text(R.id.toolbar_title).equals(session.work.getString(R.string.order_info_autooffer)));
        // The server's copy of order 104 must not have been given a driver.
        assertFalse(session.server.order(104).has("driverId"));

        // A radar card is open for 30 s from its creation.
        LayoutFragment radar = FOrderInfo.newInstance(101, true);
        // Backdating the creation time by 31 s puts the card past its 30 s window before it is
        // shown, so it must close on its own.
        radar.getArguments().putLong("time", System.currentTimeMillis() - 31000);
        session.work.getSupportFragmentManager().beginTransaction().replace(R.id.work_extra_fragment_container, radar).commit();
        DriverSession.until(() -> extra() == null);
    }
}
