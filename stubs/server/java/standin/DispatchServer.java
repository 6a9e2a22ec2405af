/*
 * Runs a local JSON-RPC service over WebSocket for the driver app, keeping every department,
 * driver, car, order, offer and payment as mutable Gson trees in maps built once from the data
 * file. start() first brings up the plain Java-WebSocket server on a free port and waits on its
 * latch, then opens the TLS listener, whose accepted sockets are relayed byte for byte by pairs of
 * daemon threads. Each frame reaches received() under the instance lock, goes through call(), and
 * gets its reply sent before the pushes queued in later are run, so a client sees the answer
 * before the events it caused; a refusal or other runtime error empties that queue instead.
 * refresh() then ends every request, test hook and offer expiry: it compares each signed-in
 * session's applied views with the JSON they last showed and pushes only the differences, and
 * pushes the shift counters only when they change. The offer timer and the test methods take the
 * same lock, so the maps are read and changed by one thread at a time.
 */
package standin;

import com.aldera.lib.tariff.ExplanationItem;
import com.aldera.lib.tariff.ItemType;
import com.aldera.lib.tariff.Taximeter;
import com.aldera.lib.tariff.TaximeterFsmState;
import com.aldera.lib.tariff.TaximeterFsmStateBuilder;
import com.aldera.lib.tariff.ValueFixed;
import com.aldera.lib.tariff.builtin.BuiltInTrackDataInput;
import com.aldera.lib.tariff.taximeter.TaximeterBuilder;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;


import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft;
import org.java_websocket.exceptions.InvalidDataException;
import org.java_websocket.framing.CloseFrame;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.handshake.ServerHandshakeBuilder;
import org.java_websocket.server.WebSocketServer;

/**
 * Stand-in for the dispatch server: the WebSocket link of the app's network.WSConnector,
 * wss://&lt;host:port&gt;/api/driver-app/1.0/websocket, where host:port is an entry of the central server's list
 * (CentralServer). Requests come as gzip(JSON) binary frames {"id","method","version"?,"params"}; replies
 * {"id","result"} or {"id","error":{"code","message"}} go back as text frames, pushes {"method","params"} as gzip
 * binary frames. The same host:port serves the HR REST host (HrRest), as the app takes both from one list entry.
 * TLS with the stand-in certificate (serverContext()), ended in front of the WebSocket server (start()).
 *
 * State is kept per run, seeded from stubs/data/dispatch.json (-Dstandin.data): drivers, their keys (identity and
 * base64 secret; Session.auth 2.0 must carry Base64(HMAC-SHA256(secret, pin + datetime + nonce)), pin "" for a
 * driver's own key, the driver's PIN for a car terminal's key), a department with its config, cars with options,
 * shifts, orders (status 1 free, 2 assigned, 3 at the address, 4 ride, 7 reserved preorder; closed on completion),
 * offers with a time to live, balances, payments and transfers, taximeter tariffs with their zones' geometry and
 * addresses for the nearest-address search. Each answer is computed from the request and that state; after each
 * request every signed-in link is pushed what changed in the order views it applied (Order.view.initialized /
 * updated), and its shift events and counters. QIWI top-up is billing: it always answers unpaid and credits
 * nothing. A client older than the version it is told to require gets -40603.
 */
public final class DispatchServer {
    public static final String PATH = "/api/driver-app/1.0/websocket";
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSXXX");
    static final List<String> SERVER_ONLY = Arrays.asList("driverId", "inMinutes", "closed", "drivers");
    static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    static final class Refusal extends RuntimeException {
        final int code;

        Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final class Session {
        final WebSocket conn;
        JsonObject driver, car, device;
        final Map<String, JsonObject> views = new LinkedHashMap<>();      // applied view -> its filter
        final Map<String, Map<Long, String>> shown = new HashMap<>();     // what each view last showed
        String counts;

        Session(WebSocket conn) {
            this.conn = conn;
        }
    }

    static final class Offer {
        final String id;
        final long orderId, driverId;
        final int ttl;
        long expiresAt;     // 0 until first shown

        Offer(String id, long orderId, long driverId, int ttl) {
            this.id = id;
            this.orderId = orderId;
            this.driverId = driverId;
            this.ttl = ttl;
        }
    }

    final JsonObject data;
    final ZoneOffset zone;
    String minVersion;
    final Map<Long, JsonObject> departments = new LinkedHashMap<>(), drivers = new LinkedHashMap<>(),
            cars = new LinkedHashMap<>(), orders = new LinkedHashMap<>(), tariffs = new LinkedHashMap<>();
    final Map<String, JsonObject> keys = new LinkedHashMap<>(), transfers = new HashMap<>();
    final Map<String, Offer> offers = new LinkedHashMap<>();
    final List<JsonObject> payments = new ArrayList<>();
    final Map<WebSocket, Session> sessions = new LinkedHashMap<>();
    /** The method of each request received, in order. */
    public final List<String> methods = Collections.synchronizedList(new ArrayList<String>());
    long nextId = 1000;
    private final List<Runnable> later = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "dispatch-standin-timer");
        t.setDaemon(true);
        return t;
    });
    final HrRest hr = new HrRest(this);
    private WsServer ws;
    private ServerSocket tls;

    public DispatchServer() throws IOException {
        this(System.getProperty("standin.data", "stubs/data/dispatch.json"));
    }

    public DispatchServer(String dataFile) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        zone = ZoneOffset.of(data.get("zone").getAsString());
        minVersion = str(data, "minVersion");
        for (JsonElement e : data.getAsJsonArray("departments")) departments.put(num(e.getAsJsonObject(), "depId"), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("drivers")) drivers.put(num(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("cars")) cars.put(num(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("tariffs")) tariffs.put(num(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("keys")) keys.put(str(e.getAsJsonObject(), "identity"), e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("payments")) {
            JsonObject p = e.getAsJsonObject();
            p.addProperty("dt", at(System.currentTimeMillis() - num(p, "minutesAgo") * 60000));
            p.remove("minutesAgo");
            payments.add(p);
        }
        for (JsonElement e : data.getAsJsonArray("orders")) putOrder(e.getAsJsonObject());
        for (JsonElement e : data.getAsJsonArray("offers")) {
            JsonObject o = e.getAsJsonObject();
            newOffer(num(o, "orderId"), num(o, "driverId"), (int) num(o, "ttl"));
        }
    }

    // ---------------------------------------------------------------- start, stop and the tests' hands

    /**
     * Listens on 127.0.0.1:port (0: any free port). TLS ends at this port, and each connection is passed on in the
     * clear to the Java-WebSocket server on another 127.0.0.1 port: Java-WebSocket 1.3.4's own TLS channel
     * (DefaultSSLWebSocketServerFactory) stalls when a client's first data arrives with its last handshake record,
     * as a resumed session, TLS 1.3 or Conscrypt's False Start sends it.
     */
    public DispatchServer start(int port) throws Exception {
        ws = new WsServer();
        ws.start();
        if (!ws.started.await(20, TimeUnit.SECONDS) || ws.failure != null)
            throw new IllegalStateException("the dispatch stand-in did not start", ws.failure);
        tls = CentralServer.serverContext().getServerSocketFactory().createServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        daemon(() -> {
            while (!tls.isClosed())
                try {
                    Socket outer = tls.accept();
                    daemon(() -> pass(outer));
                } catch (IOException closed) {
                    // stopped
                }
        });
        return this;
    }

    /** Hands one TLS connection to the WebSocket server, both ways, until either side ends it. */
    private void pass(Socket outer) {
        try (Socket tlsSide = outer; Socket inner = new Socket("127.0.0.1", ws.getPort())) {
            daemon(() -> copy(inner, tlsSide));
            copy(tlsSide, inner);
        } catch (IOException e) {
            // the link ended
        }
    }

    private static void copy(Socket from, Socket to) {
        byte[] buffer = new byte[16384];
        try {
            for (int n; (n = from.getInputStream().read(buffer)) > 0; )
                to.getOutputStream().write(buffer, 0, n);
        } catch (IOException e) {
            // the link ended
        }
        try {
            from.close();
            to.close();
        } catch (IOException e) {
            // closed already
        }
    }

    private static void daemon(Runnable r) {
        Thread t = new Thread(r, "dispatch-standin-tls");
        t.setDaemon(true);
        t.start();
    }

    public DispatchServer start() throws Exception {
        return start(0);
    }

    public int port() {
        return tls.getLocalPort();
    }

    /** The entry for the central server's list: "127.0.0.1:port". */
    public String address() {
        return "127.0.0.1:" + port();
    }

    public void stop() throws InterruptedException {
        timer.shutdownNow();
        try {
            if (tls != null)
                tls.close();
        } catch (IOException e) {
            // closed already
        }
        if (ws != null)
            ws.stop(1000);
        ws = null;
    }

    /** App versions below this one are refused with -40603 at sign-in. */
    public synchronized DispatchServer requireVersion(String version) {
        minVersion = version;
        return this;
    }

    /** A new key of a driver ("driver") or of a car terminal ("car"): {identity, secret}. */
    public synchronized String[] newKey(String owner, long id) {
        byte[] secret = new byte[32];
        random.nextBytes(secret);
        JsonObject key = obj("identity", owner + "-key-" + (++nextId), "secret", Base64.getEncoder().encodeToString(secret),
                "owner", owner, "car".equals(owner) ? "carId" : "driverId", id);
        keys.put(str(key, "identity"), key);
        return new String[]{str(key, "identity"), str(key, "secret")};
    }

    /** Adds an order (WS_Order JSON; "driverId" gives it to a driver) and shows it to whom it concerns. */
    public synchronized long addOrder(String wsOrderJson) {
        JsonObject o = putOrder(JsonParser.parseString(wsOrderJson).getAsJsonObject());
        refresh();
        return num(o, "id");
    }

    /** Offers an order to a driver for ttl seconds; shown at once if the driver is signed in. */
    public synchronized String pushOffer(long orderId, long driverId, int ttl) {
        Offer f = newOffer(orderId, driverId, ttl);
        for (Session s : sessions.values())
            if (s.driver != null && num(s.driver, "id") == driverId)
                showOffer(s, f);
        refresh();
        return f.id;
    }

    /** A copy of the order as the server holds it (with its own fields), or null. */
    public synchronized JsonObject order(long id) {
        JsonObject o = orders.get(id);
        return o == null ? null : o.deepCopy();
    }

    public synchronized double balance(long driverId) {
        return drivers.get(driverId).get("balance").getAsDouble();
    }

    // ---------------------------------------------------------------- the link

    private final class WsServer extends WebSocketServer {
        final CountDownLatch started = new CountDownLatch(1);
        volatile Exception failure;

        WsServer() {
            super(new InetSocketAddress("127.0.0.1", 0), Collections.<Draft>singletonList(new HrRest.HttpDraft(hr)));
        }

        @Override
        public ServerHandshakeBuilder onWebsocketHandshakeReceivedAsServer(WebSocket conn, Draft draft, ClientHandshake request) throws InvalidDataException {
            if (!HrRest.isPlainHttp(draft) && !PATH.equals(request.getResourceDescriptor().split("\\?")[0]))
                throw new InvalidDataException(CloseFrame.POLICY_VALIDATION, "no WebSocket at " + request.getResourceDescriptor());
            return super.onWebsocketHandshakeReceivedAsServer(conn, draft, request);
        }

        @Override
        public void onOpen(WebSocket conn, ClientHandshake handshake) {
            if (HrRest.isPlainHttp(conn.getDraft()))
                conn.close(CloseFrame.ABNORMAL_CLOSE);      // the HTTP answer is written: close once it is sent
            else
                opened(conn);
        }

        @Override
        public void onClose(WebSocket conn, int code, String reason, boolean remote) {
            closed(conn);
        }

        @Override
        public void onMessage(WebSocket conn, String message) {
            received(conn, message);
        }

        @Override
        public void onMessage(WebSocket conn, ByteBuffer message) {
            received(conn, gunzip(message));
        }

        @Override
        public void onError(WebSocket conn, Exception ex) {
            if (conn == null) {
                failure = ex;
                started.countDown();
            }
        }

        @Override
        public void onStart() {
            started.countDown();
        }
    }

    synchronized void opened(WebSocket conn) {
        Session s = new Session(conn);
        sessions.put(conn, s);
        push(s, "onConnect", obj("ip", conn.getRemoteSocketAddress().getAddress().getHostAddress()));
    }

    synchronized void closed(WebSocket conn) {
        sessions.remove(conn);
    }

    synchronized void received(WebSocket conn, String text) {
        Session s = sessions.get(conn);
        if (s == null)
            return;
        JsonObject request = JsonParser.parseString(text).getAsJsonObject();
        String method = str(request, "method");
        methods.add(method);
        JsonObject reply = new JsonObject();
        reply.add("id", request.get("id"));
        later.clear();
        try {
            JsonElement params = request.get("params");
            reply.add("result", call(s, method, str(request, "version"), params != null && params.isJsonObject() ? params.getAsJsonObject() : new JsonObject()));
        } catch (Refusal e) {
            reply.add("error", obj("code", e.code, "message", e.getMessage()));
            later.clear();
        } catch (RuntimeException e) {
            reply.add("error", obj("code", -32602, "message", "Неверные параметры: " + e));
            later.clear();
        }
        send(s, reply.toString());
        List<Runnable> pushes = new ArrayList<>(later);
        later.clear();
        for (Runnable r : pushes)
            r.run();
        refresh();
    }

    // ---------------------------------------------------------------- requests

    JsonElement call(Session s, String method, String version, JsonObject p) {
        switch (method) {
            case "Session.auth":
                return "2.0".equals(version) ? signIn(s, p) : deviceAuth(s, p);
            case "Session.requestKey": {
                if (s.device == null)
                    throw new Refusal(-40100, "Устройство не зарегистрировано");
                String[] key = newKey("driver", num(s.device, "driverId"));
                return obj("identity", key[0], "secret", key[1]);
            }
            case "Session.time":
                return obj("time", at(System.currentTimeMillis()));
        }
        if (s.driver == null)
            throw new Refusal(-40100, "Требуется вход");
        final JsonObject d = s.driver;
        switch (method) {
            case "Driver.setLocation":
                d.add("location", obj("lat", dbl(p, "lat"), "lon", dbl(p, "lon")));
                return ok();
            case "Order.view.apply": {
                String name = need(p, "name");
                s.views.put(name, p.has("filter") ? p.getAsJsonObject("filter") : new JsonObject());
                s.shown.remove(name);
                return ok();
            }
            case "Account.getBalance":
                return d.get("balance");
            case "Shift.begin":
                return shiftBegin(s, p);
            case "Shift.set": {
                final int status = (int) num(p, "status");
                shift(d).addProperty("status", status);
                later.add(() -> pushDriver(d, "onShiftStatusSet", obj("statusId", status)));
                return ok();
            }
            case "Shift.end":
                shift(d);
                d.add("shift", JsonNull.INSTANCE);
                later.add(() -> pushDriver(d, "onShiftEnded", null));
                return ok();
            case "Order.tryTake": {
                JsonObject o = openOrder(num(p, "id"));
                if (status(o) == 7 && held(o, d)) {
                    setStatus(o, 2, d);
                    return ok();
                }
                if (!onShift(d))
                    throw new Refusal(-32004, "Откройте смену, чтобы брать заказы");
                if (!free(o))
                    throw new Refusal(-32012, "Заказ уже взят");
                setStatus(o, bool(o, "preorder") ? 7 : 2, d);
                return ok();
            }
            case "Order.tryApply": {
                JsonObject o = openOrder(num(p, "id"));
                if (!free(o) || !bool(o, "preorder"))
                    throw new Refusal(-32012, "Заказ уже взят");
                setStatus(o, 7, d);
                return ok();
            }
            case "Order.offer.accept": {
                Offer f = dropOffer(need(p, "offerId"), d);
                JsonObject o = orders.get(f.orderId);
                if (!free(o))
                    throw new Refusal(-32012, "Заказ уже взят");
                setStatus(o, bool(o, "preorder") ? 7 : 2, d);
                return ok();
            }
            case "Order.offer.decline":
                dropOffer(need(p, "offerId"), d);
                return ok();
            case "Order.decline":
                setStatus(mine(d, num(p, "id"), 2, 3, 7), 1, null);
                return ok();
            case "Order.arrived":
                return arrived(mine(d, num(p, "id"), 2), d);
            case "Order.underway":
                setStatus(mine(d, num(p, "id"), 3), 4, d);
                return ok();
            case "Order.lateArrival": {
                JsonObject o = mine(d, num(p, "id"), 2);
                if (num(p, "minutes") <= 0)
                    throw new Refusal(-32602, "Укажите время опоздания");
                o.addProperty("indicateDt", time(str(o, "indicateDt")).plusMinutes(num(p, "minutes")).format(ISO));
                return ok();
            }
            case "Order.editRoute": {
                JsonObject o = mine(d, num(p, "id"), 2, 3, 4);
                JsonArray route = p.getAsJsonArray("route");
                if (route == null || route.size() == 0)
                    throw new Refusal(-32602, "Маршрут пуст");
                long meters = Math.round(routeLength(route));
                o.add("route", obj("route", route, "distance", round(meters / 1000.0)));
                // The price for the new route: the tariff's fare for its distance.
                JsonObject parameters = o.getAsJsonObject("parameters"), check = fare(o,
                        gson.toJsonTree(Collections.singletonList(BuiltInTrackDataInput.create(0, meters, meters, 0, 0))).getAsJsonArray());
                check.add("complete", parameters.getAsJsonObject("check").get("complete"));
                parameters.add("check", check);
                parameters.add("cost", check.get("total"));
                return ok();
            }
            case "Order.reestimate":
                return obj("checkInfo", check(mine(d, num(p, "id"), 4), p));
            case "Order.complete": {
                JsonObject o = mine(d, num(p, "id"), 4);
                complete(o, d, dbl(p, "costAfterTaximeter") + dbl0(p, "costCorrection"), dbl0(p, "bonuses"));
                return ok();
            }
            case "Order.tariffForTaximeter": {
                JsonObject tariff = tariffOf(mine(d, num(p, "id"), 2, 3, 4, 7));
                if (!tariff.has("taximeter"))
                    throw new Refusal(-32021, "У тарифа нет таксометра");
                return obj("ordinary", tariff.get("taximeter"), "contractor", null);
            }
            case "Tariff.getGeometry": {
                JsonObject tariff = tariffs.get(num(p, "id"));
                if (tariff == null)
                    throw new Refusal(-32020, "Тариф не найден");
                return tariff.has("geometry") ? tariff.get("geometry") : new JsonArray();
            }
            case "Address.findNearest":
                return nearest(dbl(p, "lat"), dbl(p, "lon"));
            case "Call.connectWithClient":
                mine(d, num(p, "orderId"), 2, 3, 4);
                need(p.getAsJsonObject("contact"), "value");
                return ok();
            case "Call.connectWithDispatcher":
                need(p.getAsJsonObject("contact"), "value");
                return ok();
            case "Car.update":
                return carUpdate(s, p);
            case "Report.payments":
                return report(d, p);
            case "Payment.details": {
                for (JsonObject e : payments)
                    if (num(e, "id") == num(p, "id") && num(e, "driverId") == num(d, "id") && e.has("orderId"))
                        return obj("order", wsOrder(orders.get(num(e, "orderId")), d));
                throw new Refusal(-32050, "Нет сведений о заказе этого платежа");
            }
            case "Payment.getCredentials":
                return obj("values", Collections.singletonList(str(d, "phone")), "orgId", num(data.getAsJsonObject("organization"), "id"));
            case "Payment.qiwi": {
                need(p, "account");
                if (!(Double.parseDouble(need(p, "sum")) > 0))
                    throw new Refusal(-32602, "Неверная сумма");
                throw new Refusal(-32030, "Платёж не оплачен");
            }
            case "Payment.transferNew":
                return transferNew(d, p);
            case "Payment.transferConfirm":
                return transferConfirm(d, p);
            case "Profile.register":
                return new JsonPrimitive("Заявка принята, с вами свяжется диспетчер");
            default:
                throw new Refusal(-32601, "Неизвестный метод " + method);
        }
    }

    JsonObject deviceAuth(Session s, JsonObject p) {
        checkVersion(str(p, "version"));
        for (JsonElement e : data.getAsJsonArray("devices"))
            if (e.getAsJsonObject().get("profile").getAsString().equals(str(p, "profile")))
                s.device = e.getAsJsonObject();
        if (s.device == null)
            throw new Refusal(-40100, "Устройство не зарегистрировано");
        return ok();
    }

    JsonObject signIn(Session s, JsonObject p) {
        checkVersion(str(p, "version"));
        JsonObject mac = p.getAsJsonObject("mac");
        JsonObject key = keys.get(str(mac, "identity"));
        if (key == null)
            throw new Refusal(-40101, "Ключ не найден");
        JsonObject driver, car = null;
        String pin = "";
        if (!need(p, "owner").equals(str(key, "owner")))
            throw new Refusal(-40101, "Ключ выдан не этому устройству");
        if ("car".equals(str(key, "owner"))) {
            car = cars.get(num(key, "carId"));
            driver = p.has("onBehalfWorkerId") ? drivers.get(num(p, "onBehalfWorkerId")) : null;
            if (driver == null || !drives(driver, car))
                throw new Refusal(-40102, "Водитель не допущен к этому автомобилю");
            pin = str(driver, "pin");
        } else {
            driver = drivers.get(num(key, "driverId"));
        }
        String datetime = need(mac, "datetime");
        if (!sign(str(key, "secret"), pin + datetime + need(mac, "nonce")).equals(str(mac, "signature")))
            throw new Refusal(-40101, "Неверный PIN-код");
        if (Math.abs(Duration.between(OffsetDateTime.parse(datetime), OffsetDateTime.now()).toMinutes()) > 10)
            throw new Refusal(-40104, "Подпись устарела: проверьте время");
        s.driver = driver;
        s.car = car;
        s.views.clear();
        s.shown.clear();
        final JsonObject d = driver;
        later.add(() -> {
            for (Offer f : offers.values())
                if (f.driverId == num(d, "id"))
                    showOffer(s, f);
        });
        JsonObject dep = departments.get(num(d, "depId"));
        JsonArray shifts = new JsonArray(), ownCars = new JsonArray();
        if (onShift(d))
            shifts.add(d.get("shift").deepCopy());
        for (JsonObject c : cars.values())
            if (car != null ? c == car : drives(d, c))
                ownCars.add(strip(c));
        return obj("employee", obj("id", num(d, "id"), "fullName", str(d, "fullName"), "firstName", str(d, "firstName"),
                        "middleName", str(d, "middleName"), "lastName", str(d, "lastName"), "gender", num(d, "gender")),
                "organization", str(data.getAsJsonObject("organization"), "name"),
                "departments", Collections.singletonList(obj("depId", num(dep, "depId"), "depTitle", str(dep, "depTitle"),
                        "callSign", num(d, "callSign"), "cfg", dep.get("cfg"))),
                "shifts", shifts, "cars", ownCars,
                "contacts", Collections.singletonList(obj("value", str(d, "phone"))));
    }

    void checkVersion(String version) {
        String[] have = (version == null ? "0" : version).split("\\."), need = minVersion.split("\\.");
        for (int i = 0; i < Math.max(have.length, need.length); i++) {
            int h = i < have.length ? Integer.parseInt("0" + have[i].replaceAll("\\D.*", "")) : 0;
            int n = i < need.length ? Integer.parseInt(need[i]) : 0;
            if (h != n) {
                if (h < n)
                    throw new Refusal(-40603, "Версия приложения устарела, установите новую");
                return;
            }
        }
    }

    JsonObject shiftBegin(Session s, JsonObject p) {
        final JsonObject d = s.driver;
        if (onShift(d))
            throw new Refusal(-32001, "Смена уже открыта");
        final long depId = num(p, "depId"), carId = num(p, "carId");
        JsonObject car = cars.get(carId);
        if (depId != num(d, "depId"))
            throw new Refusal(-32002, "Нет доступа к подразделению");
        if (car == null || !drives(d, car) || (s.car != null && s.car != car))
            throw new Refusal(-32003, "Этот автомобиль вам недоступен");
        d.add("shift", obj("depId", depId, "carId", carId, "status", 1));
        later.add(() -> pushDriver(d, "onShiftStarted", obj("departmentId", depId, "carId", carId, "statusId", 1)));
        return ok();
    }

    JsonObject shift(JsonObject d) {
        if (!onShift(d))
            throw new Refusal(-32005, "Смена не открыта");
        return d.getAsJsonObject("shift");
    }

    JsonObject arrived(final JsonObject o, final JsonObject d) {
        setStatus(o, 3, d);
        final long id = num(o, "id");
        JsonObject params = o.getAsJsonObject("parameters");
        if (bool(params, "enabledSmsNotification")) {
            o.add("messageState", obj("status", 3));
            later.add(() -> pushDriver(d, "Sms.status", obj("orderId", id, "status", 3)));
        }
        if (bool(params, "enabledVoiceNotification")) {
            o.add("callState", obj("status", 0));
            later.add(() -> pushDriver(d, "Call.status", obj("orderId", id, "status", 0)));
        }
        return ok();
    }

    /** The bill of a ride: a fixed price as the order's check has it, else the tariff's fare for the meter's track. */
    JsonObject check(JsonObject o, JsonObject p) {
        JsonObject given = o.getAsJsonObject("parameters").getAsJsonObject("check");
        if (num(tariffOf(o), "typeId") == 1 && bool(given, "complete"))
            return given.deepCopy();
        return fare(o, p.getAsJsonObject("taximeter").getAsJsonArray("ordinary"));
    }

    /**
     * The order tariff's fare for a track (the meter's inputs as the app sends them: "travel" with distance in metres
     * and time in ms per zone, "idle" in ms), made by the fare library as the app's meter makes it: the minimum with
     * the distance and time it includes, then each zone's distance and time prices, idle, the order check's supply
     * (12), correction (17) and options, rounding. Check items 1, 4, 5 and 6 carry their units (km, minutes).
     */
    JsonObject fare(JsonObject o, JsonArray track) {
        JsonObject t = tariffOf(o).getAsJsonObject("taximeter"), given = o.getAsJsonObject("parameters").getAsJsonObject("check");
        TaximeterBuilder builder = new TaximeterBuilder().setMainGeolocationId(0);
        if (dbl(t, "minTime") > 0 && num(t, "calcType") != 1)
            builder.setTimeIncluded(BigDecimal.valueOf(dbl(t, "minTime") / 60));
        if (dbl(t, "minDistance") > 0 && num(t, "calcType") != 2)
            builder.setDistanceIncluded(BigDecimal.valueOf(dbl(t, "minDistance") / 1000));
        if (dbl0(t, "roundCost") > 0)
            builder.setCostRounding(dec(t, "roundCost").setScale(2, RoundingMode.HALF_UP));
        if (dbl0(t, "roundDist") > 0)
            builder.setDistanceRounding(dec(t, "roundDist").setScale(2, RoundingMode.HALF_UP));
        if (dbl0(t, "roundTime") > 0)
            builder.setTimeRounding(dec(t, "roundTime").setScale(2, RoundingMode.HALF_UP));
        JsonArray zones = new JsonArray();
        zones.add(obj("props", obj("id", 0), "items", t.get("items")));
        zones.addAll(t.getAsJsonArray("conditions"));
        for (JsonElement z : zones) {
            long zone = num(z.getAsJsonObject().getAsJsonObject("props"), "id");
            for (JsonElement e : z.getAsJsonObject().getAsJsonArray("items")) {
                JsonObject item = e.getAsJsonObject();
                if (zone == 0 && num(item, "typeId") == 6 && item.has("fixed"))
                    builder.setIdleCost(dec(item, "fixed"));
                for (JsonElement i : item.has("intervals") ? item.getAsJsonArray("intervals") : new JsonArray())
                    if (num(item, "typeId") == 4)
                        builder.setDistanceCostInterval(zone, dec(i.getAsJsonObject(), "threshold"), dec(i.getAsJsonObject(), "value"));
                    else if (num(item, "typeId") == 5)
                        builder.setTimeCostInterval(zone, dec(i.getAsJsonObject(), "threshold"), dec(i.getAsJsonObject(), "value"));
            }
        }
        JsonArray kept = new JsonArray();
        BigDecimal supply = BigDecimal.ZERO, correction = BigDecimal.ZERO;
        for (JsonElement e : given.getAsJsonArray("details")) {
            JsonObject item = e.getAsJsonObject();
            if (bool(item, "optional") && dbl0(item, "units") != 0)
                builder.setOptionCost(num(item, "id"), str(item, "title"), new ValueFixed(dec(item, "value")));
            else if (num(item, "id") == 12)
                supply = dec(item, "value");
            else if (num(item, "id") == 17)
                correction = dec(item, "value");
            else
                continue;
            kept.add(item.deepCopy());
        }
        Taximeter meter = builder.build();
        TaximeterFsmStateBuilder start = meter.newInitialStateBuilder().setUpSubmissionBaseCost(dec(t, "minCost"))
                .setUpSubmissionPathCost(supply).setUpDispatcherCorrection(correction);
        for (JsonElement e : kept)
            if (bool(e.getAsJsonObject(), "optional"))
                start.setUpOption(num(e.getAsJsonObject(), "id"));
        TaximeterFsmState state = start.build();
        for (JsonElement e : track) {
            JsonObject in = e.getAsJsonObject();
            if ("travel".equals(str(in, "type")))
                state = meter.trackDistanceAndTime(state, num(in, "geolocationId"), num(in, "distanceAccounted"),
                        num(in, "distanceTotal"), num(in, "durationAccounted"), num(in, "durationTotal"));
            else if ("idle".equals(str(in, "type")))
                state = meter.trackIdle(state, num(in, "durationTotal"));
        }
        JsonArray details = new JsonArray();
        String[] titles = {"Минимальный заказ", "Расстояние", "Время", "Простой"};
        ItemType[] types = {ItemType.BASECOST_STATIC, ItemType.TRAVEL_DISTANCE_UNIT_COST, ItemType.TRAVEL_TIME_UNIT_COST, ItemType.TRAVEL_IDLE_UNIT_COST};
        for (int k = 0; k < types.length; k++) {
            BigDecimal value = BigDecimal.ZERO, units = BigDecimal.ZERO;
            for (ExplanationItem x : state.getExplanations())
                if (x.getType() == types[k]) {
                    value = value.add(x.getAmount());
                    units = units.add(x.getUnit());
                }
            details.add(obj("id", types[k].id, "title", titles[k], "value", value.doubleValue(), "units", units.doubleValue()));
        }
        details.addAll(kept);
        return obj("details", details, "total", state.getTotalAmount().doubleValue(), "complete", true);
    }

    /** Closes the order: the park's commission is charged, a cashless fare and paid bonuses are credited. */
    void complete(JsonObject o, JsonObject d, double cost, double bonuses) {
        long id = num(o, "id");
        o.addProperty("closed", true);
        o.getAsJsonObject("parameters").addProperty("cost", round(cost));
        double commission = round(cost * dbl(departments.get(num(d, "depId")), "commission") / 100);
        pay(d, "payment.driver_buy_order", "Комиссия за заказ №" + id, -commission, id);
        if (!"cash".equals(str(o, "paymentType")))
            pay(d, "payment.worker_take_order_payment", "Безналичная оплата заказа №" + id, cost, id);
        if (bonuses > 0)
            pay(d, "payment.worker_bonus_payment", "Оплата бонусами по заказу №" + id, bonuses, id);
    }

    void pay(JsonObject d, String acronym, String name, double sum, Long orderId) {
        JsonObject e = obj("id", ++nextId, "driverId", num(d, "id"), "acronym", acronym, "dt", at(System.currentTimeMillis()),
                "name", name, "sum", round(sum));
        if (orderId != null)
            e.addProperty("orderId", orderId);
        payments.add(e);
        d.addProperty("balance", round(dbl(d, "balance") + sum));
    }

    JsonArray report(JsonObject d, JsonObject p) {
        OffsetDateTime from = time(str(p, "from")), to = time(str(p, "to"));
        JsonArray list = new JsonArray();
        for (int i = payments.size() - 1; i >= 0; i--) {
            JsonObject e = payments.get(i);
            OffsetDateTime t = OffsetDateTime.parse(str(e, "dt"));
            if (num(e, "driverId") == num(d, "id") && (from == null || !t.isBefore(from)) && (to == null || !t.isAfter(to)))
                list.add(obj("id", num(e, "id"), "acronym", str(e, "acronym"), "dt", str(e, "dt"), "name", str(e, "name"), "sum", dbl(e, "sum")));
        }
        return list;
    }

    JsonObject transferNew(JsonObject d, JsonObject p) {
        double sum = dbl(p, "sum");
        JsonObject to = null;
        for (JsonObject x : drivers.values())
            if (num(x, "callSign") == num(p, "callsign") && x != d)
                to = x;
        if (to == null)
            throw new Refusal(-32040, "Водитель с таким позывным не найден");
        if (!(sum > 0))
            throw new Refusal(-32602, "Неверная сумма");
        if (sum > dbl(d, "balance"))
            throw new Refusal(-32041, "Недостаточно средств");
        String id = "tr-" + (++nextId);
        transfers.put(id, obj("from", num(d, "id"), "to", num(to, "id"), "amount", round(sum)));
        return obj("recipient", obj("name", str(to, "fullName"), "callsign", num(to, "callSign")), "amount", round(sum), "transferId", id);
    }

    JsonObject transferConfirm(JsonObject d, JsonObject p) {
        JsonObject t = transfers.get(need(p, "transferId"));
        if (t == null || num(t, "from") != num(d, "id"))
            throw new Refusal(-32042, "Перевод не найден");
        double amount = dbl(t, "amount");
        if (amount > dbl(d, "balance"))
            throw new Refusal(-32041, "Недостаточно средств");
        JsonObject to = drivers.get(num(t, "to"));
        transfers.remove(need(p, "transferId"));
        pay(d, "payment.worker_withdraw_funds", "Перевод водителю " + num(to, "callSign"), -amount, null);
        pay(to, "payment.driver_deposit", "Перевод от водителя " + num(d, "callSign"), amount, null);
        return ok();
    }

    JsonObject carUpdate(Session s, JsonObject p) {
        JsonObject car = cars.get(num(p, "carId"));
        if (car == null || !drives(s.driver, car) || (s.car != null && s.car != car))
            throw new Refusal(-32003, "Этот автомобиль вам недоступен");
        for (JsonElement e : car.getAsJsonArray("optionList")) {
            JsonObject option = e.getAsJsonObject();
            if (num(option, "id") == num(p, "optionId")) {
                if (!bool(option, "mutable"))
                    throw new Refusal(-32022, "Эту опцию водитель не меняет");
                option.addProperty("state", p.get("enabled").getAsBoolean());
                return ok();
            }
        }
        throw new Refusal(-32023, "Нет такой опции");
    }

    /** The addresses within 300 m of the point, nearest first. */
    JsonArray nearest(double lat, double lon) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("addresses"))
            if (meters(lat, lon, point(e.getAsJsonObject())) <= 300)
                all.add(e.getAsJsonObject());
        all.sort((a, b) -> Double.compare(meters(lat, lon, point(a)), meters(lat, lon, point(b))));
        JsonArray list = new JsonArray();
        for (JsonObject a : all)
            list.add(a.deepCopy());
        return list;
    }

    // ---------------------------------------------------------------- orders, offers and views

    JsonObject putOrder(JsonObject o) {
        if (!o.has("id"))
            o.addProperty("id", ++nextId);
        long now = System.currentTimeMillis();
        if (!o.has("time"))
            o.addProperty("time", at(now + (o.has("inMinutes") ? num(o, "inMinutes") : 0) * 60000));
        if (!o.has("status"))
            o.addProperty("status", 1);
        if (!o.has("indicateDt"))
            o.add("indicateDt", o.get("time"));
        if (!o.has("lastChangeStatusDt"))
            o.addProperty("lastChangeStatusDt", at(now));
        if (!o.getAsJsonObject("route").has("distance"))
            o.getAsJsonObject("route").addProperty("distance", round(routeLength(o.getAsJsonObject("route").getAsJsonArray("route")) / 1000));
        orders.put(num(o, "id"), o);
        return o;
    }

    JsonObject openOrder(long id) {
        JsonObject o = orders.get(id);
        if (o == null || o.has("closed"))
            throw new Refusal(-32010, "Заказ не найден");
        return o;
    }

    /** The driver's order in one of the given statuses. */
    JsonObject mine(JsonObject d, long id, int... statuses) {
        JsonObject o = openOrder(id);
        if (!held(o, d))
            throw new Refusal(-32010, "Заказ не найден");
        for (int st : statuses)
            if (st == status(o))
                return o;
        throw new Refusal(-32011, "Это действие недоступно в статусе заказа " + status(o));
    }

    void setStatus(JsonObject o, int status, JsonObject driver) {
        String now = at(System.currentTimeMillis());
        o.addProperty("status", status);
        if (driver == null)
            o.remove("driverId");
        else
            o.addProperty("driverId", num(driver, "id"));
        o.addProperty("lastChangeStatusDt", now);
        if (!o.has("history"))
            o.add("history", new JsonArray());
        o.getAsJsonArray("history").add(obj("id", status, "date", now));
    }

    boolean free(JsonObject o) {
        if (o.has("closed") || status(o) != 1 || o.has("driverId"))
            return false;
        for (Offer f : offers.values())
            if (f.orderId == num(o, "id"))
                return false;
        return true;
    }

    Offer newOffer(long orderId, long driverId, int ttl) {
        Offer f = new Offer("offer-" + (++nextId), orderId, driverId, ttl);
        if (!free(openOrder(orderId)))
            throw new IllegalArgumentException("order " + orderId + " is not free");
        offers.put(f.id, f);
        return f;
    }

    /** Shows the offer; its time to live runs from the first showing. */
    void showOffer(Session s, final Offer f) {
        long now = System.currentTimeMillis();
        if (f.expiresAt == 0) {
            f.expiresAt = now + f.ttl * 1000L;
            timer.schedule(() -> expire(f), f.ttl, TimeUnit.SECONDS);
        }
        push(s, "Order.offer", obj("order", wsOrder(orders.get(f.orderId), s.driver), "offerId", f.id,
                "ttl", Math.max(1, (f.expiresAt - now + 999) / 1000)));
    }

    synchronized void expire(Offer f) {
        if (offers.remove(f.id) != null) {
            pushDriver(drivers.get(f.driverId), "Order.offer.expired", new JsonObject());
            refresh();
        }
    }

    Offer dropOffer(String id, JsonObject d) {
        Offer f = offers.get(id);
        if (f == null || f.driverId != num(d, "id"))
            throw new Refusal(-32013, "Предложение больше не действует");
        offers.remove(id);
        return f;
    }

    /** Whether a view applied by the driver shows the order. */
    boolean shows(JsonObject d, String view, JsonObject filter, JsonObject o) {
        if (o.has("closed"))
            return false;
        if ("driver.assigned".equals(view))
            return held(o, d) && Arrays.asList(2, 3, 4, 7).contains(status(o));
        if (!free(o) || (o.has("departmentId") && num(o, "departmentId") != num(d, "depId")))
            return false;
        if ("driver.preorders".equals(view))
            return bool(o, "preorder");
        if (bool(o, "preorder") || !onShift(d))
            return false;
        Double distance = distance(d, o);
        return distance == null || !filter.has("radius") || distance <= filter.get("radius").getAsDouble();
    }

    /** Pushes to each signed-in link what changed in its views since it last saw them, and its counters. */
    void refresh() {
        for (Session s : sessions.values()) {
            if (s.driver == null)
                continue;
            for (Map.Entry<String, JsonObject> view : s.views.entrySet()) {
                Map<Long, String> now = new LinkedHashMap<>();
                for (JsonObject o : orders.values())
                    if (shows(s.driver, view.getKey(), view.getValue(), o))
                        now.put(num(o, "id"), wsOrder(o, s.driver).toString());
                Map<Long, String> before = s.shown.put(view.getKey(), now);
                JsonArray added = new JsonArray(), updated = new JsonArray(), removed = new JsonArray();
                for (Map.Entry<Long, String> e : now.entrySet()) {
                    String old = before == null ? null : before.get(e.getKey());
                    if (old == null)
                        added.add(JsonParser.parseString(e.getValue()));
                    else if (!old.equals(e.getValue()))
                        updated.add(JsonParser.parseString(e.getValue()));
                }
                if (before != null)
                    for (Long id : before.keySet())
                        if (!now.containsKey(id))
                            removed.add(id);
                if (before == null || added.size() + updated.size() + removed.size() > 0)
                    push(s, before == null ? "Order.view.initialized" : "Order.view.updated",
                            obj("name", view.getKey(), "added", added, "updated", updated, "removed", removed));
            }
            int onShift = 0, onOrder = 0;
            for (JsonObject x : drivers.values())
                if (num(x, "depId") == num(s.driver, "depId") && onShift(x)) {
                    onShift++;
                    for (JsonObject o : orders.values())
                        if (!o.has("closed") && held(o, x) && status(o) >= 2 && status(o) <= 4) {
                            onOrder++;
                            break;
                        }
                }
            String counts = obj("onShift", onShift, "onOrder", onOrder).toString();
            if (!counts.equals(s.counts)) {
                s.counts = counts;
                push(s, "onShiftCountsChange", JsonParser.parseString(counts));
            }
        }
    }

    /** The order as the app gets it: without the server's own fields, with the distance from the driver. */
    JsonObject wsOrder(JsonObject o, JsonObject d) {
        JsonObject copy = strip(o);
        Double distance = distance(d, o);
        if (distance != null)
            copy.addProperty("distance", Math.round(distance));
        return copy;
    }

    JsonObject tariffOf(JsonObject o) {
        JsonObject tariff = tariffs.get(num(o.getAsJsonObject("parameters").getAsJsonObject("tariff"), "id"));
        if (tariff == null)
            throw new Refusal(-32020, "Тариф не найден");
        return tariff;
    }

    // ---------------------------------------------------------------- pushing

    void push(Session s, String method, JsonElement params) {
        JsonObject message = new JsonObject();
        message.addProperty("method", method);
        if (params != null)
            message.add("params", params);
        try {
            s.conn.send(gzip(message.toString()));
        } catch (RuntimeException closed) {
            // the link went away meanwhile
        }
    }

    void pushDriver(JsonObject d, String method, JsonElement params) {
        for (Session s : sessions.values())
            if (s.driver == d)
                push(s, method, params);
    }

    void send(Session s, String text) {
        try {
            s.conn.send(text);
        } catch (RuntimeException closed) {
            // the link went away meanwhile
        }
    }

    // ---------------------------------------------------------------- small helpers

    static boolean onShift(JsonObject d) {
        return d.has("shift") && d.get("shift").isJsonObject();
    }

    static boolean drives(JsonObject d, JsonObject car) {
        for (JsonElement e : car.getAsJsonArray("drivers"))
            if (e.getAsLong() == num(d, "id"))
                return true;
        return false;
    }

    static boolean held(JsonObject o, JsonObject d) {
        return o.has("driverId") && num(o, "driverId") == num(d, "id");
    }

    static int status(JsonObject o) {
        return o.get("status").getAsInt();
    }

    static JsonObject strip(JsonObject o) {
        JsonObject copy = o.deepCopy();
        for (String k : SERVER_ONLY)
            copy.remove(k);
        return copy;
    }

    static JsonObject ok() {
        return new JsonObject();
    }

    /** A JSON object of key, value pairs. */
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2)
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : gson.toJsonTree(kv[i + 1]));
        return o;
    }

    static String str(JsonObject o, String k) {
        return o == null || !o.has(k) || o.get(k).isJsonNull() ? null : o.get(k).getAsString();
    }

    static String need(JsonObject o, String k) {
        String v = str(o, k);
        if (v == null || v.isEmpty())
            throw new Refusal(-32602, "Не указано: " + k);
        return v;
    }

    static long num(JsonObject o, String k) {
        return Long.parseLong(need(o, k).replaceAll("\\.0*$", ""));
    }

    static double dbl(JsonObject o, String k) {
        return Double.parseDouble(need(o, k));
    }

    static BigDecimal dec(JsonObject o, String k) {
        return new BigDecimal(need(o, k));
    }

    static double dbl0(JsonObject o, String k) {
        return str(o, k) == null ? 0 : dbl(o, k);
    }

    static boolean bool(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() && o.get(k).getAsBoolean();
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }

    String at(long millis) {
        return OffsetDateTime.ofInstant(java.time.Instant.ofEpochMilli(millis), zone).format(ISO);
    }

    static OffsetDateTime time(String iso) {
        try {
            return iso == null ? null : OffsetDateTime.parse(iso);
        } catch (RuntimeException e) {
            return null;
        }
    }

    static String sign(String base64Secret, String message) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(Base64.getDecoder().decode(base64Secret), "HmacSHA256"));
            return Base64.getEncoder().encodeToString(mac.doFinal(message.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** [lng, lat] of an address's point. */
    static double[] point(JsonObject address) {
        JsonArray c = address.getAsJsonObject("point").getAsJsonObject("point").getAsJsonArray("coordinates");
        return new double[]{c.get(0).getAsDouble(), c.get(1).getAsDouble()};
    }

    static double meters(double lat, double lon, double[] lngLat) {
        double dLat = Math.toRadians(lngLat[1] - lat), dLon = Math.toRadians(lngLat[0] - lon);
        double a = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(lngLat[1])) * Math.pow(Math.sin(dLon / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    static double routeLength(JsonArray route) {
        double sum = 0;
        for (int i = 1; i < route.size(); i++) {
            double[] from = point(route.get(i - 1).getAsJsonObject());
            sum += meters(from[1], from[0], point(route.get(i).getAsJsonObject()));
        }
        return sum;
    }

    /** Metres from the driver's last location to the order's first address, or null when not known. */
    static Double distance(JsonObject d, JsonObject o) {
        if (!d.has("location"))
            return null;
        JsonObject at = d.getAsJsonObject("location");
        return meters(dbl(at, "lat"), dbl(at, "lon"), point(o.getAsJsonObject("route").getAsJsonArray("route").get(0).getAsJsonObject()));
    }

    static byte[] gzip(String text) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (OutputStream out = new GZIPOutputStream(bytes)) {
            out.write(text.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    static String gunzip(ByteBuffer message) {
        byte[] packed = new byte[message.remaining()];
        message.get(packed);
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(packed))) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
