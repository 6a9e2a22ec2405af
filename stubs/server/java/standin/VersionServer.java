package standin;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the version host (https://mversion.example:8181 in ServiceLocator.getVersionApi): GET /api/1.0/version?app=…
 * answers {"version":"x.y.z"}, the newest version it holds for that package (the app compares the third part with its
 * own), and 404 for a package it does not know. It holds the app's own package at its manifest's version to begin
 * with. HTTPS with the stand-in certificate on 127.0.0.1; the host name reaches it through stubs/hosts.
 */
public final class VersionServer {
    public static final int PORT = 8181;
    private final Map<String, String> versions = new ConcurrentHashMap<>(Map.of("ru.aldera.hivetaxidriverapp.kuzmich", "1.0.0"));
    private HttpServer server;

    public VersionServer setVersion(String app, String version) {
        versions.put(app, version);
        return this;
    }

    public VersionServer start() throws Exception {
        server = bind(PORT);
        server.createContext("/api/1.0/version", exchange -> {
            String version = versions.get(param(exchange.getRequestURI().getRawQuery(), "app"));
            if (version == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] body = ("{\"version\":\"" + version + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return this;
    }

    public void stop() {
        if (server != null)
            server.stop(0);
        server = null;
    }

    /** The decoded value of that parameter of a raw query, or "" when it has none. */
    static String param(String query, String name) {
        for (String pair : query == null ? new String[0] : query.split("&"))
            if (pair.startsWith(name + "="))
                return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
        return "";
    }

    interface Factory<S> {
        S create(InetSocketAddress address) throws IOException;
    }

    /** An HTTPS server on 127.0.0.1:port with the stand-in certificate (CentralServer.serverContext()). */
    static HttpsServer bind(int port) throws Exception {
        final HttpsServer server = bind(port, address -> HttpsServer.create(address, 16));
        server.setHttpsConfigurator(new HttpsConfigurator(CentralServer.serverContext()));
        return server;
    }

    /** Binds 127.0.0.1:port; another run on this machine may hold it for a while, so binding is retried for a minute. */
    static <S> S bind(int port, Factory<S> factory) throws Exception {
        final long deadline = System.currentTimeMillis() + 60000;
        while (true) {
            try {
                return factory.create(new InetSocketAddress(InetAddress.getByAddress(new byte[]{127, 0, 0, 1}), port));
            } catch (BindException e) {
                if (System.currentTimeMillis() > deadline)
                    throw e;
                Thread.sleep(500);
            }
        }
    }
}
