/*
 * JUnit rule that, before each test, starts a DispatchServer, resets the data store, signs in
 * driver 1, builds an ActivityWork and waits until the stored balance is 1500; after each test it
 * drops the app's link and stops the server. Tests read its server, activity and started fields.
 * Its helpers idle Robolectric's main looper, so fragment changes and posted work have run before
 * a view or fragment is read. until polls for up to 20 seconds because the server answers on other
 * threads.
 */
package ru.aldera.hivetaxidriverapp.ui.money;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.ui.ActivityWork;
import ru.aldera.hivetaxidriverapp.ui.DispatchHost;
import standin.DispatchServer;

/**
 * Test plumbing of the money, transfer, radar and menu tests, as a rule: driver 1 of the dispatch stand-in (call
 * sign 77, balance 1500) signed in on a fresh ActivityWork, with a fresh DriverState (no radar settings, orders or
 * balance of an earlier test).
 */
public final class WorkScreen extends ExternalResource {
    public DispatchServer server;
    public ActivityWork activity;
    /** Taken once the stand-in has started: the times of its payments are counted from (just before) then. */
    public long started;

    @Override
    protected void before() throws Throwable {
        // App.onCreate of this test has already connected to the server of the last test: start() signs it off
        server = DispatchHost.start();
        // Taken right after the server starts, so a test can wait a set time past it.
        started = System.currentTimeMillis();
        // Reset before sign-in and before the activity is built, so nothing an earlier test stored
        // is seen.
        DispatchHost.freshDataStore();
        DispatchHost.signIn(server, "driver", 1);
        activity = Robolectric.buildActivity(ActivityWork.class).setup().get();
        // A balance of 1500 in the store shows that the link is up and the driver's data has
        // arrived.
        until(() -> ServiceLocator.getDataStore().balance == 1500f);
    }

    @Override
    protected void after() {
        // The link is dropped before the server stops.
        App.instance.deactivate();
        try {
            server.stop();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Runs the main looper, its clock going on with the real one, until the condition holds (the stand-in answers
     * on other threads).
     */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        // The limit is 20000 ms.
        DispatchHost.until(20000, condition);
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
        // A one-element array lets the lambda keep the fragment it found.
        FMoneyList[] page = new FMoneyList[1];
        // Pager pages are looked up by the tag FragmentPagerAdapter gives them,
        // android:switcher:<pager id>:<item>; the wait ends once that page's adapter has more than
        // two rows, so at least one payment follows the rows before it.
        until(() -> (page[0] = (FMoneyList) money.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem())) != null
                && page[0].adapter != null && page[0].adapter.getCount() > 2);
        return page[0].adapter;
    }

    public View row(AMoneyList list, int position) {
        // Builds a new row view with no recycled view and a throwaway parent.
        return list.getView(position, null, new FrameLayout(activity));
    }

    public static void toast(String text) throws InterruptedException {
        // Waits until the latest toast has exactly this text.
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Clicks, then idles the looper so the click's fragment change has happened when the caller
     * reads top.
     */
    public static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
