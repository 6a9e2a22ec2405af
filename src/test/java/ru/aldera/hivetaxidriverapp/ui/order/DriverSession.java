/*
 * JUnit rule for the order tests. Before each test it starts a DispatchServer and a CentralServer
 * that lists it, drops any link left by an earlier test, resets the data store and signs in driver
 * 1. It then lets ActivityStart finish before building ActivityWork, and returns once
 * connectionState is 5 and countOf(0) is above zero. Helpers find views across the stacked
 * fragment containers, click them, read their text, wait for an order's status and move the
 * looper's clock for timers. after() drops the link and stops both servers.
 */
package ru.aldera.hivetaxidriverapp.ui.order;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

import ru.aldera.hivetaxidriverapp.ActivityStart;
import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.driver.OrderState;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.network.WSOrderTryTake;
import ru.aldera.hivetaxidriverapp.ui.ActivityWork;
import ru.aldera.hivetaxidriverapp.ui.DispatchHost;
import standin.CentralServer;
import standin.DispatchServer;

/**
 * As a rule, the app signed in as driver 1 (a new key of the stand-in, on shift in department 10) at the dispatch
 * stand-in (standin.DispatchServer, listed by standin.CentralServer), through the app's own start: ActivityStart asks
 * the central server for the list, then ActivityWork connects and the driver's order views come.
 */
public final class DriverSession extends ExternalResource {
    public DispatchServer server;
    CentralServer central;
    public ActivityController<ActivityWork> controller;
    public ActivityWork work;

    @Override
    protected void before() throws Throwable {
        server = new DispatchServer().start();
        // The central server is given the dispatch server's address, with 1, before it starts.
        central = new CentralServer().add(server.address(), 1).start();
        // A link and a data store (orders of another server, a link to an earlier test's bus) left by an earlier
        // test in this JVM go first.
        App.instance.deactivate();
        DispatchHost.freshDataStore();
        DispatchHost.signIn(server, "driver", 1);
        // ActivityStart is only created, not resumed; the wait is for it to finish on its own, and
        // only then is ActivityWork built.
        final ActivityStart start = Robolectric.buildActivity(ActivityStart.class).create().get();
        until(() -> start.isFinishing());
        controller = Robolectric.buildActivity(ActivityWork.class).setup();
        work = controller.get();
        until(() -> ServiceLocator.getWebSocket().connectionState == 5 && ServiceLocator.getDataStore().orders.countOf(0) > 0);
    }

    @Override
    protected void after() {
        App.instance.deactivate();
        try {
            server.stop();
            central.stop();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs the main looper until the condition holds (the link's replies come on other threads). */
    public static void until(Callable<Boolean> condition) throws Exception {
        // Deadline of 10 s; each failed check asserts it has not passed, and the failure message
        // carries the socket state and the last toast.
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            assertTrue("timed out: state " + ServiceLocator.getWebSocket().connectionState + ", toast " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            // Sleeps 10 ms between rounds so the server's threads can answer.
            Thread.sleep(10);
        }
        // One last idle runs whatever the condition's change posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the looper's clock run, for the app's timers. */
    public static void idleFor(long millis) {
        // Unlike until, this moves the looper's clock forward by the given time, so delayed
        // runnables come due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Takes a free order as the card's buy button does; the server makes it the driver's (status 2). */
    public void take(long orderId) throws Exception {
        WSOrderTryTake.request(orderId);
        untilStatus(orderId, 2);
    }

    /** The view of that id on the uppermost screen that has one (toolbars repeat some ids). */
    public View find(int id) {
        // Containers are tried from the alarm down to the top container, so a view on an upper
        // screen wins over one with the same id below; if none has it, the whole activity is
        // searched.
        for (int container : new int[]{R.id.work_alarm_container, R.id.work_info_fragment_container,
                R.id.work_extra_fragment_container, R.id.work_top_fragment_container}) {
            Fragment f = work.getSupportFragmentManager().findFragmentById(container);
            if (f != null && f.getView() != null && f.getView().findViewById(id) != null)
                return f.getView().findViewById(id);
        }
        return work.findViewById(id);
    }

    public void click(int id) {
        find(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public String text(int id) {
        return ((TextView) find(id)).getText().toString();
    }

    public void untilStatus(final long orderId, final int status) throws Exception {
        until(() -> {
            OrderState order = ServiceLocator.getDataStore().orders.findOrder(orderId);
            // A missing order counts as not yet in that status.
            return order != null && order.status == status;
        });
    }

    /**
     * The fragment in the info container, or null when it is empty.
     */
    public Fragment info() {
        return work.getSupportFragmentManager().findFragmentById(R.id.work_info_fragment_container);
    }
}
