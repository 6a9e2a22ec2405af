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
import standin.DispatchServer;

/**
 * Test plumbing: starts the dispatch stand-in (which also serves the HR REST host) and points the app's server
 * list at it, as the central server's answer would, dropping the REST client an earlier test built for another
 * address.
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
        until(() -> ServiceLocator.getWebSocket().connectionState == WSConnector.STATE_NO_ADDRESS);
        long settled = System.currentTimeMillis() + 500;
        until(() -> System.currentTimeMillis() > settled);
        server.stop();
    }

    private static void set(Object owner, String name, Object value) throws Exception {
        Field f = (owner == null ? ServiceLocator.class : owner.getClass()).getDeclaredField(name);
        f.setAccessible(true);
        f.set(owner, value);
    }

    /**
     * Runs the main looper until the condition holds (the stand-in answers on other threads), its clock going on
     * as time passes, so the app's delayed work (such as a link's reconnect) runs too.
     */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }
}
