/*
 * Helpers that point the app at a local DispatchServer and reset what one Robolectric test leaves
 * in shared state. That state is the central-servers object's list and index, ServiceLocator's
 * static hrApi and dataStore fields, and the stored session key. start() and stop() bracket a
 * test, signIn() stores a key the server issued, and until() keeps the main looper running while
 * other threads answer. Private fields are written through reflection with set().
 */
package ru.aldera.hivetaxidriverapp.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.BooleanSupplier;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.network.WSConnector;
import ru.aldera.hivetaxidriverapp.utils.SessionStorage;
import standin.DispatchServer;

/**
 * Test plumbing: starts the dispatch stand-in (which also serves the HR REST host) and points the app's server
 * list at it, as the central server's answer would, dropping the REST client an earlier test built for another
 * address; and gives the app a key of the stand-in and, where a test wants it, a fresh DriverState.
 */
public final class DispatchHost {
    public static DispatchServer start() throws Exception {
        // an earlier test's App may still hold a link to its stopped stand-in
        App.instance.deactivate();
        DispatchServer server = new DispatchServer().start();
        set(ServiceLocator.getCentralServers(), "serverList", new ArrayList<>(Collections.singletonList(server.address())));
        set(ServiceLocator.getCentralServers(), "serverIndex", 0);
        set(null, "hrApi", null);
        return server;
    }

    /** Signs the app off (App.deactivate), lets its link finish closing, then stops the stand-in. */
    public static void stop(DispatchServer server) throws Exception {
        App.instance.deactivate();
        // Waits until the connector reports STATE_NO_ADDRESS, then keeps the looper running 500 ms
        // more before the server stops.
        until(() -> ServiceLocator.getWebSocket().connectionState == WSConnector.STATE_NO_ADDRESS);
        long settled = System.currentTimeMillis() + 500;
        until(() -> System.currentTimeMillis() > settled);
        server.stop();
    }

    /**
     * Drops the DriverState an earlier test in this JVM left (its orders, balance and settings, and its link to that
     * test's bus): the next getDataStore() makes a fresh one, which registers itself on this test's App.bus.
     */
    public static void freshDataStore() throws Exception {
        set(null, "dataStore", null);
    }

    /**
     * Stores a new key of the stand-in's driver ("driver") or car terminal ("car") of that id, in place of whatever
     * an earlier test stored, for the app's next sign-in.
     */
    public static SessionStorage signIn(DispatchServer server, String owner, long id) {
        // newKey returns the identity first and the secret second.
        String[] key = server.newKey(owner, id);
        SessionStorage session = ServiceLocator.getSettings();
        // clearAll runs first, so no pin or other setting from an earlier test stays next to the
        // new key.
        session.clearAll();
        session.setIdentity(key[0]);
        session.setSecret(key[1]);
        session.setOther(owner);
        return session;
    }

    private static void set(Object owner, String name, Object value) throws Exception {
        // A null owner means a static field of ServiceLocator. Otherwise the field must be
        // declared on the owner's own runtime class, because getDeclaredField does not search
        // superclasses.
        Field f = (owner == null ? ServiceLocator.class : owner.getClass()).getDeclaredField(name);
        f.setAccessible(true);
        f.set(owner, value);
    }

    /**
     * Runs the main looper until the condition holds (the stand-in answers on other threads), its clock going on
     * as time passes, so the app's delayed work (such as a link's reconnect) runs too.
     */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        spin(30000, condition);
        // One more idle runs what the last round posted before the condition is checked for the
        // assertion.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** As until(condition), but for at most timeoutMillis, and without running the main looper once more at the end. */
    public static void until(long timeoutMillis, BooleanSupplier condition) throws InterruptedException {
        spin(timeoutMillis, condition);
        assertTrue("timed out", condition.getAsBoolean());
    }

    private static void spin(long timeoutMillis, BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + timeoutMillis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // idleFor moves the looper's clock 20 ms so delayed messages come due, while the real
            // sleep gives the server threads time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }
}
