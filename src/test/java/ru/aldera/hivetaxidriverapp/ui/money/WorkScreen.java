package ru.aldera.hivetaxidriverapp.ui.money;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.ui.ActivityWork;
import ru.aldera.hivetaxidriverapp.utils.SessionStorage;
import standin.DispatchServer;

/**
 * Test plumbing of the money, transfer, radar and menu tests: driver 1 of the dispatch stand-in (call sign 77,
 * balance 1500) signed in on a fresh ActivityWork, with a fresh DriverState (no radar settings, orders or balance
 * of an earlier test).
 */
public final class WorkScreen {
    public final DispatchServer server;
    public final ActivityWork activity;
    /** When the stand-in started: the times of its payments are counted from then. */
    public final long started;

    private WorkScreen(DispatchServer server, ActivityWork activity, long started) {
        this.server = server;
        this.started = started;
        this.activity = activity;
    }

    private static void set(Class<?> c, Object owner, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(owner, value);
    }

    public static WorkScreen open() throws Exception {
        // App.onCreate of this test has already connected to the server of the last test
        App.instance.deactivate();
        set(ServiceLocator.class, null, "dataStore", null);
        SessionStorage session = ServiceLocator.getSettings();
        session.clearAll();
        long started = System.currentTimeMillis();
        DispatchServer server = new DispatchServer().start();
        // the central server's answer: the stand-in is the only dispatch server
        Object servers = ServiceLocator.getCentralServers();
        set(servers.getClass(), servers, "serverList", new ArrayList<>(Collections.singletonList(server.address())));
        set(servers.getClass(), servers, "serverIndex", 0);
        String[] key = server.newKey("driver", 1);
        session.setIdentity(key[0]);
        session.setSecret(key[1]);
        session.setOther("driver");
        ActivityWork activity = Robolectric.buildActivity(ActivityWork.class).setup().get();
        until(() -> ServiceLocator.getDataStore().balance == 1500f);
        return new WorkScreen(server, activity, started);
    }

    /**
     * Runs the main looper, its clock going on with the real one, until the condition holds (the stand-in answers
     * on other threads).
     */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    public void close() throws Exception {
        App.instance.deactivate();
        server.stop();
    }

    /** The fragment of the work screen's main container, once the main looper has run. */
    public Fragment top() {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getSupportFragmentManager().findFragmentById(R.id.work_top_fragment_container);
    }

    public boolean progressShown() {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.work_progress_frame).getVisibility() == View.VISIBLE;
    }

    /** The list of the balance screen's page, once its report has come. */
    public AMoneyList moneyPage() throws InterruptedException {
        FMoney money = (FMoney) top();
        ViewPager pager = money.statTabsViewpager;
        FMoneyList[] page = new FMoneyList[1];
        until(() -> (page[0] = (FMoneyList) money.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem())) != null
                && page[0].adapter != null && page[0].adapter.getCount() > 2);
        return page[0].adapter;
    }

    public View row(AMoneyList list, int position) {
        return list.getView(position, null, new FrameLayout(activity));
    }

    public static void toast(String text) throws InterruptedException {
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
