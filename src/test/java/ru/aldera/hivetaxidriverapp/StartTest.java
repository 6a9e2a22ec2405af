/*
 * Drives ActivityStart and App under Robolectric against a local CentralServer. Each test starts
 * from cleared settings and a reset active flag, sets the credentials or server replies it needs,
 * runs the start activity to its first outcome and checks the activity it launched, the server
 * order it stored, or the toast and finish on failure. The last test calls App's start and
 * deactivate directly and checks the wake lock and the service.
 */
package ru.aldera.hivetaxidriverapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.ShadowToast;

import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.ui.ActivityWork;
import ru.aldera.hivetaxidriverapp.ui.registration.ActivityInitPin;
import ru.aldera.hivetaxidriverapp.ui.registration.ActivityStartRegistration;
import ru.aldera.hivetaxidriverapp.utils.SessionStorage;
import standin.CentralServer;

/**
 * The start: ActivityStart asks the central stand-in for the dispatch servers and routes by the stored
 * credentials; App goes online at its start when connected. Needs the surefire argLine with stubs/hosts and the
 * stand-in trust store.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Each test that uses it creates and starts it itself; tearDown stops it so the next test can
     * bind the same addresses.
     */
    private CentralServer central;
    private SessionStorage settings;

    @Before
    public void setUp() {
        // Settings come from ServiceLocator and outlive a single test, so every test clears them
        // first.
        settings = ServiceLocator.getSettings();
        settings.clearAll();
        // static: a test class run before this one in the same sandbox may have left the app online
        App.active = false;
    }

    @After
    public void tearDown() {
        if (central != null)
            central.stop();
    }

    /** Creates ActivityStart and runs the main looper until it starts another activity or finishes. */
    private ActivityStart start() throws InterruptedException {
        // Only create() is run; the work that routes or finishes is what the loop below waits for.
        final ActivityController<ActivityStart> controller = Robolectric.buildActivity(ActivityStart.class).create();
        final ActivityStart activity = controller.get();
        // Bounds the wait at 10 s; on timeout the activity is still returned and the caller's
        // assertion fails instead of the test hanging.
        final long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline && !activity.isFinishing()
                && shadowOf(activity).peekNextStartedActivity() == null) {
            // Runs posted main-thread work such as the reply from the server thread, and the short
            // sleep gives that thread time to answer.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return activity;
    }

    private String nextStarted(ActivityStart activity) {
        // getNextStartedActivity removes the intent it returns, so each call sees only the next
        // new start.
        final Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no activity started", next);
        return next.getComponent().getClassName();
    }

    @Test
    public void routesToTheStartScreenByTheStoredCredentials() throws Exception {
        // Routing is checked with one reachable dispatch server of priority 1.
        central = new CentralServer().add("127.0.0.1:8443", 1).start();

        // With no stored identity the registration screen is started.
        assertEquals(ActivityStartRegistration.class.getName(), nextStarted(start()));

        settings.setIdentity("identity");
        settings.setOther("car");
        // With an identity but other set to "car", the PIN screen is started.
        assertEquals(ActivityInitPin.class.getName(), nextStarted(start()));

        settings.setOther("driver");
        // Other set to "driver" leads to the work screen.
        assertEquals(ActivityWork.class.getName(), nextStarted(start()));
        final String app = RuntimeEnvironment.getApplication().getPackageName();
        // Each of the three starts made one request to the central server, and each carried the
        // app's package name.
        assertEquals(Arrays.asList(app, app, app), central.requests);
    }

    @Test
    public void dispatchServersAreTakenInPriorityOrder() throws Exception {
        // Servers are added in priority order 1, 5, 3.
        central = new CentralServer().add("127.0.0.1:1", 1).add("127.0.0.1:5", 5).add("127.0.0.1:3", 3).start();
        start();
        // The stored list is in descending priority, so a higher number comes first.
        assertEquals(Arrays.asList("127.0.0.1:5", "127.0.0.1:3", "127.0.0.1:1"), ServiceLocator.getCentralServers().serverList);
    }

    /** A long list with repeated priorities (the sort checks its comparator from 32 entries on) keeps its order within a priority. */
    @Test
    public void aLongListWithEqualPrioritiesIsSorted() throws Exception {
        central = new CentralServer();
        List<String> expected = new ArrayList<>();
        // Priorities cycle 0, 1, 2, so each priority gets 13 or 14 servers mixed through the list.
        for (int i = 0; i < 40; i++)
            central.add("127.0.0.1:" + (100 + i), i % 3);
        // Expected order is priority 2, then 1, then 0, each group in the order it was added, e.g.
        // priority 2 gives ports 102, 105, ... 138.
        for (int prio = 2; prio >= 0; prio--)
            for (int i = prio; i < 40; i += 3)
                expected.add("127.0.0.1:" + (100 + i));
        central.start();
        start();
        // Both the grouping and the order within each group are checked over the whole list.
        assertEquals(expected, ServiceLocator.getCentralServers().serverList);
    }

    @Test
    public void everyCentralFailingShowsTheToastAndFinishes() throws Exception {
        // down() makes the server answer every request with a failure.
        central = new CentralServer().down().start();
        final ActivityStart activity = start();
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.home_no_connection), ShadowToast.getTextOfLatestToast());
        // Null here means no activity was started at all.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void appGoesOnlineAtItsStartWhenConnectedAndDeactivateUndoesIt() {
        final App app = App.instance;
        settings.setIdentity("identity");
        settings.setConnected(true);
        // onCreate is called directly on the running application after the settings are written,
        // so it reads identity and connected = true.
        app.onCreate();
        assertTrue(App.active);
        final PowerManager.WakeLock lock = ShadowPowerManager.getLatestWakeLock();
        assertTrue(lock.isHeld());
        // EmptyService is the service started when the app goes online.
        assertEquals(EmptyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // deactivate undoes all three effects: it releases the lock, stops the same service and
        // clears App.active.
        app.deactivate();
        assertFalse(lock.isHeld());
        assertEquals(EmptyService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertFalse(App.active);
    }
}
