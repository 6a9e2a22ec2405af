package standin;

import com.sun.net.httpserver.HttpServer;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the track-upload host (https://track.example:9999 in ServiceLocator.getTrackApi): POST
 * /api/1.0/track?app=…&amp;device=…&amp;order=… with the ride's track as the body (one fix a line, as the app's
 * TrackWriter writes it: latitude, longitude, altitude, speed, accuracy, then two more values) is kept per order and
 * answered 200; a body it cannot read gets 400. HTTPS with the stand-in certificate on 127.0.0.1; the host name
 * reaches it through stubs/hosts.
 */
public final class TrackServer {
    public static final int PORT = 9999;
    /** The fixes received for each order, in order: latitude, longitude, altitude, speed and accuracy of each line. */
    public final Map<Long, List<double[]>> points = new ConcurrentHashMap<>();
    private HttpServer server;

    public TrackServer start() throws Exception {
        server = VersionServer.bind(PORT);
        server.createContext("/api/1.0/track", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            int status = 405;
            if ("POST".equals(exchange.getRequestMethod())) {
                try {
                    List<double[]> fixes = new ArrayList<>();
                    for (String line : body.split("\n")) {
                        if (line.isEmpty())
                            continue;
                        String[] v = line.split(",", -1);
                        fixes.add(new double[]{Double.parseDouble(v[0]), Double.parseDouble(v[1]), Double.parseDouble(v[2]),
                                Double.parseDouble(v[3]), Double.parseDouble(v[4])});
                    }
                    long order = Long.parseLong(VersionServer.param(exchange.getRequestURI().getRawQuery(), "order"));
                    points.computeIfAbsent(order, k -> Collections.synchronizedList(new ArrayList<>())).addAll(fixes);
                    status = 200;
                } catch (RuntimeException e) {
                    status = 400;
                }
            }
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
        return this;
    }

    public void stop() {
        if (server != null)
            server.stop(0);
        server = null;
    }
}
