/*
 * Checks WSConnector's message rules without a network. setUp points a real connect at
 * silentServer, which never answers, and keeps that attempt's WebSocket client so incoming frames
 * can be pushed through its onOpen and onMessage. It then swaps in a client whose send decodes
 * each gzip frame into the sent list. settle() drains the connector's executor and the main looper
 * after each step, so sent frames and the bus events recorded by Events can be asserted in order.
 * open() and answerTime() walk through the opening handshake that every test repeats before its
 * own messages.
 */
package ru.aldera.hivetaxidriverapp.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.otto.Subscribe;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URI;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.aldera.hivetaxidriverapp.App;
import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.BusFValidatePin;
import ru.aldera.hivetaxidriverapp.bus.BusNewVersionAvailable;
import ru.aldera.hivetaxidriverapp.bus.BusPaymentTransferConfirmCome;
import ru.aldera.hivetaxidriverapp.bus.BusReportPaymentCome;
import ru.aldera.hivetaxidriverapp.bus.BusShowToast;
import ru.aldera.hivetaxidriverapp.bus.BusUpdateOrders;
import ru.aldera.hivetaxidriverapp.driver.DriverState;
import ru.aldera.hivetaxidriverapp.utils.AppVersion;
import ru.aldera.hivetaxidriverapp.utils.SessionStorage;

/**
 * The rules of the dispatch protocol, through the app's own WSConnector and message handlers. The
 * connector's WebSocket client is fed its messages as Java-WebSocket feeds them (onOpen, onMessage of
 * a text or a gzip binary frame); its frames go out through a client that records them. Its real
 * connection attempt goes to a local socket that never answers, so it neither opens nor fails.
 */
@RunWith(RobolectricTestRunner.class)
public class WSConnectorTest {
    /**
     * A sign-in result with employee 7 on shift in department 10 with car 5, the only car listed;
     * the tests check those ids once the reply is handled.
     */
    static final String SIGNED_IN = "{\"employee\":{\"id\":7,\"fullName\":\"Иванов Иван\",\"firstName\":\"Иван\","
            + "\"lastName\":\"Иванов\",\"gender\":1},\"organization\":\"Парк\","
            + "\"departments\":[{\"depId\":10,\"depTitle\":\"Парк\",\"callSign\":77,\"cfg\":{}}],"
            + "\"shifts\":[{\"depId\":10,\"carId\":5,\"status\":1}],"
            + "\"cars\":[{\"id\":5,\"brandName\":\"Lada\",\"modelName\":\"Vesta\",\"regnum\":\"А123ВС77\",\"optionList\":[]}],"
            + "\"contacts\":[{\"value\":\"+79990000000\"}]}";
    /**
     * Bound once per JVM on an ephemeral loopback port with backlog 50 and never accepted from, so
     * a connect to it neither opens nor fails.
     */
    static ServerSocket silentServer;

    WSConnector ws;
    WebSocketClient client;
    /**
     * Every outgoing frame, decoded, in send order. JUnit makes a new instance for each test, so
     * each test starts with an empty list.
     */
    final List<JsonObject> sent = new ArrayList<>();
    /**
     * Bus events of the types in Events, in posting order; tests clear it to ignore the events of
     * the sign-in.
     */
    final List<Object> events = new ArrayList<>();

    /**
     * A new instance is registered on App.bus in each setUp; each handler only records its event.
     */
    public class Events {
        @Subscribe public void on(BusShowToast e) { events.add(e); }
        @Subscribe public void on(BusFValidatePin e) { events.add(e); }
        @Subscribe public void on(BusNewVersionAvailable e) { events.add(e); }
        @Subscribe public void on(BusReportPaymentCome e) { events.add(e); }
        @Subscribe public void on(BusPaymentTransferConfirmCome e) { events.add(e); }
        @Subscribe public void on(BusUpdateOrders e) { events.add(e); }
    }

    @Before
    public void setUp() throws Exception {
        if (silentServer == null)
            silentServer = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        // clearAll drops whatever an earlier test stored before this test's identity and secret
        // are set.
        SessionStorage settings = ServiceLocator.getSettings();
        settings.clearAll();
        settings.setIdentity("key-1");
        // The secret is stored Base64-encoded. The HMAC check in the first test keys on the raw
        // bytes of "secret", so the connector decodes it before signing.
        settings.setSecret(Base64.getEncoder().encodeToString("secret".getBytes(StandardCharsets.UTF_8)));
        App.bus.register(new Events());
        ws = ServiceLocator.getWebSocket();
        ws.connect("wss://127.0.0.1:" + silentServer.getLocalPort() + "/api/driver-app/1.0/websocket");
        settle();
        ws.forgetTasks();
        // The real client stays reachable for feeding messages, while the connector sends through
        // the recording replacement, which is never connected.
        client = ws.webSocketClient;
        ws.webSocketClient = new WebSocketClient(new URI("wss://127.0.0.1/")) {
            @Override public void send(byte[] data) {
                try {
                    // Every frame must be a gzip-compressed JSON object; anything else raises a
                    // RuntimeException inside send.
                    sent.add(JsonParser.parseString(WSConnector.uncompress(ByteBuffer.wrap(data))).getAsJsonObject());
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
            @Override public void onOpen(ServerHandshake handshake) { }
            @Override public void onMessage(String message) { }
            @Override public void onClose(int code, String reason, boolean remote) { }
            @Override public void onError(Exception ex) { }
        };
        settle();
    }

    @After
    public void tearDown() throws Exception {
        // Closing and settling lets the connector's close work run before the next test starts.
        ws.close();
        settle();
        // forceUpdate is static, so it is reset here to keep it from carrying over into the next
        // test.
        AppVersion.forceUpdate = false;
    }

    /** Runs the connector's queued work, then delivers the bus events it posted. */
    void settle() throws Exception {
        // Each empty task is awaited in turn, and three rounds give work that queues further work
        // on the executor time to finish. Idling the looper then delivers the bus events that work
        // posted.
        for (int i = 0; i < 3; i++)
            ws.executor.submit(new Runnable() { @Override public void run() { } }).get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    void receiveText(String json) throws Exception {
        client.onMessage(json);
        settle();
    }

    void receiveGzip(String json) throws Exception {
        // The binary path: compress's gzip bytes go through the client's onMessage for binary
        // frames.
        client.onMessage(WSConnector.compress(json));
        settle();
    }

    /** The one event of that type posted, or null. */
    <T> T the(Class<T> type) {
        T found = null;
        for (Object event : events) {
            if (type.isInstance(event)) {
                // Fails if the same type was posted twice, so each call also checks that the event
                // came at most once.
                assertNull("posted twice: " + events, found);
                found = type.cast(event);
            }
        }
        return found;
    }

    JsonObject last(String method) {
        // Scans backwards, so the latest frame of that method is returned; null when that method
        // was never sent.
        for (int i = sent.size() - 1; i >= 0; i--)
            if (method.equals(sent.get(i).get("method").getAsString()))
                return sent.get(i);
        return null;
    }

    Set<Integer> idsSentFrom(int from) {
        Set<Integer> ids = new HashSet<>();
        for (JsonObject frame : sent.subList(from, sent.size()))
            ids.add(frame.get("id").getAsInt());
        return ids;
    }

    /** The socket opens: the client asks the server time, outside the queue. Returns that request. */
    JsonObject open() throws Exception {
        // A null handshake is enough to move the connector to STATE_OPENED.
        client.onOpen(null);
        settle();
        assertEquals(WSConnector.STATE_OPENED, ws.connectionState);
        JsonObject time = last("Session.time");
        assertNotNull("the auth-time request is sent before sign-in", time);
        return time;
    }

    /** Answers the server time; the client then signs in with Session.auth 2.0. Returns that request. */
    JsonObject answerTime(JsonObject timeRequest) throws Exception {
        // The reply comes gzipped and carries the request's own id. The +03:00 offset in the time
        // is what the signed datetime must end with.
        receiveGzip("{\"id\":" + timeRequest.get("id") + ",\"result\":{\"time\":\"2024-01-01T12:00:00.000+03:00\"}}");
        JsonObject auth = last("Session.auth");
        assertNotNull(auth);
        return auth;
    }

    @Test
    public void signInSignsThePinAndThenSendsTheQueuedRequestsOnePerMessage() throws Exception {
        ServiceLocator.getSettings().setOther("car");
        ServiceLocator.getSettings().setDriverPin("1234");
        JsonObject time = open();
        // Both requests are queued before sign-in and only the Session.time frame has gone out, so
        // sent holds one frame.
        int balanceId = ws.sendRequest(new WSAccountGetBalance.Request()).id;
        int shiftId = ws.sendRequest(new WSShiftSet$Request(WSShiftSet.SS_WORK)).id;
        settle();
        assertEquals("requests wait for the sign-in", 1, sent.size());

        // Answering the time sends Session.auth as the second frame, while the two queued requests
        // still wait.
        JsonObject auth = answerTime(time);
        assertEquals("2.0", auth.get("version").getAsString());
        JsonObject params = auth.getAsJsonObject("params");
        assertEquals("car", params.get("owner").getAsString());
        JsonObject mac = params.getAsJsonObject("mac");
        assertEquals("key-1", mac.get("identity").getAsString());
        assertTrue(mac.get("datetime").getAsString().endsWith("+03:00"));
        Mac hmac = Mac.getInstance("HmacSHA256");
        hmac.init(new SecretKeySpec("secret".getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
        // The signature is HMAC-SHA256 over pin + datetime + nonce, keyed with the decoded secret
        // and Base64-encoded. The test recomputes it from the frame's own datetime and nonce.
        String signed = "1234" + mac.get("datetime").getAsString() + mac.get("nonce").getAsString();
        assertEquals(Base64.getEncoder().encodeToString(hmac.doFinal(signed.getBytes(StandardCharsets.UTF_8))),
                mac.get("signature").getAsString());
        assertEquals("the queued requests are still waiting", 2, sent.size());

        int before = sent.size();
        // The sign-in reply arrives as a text frame and should move the connector on and trigger
        // the three Order.view.apply requests.
        receiveText("{\"id\":" + auth.get("id") + ",\"result\":" + SIGNED_IN + "}");
        assertEquals(WSConnector.STATE_SIGN_RESPONSE_RECEIVED, ws.connectionState);
        assertTrue(the(BusFValidatePin.class).isFValidatePin);
        DriverState ds = ServiceLocator.getDataStore();
        assertEquals(10, ds.shiftDepartmentId);
        assertEquals(5, ds.getSelectedCar().id);
        Set<String> views = new HashSet<>();
        for (JsonObject frame : sent.subList(before, sent.size()))
            if ("Order.view.apply".equals(frame.get("method").getAsString()))
                views.add(frame.getAsJsonObject("params").get("name").getAsString());
        assertEquals(new HashSet<>(Arrays.asList("driver.current", "driver.preorders", "driver.assigned")), views);
        Set<Integer> ids = idsSentFrom(before);
        // Exactly one of the two queued ids must follow the sign-in reply; the XOR fails if both
        // or neither went out.
        assertTrue("one queued request goes out per incoming message: " + ids, ids.contains(balanceId) ^ ids.contains(shiftId));

        before = sent.size();
        // An onConnect push is another incoming message, so it releases the other queued request
        // and only that one.
        receiveText("{\"method\":\"onConnect\",\"params\":{\"ip\":\"127.0.0.1\"}}");
        assertEquals(Collections.singleton(ids.contains(balanceId) ? shiftId : balanceId), idsSentFrom(before));

        before = sent.size();
        // Advancing the looper's clock by 60 s runs the connector's timer, and the first frame
        // after that is a new Session.time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        settle();
        assertEquals("the server time is asked again each minute", "Session.time", sent.get(before).get("method").getAsString());
    }

    @Test
    public void replyReachesItsRequestsHandlerPushItsMethodsAndAnErrorIsToasted() throws Exception {
        JsonObject auth = answerTime(open());
        receiveText("{\"id\":" + auth.get("id") + ",\"result\":" + SIGNED_IN + "}");
        // Drops the sign-in's events so that the() below sees only this step's events.
        events.clear();
        int balanceId = ws.sendRequest(new WSAccountGetBalance.Request()).id;
        // WSReportPayments.request returns its id directly; the transfer confirm's id is read back
        // from its sent frame below.
        int reportId = WSReportPayments.request("2024-01-01T00:00:00+03:00", "2024-01-02T00:00:00+03:00");
        WSPaymentTransferConfirm.request("t-1");
        settle();
        int confirmId = last("Payment.transferConfirm").get("id").getAsInt();

        // Replies arrive in a different order from the requests and in both frame kinds, and each
        // must still reach its own request's handler by id.
        receiveGzip("{\"id\":" + reportId + ",\"result\":[{\"id\":3,\"acronym\":\"payment.driver_deposit\",\"dt\":\"2024-01-01T10:00:00+03:00\",\"name\":\"Пополнение\",\"sum\":100.0}]}");
        receiveText("{\"id\":" + balanceId + ",\"result\":1500.5}");
        receiveText("{\"id\":" + confirmId + ",\"error\":{\"code\":-32000,\"message\":\"Перевод не найден\"}}");
        // A reply to an id that was never sent must post nothing; the single-toast check below
        // would fail if it did.
        receiveText("{\"id\":99999,\"result\":{}}");
        // A push has no id and is dispatched by its method name.
        receiveText("{\"method\":\"onShiftStatusSet\",\"params\":{\"statusId\":5}}");

        BusReportPaymentCome report = the(BusReportPaymentCome.class);
        assertEquals(reportId, report.id);
        assertEquals("Пополнение", report.report.get(0).name);
        assertEquals(1500.5f, ServiceLocator.getDataStore().balance, 0f);
        // Only one toast may be posted, and it carries the error message of the confirm reply.
        assertEquals("Перевод не найден", the(BusShowToast.class).text);
        assertNull("an error reply is no confirmation", the(BusPaymentTransferConfirmCome.class));
        assertEquals(5, ServiceLocator.getDataStore().shiftStatus);
    }

    @Test
    public void assignedOrderViewAsksItsTariffsAndSurvivesAnUpdateWithoutRoute() throws Exception {
        JsonObject auth = answerTime(open());
        receiveText("{\"id\":" + auth.get("id") + ",\"result\":" + SIGNED_IN + "}");
        // One assigned order, 41, with tariff 3; the point name is itself a JSON string escaped
        // inside the JSON.
        String order = "{\"id\":41,\"status\":2,\"time\":\"2024-01-01T12:30:00.000+03:00\",\"paymentType\":\"cash\","
                + "\"route\":{\"route\":[{\"cityName\":\"Москва\",\"cityShortName\":\"г.\",\"name\":\"Тверская\",\"shortName\":\"ул.\","
                + "\"point\":{\"name\":\"{\\\"house\\\":\\\"1\\\"}\",\"point\":{\"coordinates\":[37.6,55.7]}}}],\"distance\":1200},"
                + "\"parameters\":{\"cost\":300,\"check\":{\"details\":[],\"total\":300,\"complete\":true},"
                + "\"tariff\":{\"id\":3,\"shortName\":\"Эконом\",\"typeId\":2}}}";
        // The view's initialized push adds order 41 and makes the client ask
        // Order.tariffForTaximeter for the order's id and Tariff.getGeometry for its tariff's id.
        receiveGzip("{\"method\":\"Order.view.initialized\",\"params\":{\"name\":\"driver.assigned\",\"added\":[" + order
                + "],\"updated\":[],\"removed\":[]}}");
        assertNotNull(ServiceLocator.getDataStore().orders.findOrderInList(41, 2));
        assertEquals(41, last("Order.tariffForTaximeter").getAsJsonObject("params").get("id").getAsLong());
        assertEquals(3, last("Tariff.getGeometry").getAsJsonObject("params").get("id").getAsLong());

        events.clear();
        // An update whose route list is empty must still be applied and reported through
        // BusUpdateOrders with the order's id.
        receiveText("{\"method\":\"Order.view.updated\",\"params\":{\"name\":\"driver.assigned\",\"added\":[],"
                + "\"updated\":[{\"id\":41,\"route\":{\"route\":[]}}],\"removed\":[]}}");
        assertTrue(the(BusUpdateOrders.class).ids.contains(41L));
    }

    @Test
    public void refusedSignIn() throws Exception {
        JsonObject auth = answerTime(open());
        // A refused sign-in reports a failed pin, toasts the server's message, leaves the state at
        // STATE_SIGN_IN_REQUEST_SENT and applies no order views.
        receiveText("{\"id\":" + auth.get("id") + ",\"error\":{\"code\":-40101,\"message\":\"Неверный PIN\"}}");
        assertFalse(the(BusFValidatePin.class).isFValidatePin);
        assertEquals("Неверный PIN", the(BusShowToast.class).text);
        assertEquals(WSConnector.STATE_SIGN_IN_REQUEST_SENT, ws.connectionState);
        assertNull(last("Order.view.apply"));

        events.clear();
        // The same connector opens again and signs in anew; this refusal, with another code, asks
        // for a newer version instead of toasting.
        auth = answerTime(open());
        receiveText("{\"id\":" + auth.get("id") + ",\"error\":{\"code\":-40603,\"message\":\"Обновите приложение\"}}");
        assertFalse(the(BusFValidatePin.class).isFValidatePin);
        assertNotNull(the(BusNewVersionAvailable.class));
        assertNull("an outdated version is not toasted", the(BusShowToast.class));
    }

    @Test
    public void gzipRoundTrip() throws Exception {
        StringBuilder text = new StringBuilder();
        // Over 200000 characters of repeated Cyrillic JSON, several UTF-8 bytes per letter, check
        // that compress and uncompress keep large multibyte text intact.
        while (text.length() < 200000)
            text.append("{\"адрес\":\"Москва, ул. Тверская, 1\"},");
        String json = text.toString();
        assertEquals(json, WSConnector.uncompress(WSConnector.compress(json)));
    }
}
