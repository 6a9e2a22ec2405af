/*
 * startAll starts the dispatch server first because the central server is given its address before
 * it starts; stopAll stops them in the same order, and ports() takes only the dispatch port from a
 * running server.
 */
package standin;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Starts and stops the app's outside hosts together, all on 127.0.0.1: the central server (CentralServer, port 8283,
 * listing the dispatch server), the dispatch server with the HR REST host on one free port (DispatchServer, HrRest),
 * the version host (VersionServer, 8181) and the track-upload host (TrackServer, 9999). The JVM must resolve the
 * hosts through stubs/hosts and trust stubs/tls/truststore.p12 (surefire's argLine in pom.xml).
 * main() runs them until the process is stopped.
 */
public final class Standins {
    public final CentralServer central;
    public final DispatchServer dispatch;
    public final VersionServer version;
    public final TrackServer track;

    private Standins(CentralServer central, DispatchServer dispatch, VersionServer version, TrackServer track) {
        this.central = central;
        this.dispatch = dispatch;
        this.version = version;
        this.track = track;
    }

    public static Standins startAll() throws Exception {
        DispatchServer dispatch = new DispatchServer().start();
        return new Standins(new CentralServer().add(dispatch.address(), 1).start(), dispatch,
                new VersionServer().start(), new TrackServer().start());
    }

    /** The port of each host: central, dispatch (also HR), version, track. */
    public Map<String, Integer> ports() {
        Map<String, Integer> ports = new LinkedHashMap<>();
        ports.put("central", CentralServer.PORT);
        ports.put("dispatch", dispatch.port());
        ports.put("version", VersionServer.PORT);
        ports.put("track", TrackServer.PORT);
        return ports;
    }

    public void stopAll() throws InterruptedException {
        central.stop();
        dispatch.stop();
        version.stop();
        track.stop();
    }

    public static void main(String[] args) throws Exception {
        System.out.println("stand-ins on 127.0.0.1: " + startAll().ports());
        Thread.currentThread().join();
    }
}
