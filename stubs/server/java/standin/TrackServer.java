package standin;

import com.sun.net.httpserver.HttpServer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the track-upload host (http://track.example:9999 in ServiceLocator.getTrackApi): POST
 * /api/1.0/track?app=…&amp;device=…&amp;order=… with the ride's track as the body is accepted with 200. Plain HTTP on
 * 127.0.0.1; the host name reaches it through stubs/hosts.
 */
public final class TrackServer {
    public static final int PORT = 9999;
    /** The query of each upload, in order. */
    public final List<String> uploads = Collections.synchronizedList(new ArrayList<String>());
    private HttpServer server;

    public TrackServer start() throws Exception {
        server = VersionServer.bind(PORT);
        server.createContext("/api/1.0/track", exchange -> {
            exchange.getRequestBody().readAllBytes();
            boolean post = "POST".equals(exchange.getRequestMethod());
            if (post)
                uploads.add(exchange.getRequestURI().getRawQuery());
            exchange.sendResponseHeaders(post ? 200 : 405, -1);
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
