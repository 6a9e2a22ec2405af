/*
 * Application entry point that wires up process-wide singletons and switches the driver's online
 * session on and off. onCreate must give ServiceLocator its context before anything calls
 * getSettings, then sets up crash reporting, fonts and Joda time, and resumes the session if
 * settings say it was connected. activate and deactivate are paired around the static flag active:
 * one starts GPS tracking, a partial wake lock, the foreground EmptyService, the websocket and the
 * order monitor, and the other undoes them.
 */
package ru.aldera.hivetaxidriverapp;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import io.fabric.sdk.android.Fabric;

import net.danlew.android.joda.JodaTimeAndroid;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

import ru.aldera.hivetaxidriverapp.bus.HiveBus;
import ru.aldera.hivetaxidriverapp.kuzmich.R;
import ru.aldera.hivetaxidriverapp.utils.DriverSettings;
import ru.aldera.hivetaxidriverapp.utils.GpsTracker;
import ru.aldera.hivetaxidriverapp.utils.OrderNotifications;

public class App extends Application {
    /**
     * Reset to 0 by deactivate; other screens read and write it as shared state.
     */
    public static int workActivityState = 0;
    public static DriverSettings appSettings;
    public static GpsTracker locationHelper;
    /**
     * Guards activate/deactivate so repeated calls start or stop the session resources only once.
     */
    public static boolean active = false;
    public static HiveBus bus;
    public static App instance;
    private Tracker tracker;
    public static boolean debugEnabled = false;
    PowerManager.WakeLock wakeLock;

    public App() {
        // Created in the constructor so the bus exists before any component's onCreate runs.
        bus = new HiveBus();
        instance = this;
    }

    @Override
    public void onCreate() {
        appSettings = DriverSettings.getInstance(getApplicationContext());
        // Must precede every ServiceLocator getter, since SessionStorage and GpsTracker are built
        // from this context.
        ServiceLocator.setAppContext(getApplicationContext());
        super.onCreate();

        Fabric.with(this, new Crashlytics());
        final String identity = ServiceLocator.getSettings().getIdentity();
        // Crash reports are tagged with the driver identity only when one is stored.
        if (identity != null) {
            Crashlytics.getInstance().core.setUserIdentifier(identity);
        }
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Roboto/Roboto-Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build()
        );
        JodaTimeAndroid.init(this);
        // Restores a session that was online when the process last ran.
        if (ServiceLocator.getSettings().isConnected()) {
            activate();
        }
    }

    public final void activate() {
        new StringBuilder(" activate ").append(active);
        if (!active) {
            locationHelper = ServiceLocator.getLocationHelper();
            locationHelper.startTracking(this);
            PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
            // A partial lock keeps the CPU running with the screen off so tracking and the socket
            // keep working.
            wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "TAXI DRIVER LOCK");
            wakeLock.acquire();
            // Starting the foreground service keeps the process at high priority while the driver
            // is online.
            startService(new Intent(this, EmptyService.class));
            ServiceLocator.getWebSocket().connect();
            ServiceLocator.getOrderMonitor().start();
            active = true;
        }
    }

    public final void deactivate() {
        if (active) {
            ServiceLocator.getWebSocket().close();
            locationHelper.stopTracking();
            stopService(new Intent(this, EmptyService.class));
            try {
                // release() throws if the lock is no longer held; the catch lets the rest of the
                // teardown still run.
                wakeLock.release();
            } catch (Exception e) {
            }
            OrderNotifications.cancelAllNotifications();
            workActivityState = 0;
            active = false;
            ServiceLocator.getOrderMonitor().stop();
        }
    }

    /**
     * Synchronized lazy creation so concurrent callers share one tracker instance.
     */
    public final synchronized Tracker getTracker() {
        if (tracker == null) {
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            tracker = analytics.newTracker("UA-00000000-0");
            tracker.enableExceptionReporting(true);

        }
        return tracker;
    }
}
