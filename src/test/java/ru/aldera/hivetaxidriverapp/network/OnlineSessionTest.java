package ru.aldera.hivetaxidriverapp.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.ServerListCallback;
import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.driver.DriverState;
import ru.aldera.hivetaxidriverapp.ui.DispatchHost;
import ru.aldera.hivetaxidriverapp.utils.AppVersion;
import standin.CentralServer;
import standin.DispatchServer;
import standin.VersionServer;

/**
 * The online session: the app's own WSConnector, joined as the start joins it (the central server's list, then
 * App.activate()), signs in over TLS to the dispatch stand-in with a driver's key and takes what the server sent.
 * Needs the surefire argLine with stubs/hosts and the stand-in trust store.
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineSessionTest {
    private DispatchServer dispatch;
    private CentralServer central;
    private VersionServer version;

    @After
    public void tearDown() throws Exception {
        App.instance.deactivate();
        if (central != null)
            central.stop();
        if (dispatch != null)
            dispatch.stop();
        if (version != null)
            version.stop();
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    private static void await(String what, Callable<Boolean> condition) throws Exception {
        final long deadline = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void signsInOverTlsAndHoldsWhatTheServerSent() throws Exception {
        dispatch = new DispatchServer().start();
        central = new CentralServer().add(dispatch.address(), 1).start();
        version = new VersionServer().setVersion("ru.aldera.hivetaxidriverapp.kuzmich", "1.0.7").start();
        DispatchHost.signIn(dispatch, "driver", 1);
        App.instance.deactivate();      // a clean start, whatever an earlier test left
        final List<String>[] servers = new List[1];
        ServiceLocator.getCentralServers().requestServerList(new ServerListCallback() {
            @Override
            public void onGotServerList(List<String> list) {
                servers[0] = list;
            }

            @Override
            public void onError() {
            }
        });
        await("the server list", () -> servers[0] != null);
        final WSConnector ws = ServiceLocator.getWebSocket();
        final DriverState ds = ServiceLocator.getDataStore();

        App.instance.activate();
        // signed in, then what the client asks right after: the balance, the order views; and the pending offer
        await("sign-in, balance, views and offer", () -> ws.connectionState == WSConnector.STATE_SIGN_RESPONSE_RECEIVED
                && ds.driverId == 1 && ds.balance == 1500f && ds.orders.findOrderInList(101, 0) != null
                && ds.orders.findOrderInList(103, 1) != null && ds.orders.findOrderInList(104, 3) != null);

        assertEquals("Петров Сергей Иванович", ds.driverName);
        assertEquals("Такси Стандарт", ds.organization);
        assertEquals("on shift in the department", 10, ds.shiftDepartmentId);
        assertEquals("Центральный парк", ds.parkName);
        assertEquals("callsign", 77, ds.callSign);
        assertEquals("А123ВС77", ds.getSelectedCar().regnum);
        assertEquals(3, ds.getSelectedCar().optionList.size());
        assertEquals("+79990000001", ds.contacts.get(0).value);
        assertEquals("department config applied", 600, ds.config.getRejectWaitSeconds());
        assertTrue(ds.config.isQiwiWalletAllowed());
        assertTrue("the server's zone", ds.config.getIso8601ServerTime().endsWith("+03:00"));
        assertNull("a preorder is no free order", ds.orders.findOrderInList(103, 0));
        assertNotNull("the offer keeps its id", ds.orders.findOrderInList(104, 3).offerId);
        // after sign-in the app asks the version host, over TLS, and learns of the newer build
        await("the newer version", () -> "1.0.7".equals(AppVersion.newVersion));
        assertTrue(dispatch.methods.containsAll(Arrays.asList("Session.time", "Session.auth", "Order.view.apply", "Account.getBalance")));
    }
}
