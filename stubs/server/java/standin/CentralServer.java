// Stand-in for the central server (https://driver-central.example:8283): lists the dispatch servers.
package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.Security;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the central server (https://driver-central.example:8283 in AppConfig.centralServerUrls), the host
 * that tells the app its dispatch servers. It answers network.rest.ApiCentral.getConnections,
 * GET /api/central/1.0/connections?app=&lt;package&gt;, with {"urls":[{"url":"host:port","prio":n},...]}: the
 * dispatch servers it was given. HTTPS on 127.0.0.1 with the stand-in certificate (stubs/tls/standin.p12); the
 * host name reaches it through stubs/hosts (-Djdk.net.hosts.file).
 */
public final class CentralServer {
    public static final int PORT = 8283;
    public static final String PATH = "/api/central/1.0/connections";

    static final class Url {
        String url;
        int prio;

        Url(String url, int prio) {
            this.url = url;
            this.prio = prio;
        }
    }

    static final class Answer {
        List<Url> urls = new ArrayList<>();
    }

    private final Answer answer = new Answer();
    private volatile boolean down;
    private HttpsServer server;
    /** The app query parameter of each request, in order. */
    public final List<String> requests = new ArrayList<>();

    /** Adds a dispatch server ("host:port") with its priority to the answer. */
    public synchronized CentralServer add(String url, int prio) {
        answer.urls.add(new Url(url, prio));
        return this;
    }

    /** From now on every request is answered 503: the central server is out of order. */
    public CentralServer down() {
        down = true;
        return this;
    }

    /**
     * Listens on 127.0.0.1:port. Another run on this machine may hold the port for a while, so binding is
     * retried for up to a minute.
     */
    public CentralServer start(int port) throws Exception {
        server = VersionServer.bind(port);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        server.start();
        return this;
    }

    public CentralServer start() throws Exception {
        return start(PORT);
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void answer(HttpExchange exchange) throws IOException {
        final String query = exchange.getRequestURI().getRawQuery();
        final byte[] body;
        final int code;
        if (down) {
            body = "{}".getBytes(StandardCharsets.UTF_8);
            code = 503;
        } else if ("GET".equals(exchange.getRequestMethod()) && PATH.equals(exchange.getRequestURI().getPath())) {
            synchronized (this) {
                requests.add(param(query, "app"));
                body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
            }
            code = 200;
        } else {
            body = "{}".getBytes(StandardCharsets.UTF_8);
            code = 404;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String param(String query, String name) {
        if (query == null)
            return null;
        for (String pair : query.split("&")) {
            final int eq = pair.indexOf('=');
            if (eq > 0 && pair.substring(0, eq).equals(name))
                return java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
        }
        return null;
    }

    /**
     * The stand-in certificate and key; the keystore path can be set with -Dstandin.keystore. Robolectric puts
     * Conscrypt first among the JVM's providers, and the JDK's TLS server then fails in its handshake (Conscrypt's EC
     * and XDH key classes): the stand-ins take Conscrypt's TLS whenever it is installed.
     */
    public static SSLContext serverContext() throws Exception {
        final String provider = Security.getProvider("Conscrypt") != null ? "Conscrypt" : "SunJSSE";
        final KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("standin.keystore", "stubs/tls/standin.p12"))) {
            keyStore.load(in, "standin".toCharArray());
        }
        final KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
        kmf.init(keyStore, "standin".toCharArray());
        final SSLContext context = SSLContext.getInstance("TLS", provider);
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }
}
