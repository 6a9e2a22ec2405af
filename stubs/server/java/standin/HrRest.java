/*
 * Plain HTTP requests reach answer through HttpDraft, which reads the body by Content-Length and
 * writes the reply as an HTTP response with Connection: close. answer decodes the query into a
 * JsonObject and, holding the dispatch server's lock, lets route pick the handler by exact path;
 * an unknown path gives 404. A Refused, or any other runtime failure, becomes an error envelope
 * with status 200. Sign-up runs submit and then confirm with the returned id and the code, while
 * sign-in runs register and then verify, and both share the phone-to-code map. Keys come from the
 * dispatch server, and signer checks them for car and find-driver.
 */
package standin;

import static standin.DispatchServer.drives;
import static standin.DispatchServer.need;
import static standin.DispatchServer.num;
import static standin.DispatchServer.obj;
import static standin.DispatchServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.java_websocket.WebSocket;
import org.java_websocket.drafts.Draft;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.exceptions.IncompleteHandshakeException;
import org.java_websocket.exceptions.InvalidHandshakeException;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.handshake.HandshakeBuilder;
import org.java_websocket.handshake.Handshakedata;
import org.java_websocket.handshake.ServerHandshakeBuilder;

/**
 * Stand-in for the HR REST host (network.rest.HRApi: registration of a new driver, sign-in by phone, a car terminal's
 * set-up), a sign-in service. It answers on the dispatch stand-in's host:port, as the app builds the HR base URL from
 * the same central-list entry as the WebSocket URL: the dispatch WebSocket server hands it each plain HTTP request
 * through HttpDraft. It shares the dispatch state, so the keys it issues sign the app in on the WebSocket. The
 * confirmation code "sent by SMS" is the data file's smsCode; nothing is sent. Envelopes {"result":…} or
 * {"error":{"code":"&lt;string&gt;","message"}} as network.rest and ui.registration.models read them (car and
 * find-driver: an int code). The signed calls (car, find-driver) must carry
 * Authentication: hmac id:nonce:Base64(HMAC-SHA256(secret, "GET" + path + Date + nonce)).
 */
final class HrRest {
    static final class Refused extends RuntimeException {
        final String code;

        Refused(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    private final DispatchServer server;
    private final Map<String, String> codes = new HashMap<>();             // phone -> the code it was sent
    private final Map<Long, JsonObject> registrations = new HashMap<>();    // submitted, not yet confirmed

    HrRest(DispatchServer server) {
        this.server = server;
    }

    static boolean isPlainHttp(Draft draft) {
        return draft instanceof HttpDraft && ((HttpDraft) draft).status != 0;
    }

    /** Answers one request: {status, body}. */
    Object[] answer(ClientHandshake request) {
        URI uri = URI.create(request.getResourceDescriptor());
        String path = uri.getPath();
        JsonObject q = new JsonObject();
        if (uri.getRawQuery() != null)
            for (String pair : uri.getRawQuery().split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0)
                    q.addProperty(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        synchronized (server) {
            try {
                JsonObject reply = route(path, q, request);
                return reply == null ? new Object[]{404, "{}"} : new Object[]{200, reply.toString()};
            } catch (Refused e) {
                boolean intCode = path.endsWith("/car") || path.endsWith("/find-driver");
                return new Object[]{200, obj("error", obj("code", intCode ? (Object) Integer.parseInt(e.code) : e.code,
                        "message", e.getMessage())).toString()};
            } catch (RuntimeException e) {
                return new Object[]{200, obj("error", obj("code", "-32602", "message", "Неверный запрос: " + e)).toString()};
            }
        }
    }

    JsonObject route(String path, JsonObject q, ClientHandshake request) {
        JsonObject dicts = server.data.getAsJsonObject("dicts");
        switch (path) {
            case "/api/driver-app/1.0/dict/car/reg-num-masks":
            case "/api/driver-app/1.0/dict/car/brands":
            case "/api/driver-app/1.0/dict/car/colors":
            case "/api/driver-app/1.0/dict/car/body-types":
                return result(dicts.get(path.substring(path.lastIndexOf('/') + 1)));
            case "/api/driver-app/1.0/dict/car/models": {
                JsonElement models = dicts.getAsJsonObject("models").get(need(q, "brand"));
                return result(models == null ? new JsonArray() : models);
            }
            case "/api/driver-app/1.0/driver/submit":
                return submit(JsonParser.parseString(new String(request.getContent(), StandardCharsets.UTF_8)).getAsJsonObject());
            case "/api/driver-app/1.0/driver/resubmit":
                codes.put(str(registration(q), "phone"), str(server.data, "smsCode"));
                return new JsonObject();
            case "/api/driver-app/1.0/driver/confirm":
                return confirm(q);
            case "/api/1.0/device/register":
            case "/api/driver-app/1.0/profile/register":
            case "/api/driver-app/1.1/profile/register":
                if (driverByPhone(need(q, "phone")) == null)
                    throw new Refused("-40404", "Телефон не зарегистрирован");
                codes.put(need(q, "phone"), str(server.data, "smsCode"));
                return result(new JsonObject());
            case "/api/driver-app/1.1/profile/verify":
            case "/api/driver/app/1.0/registration/verify":
            case "/api/1.0/device/verify":
                return verify(path, q);
            case "/api/driver-app/1.0/car": {
                JsonObject car = carOf(signer(path, request));
                return result(obj("brandName", str(car, "brandName"), "colorName", str(car, "colorName"), "modelName",
                        str(car, "modelName"), "regnum", str(car, "regnum"), "regnumMask", car.get("regnumMask")));
            }
            case "/api/driver-app/1.0/driver/find-driver": {
                JsonObject car = carOf(signer(path, request));
                for (JsonObject d : server.drivers.values())
                    if (num(d, "callSign") == num(q, "callsign") && drives(d, car))
                        return result(obj("workerId", num(d, "id")));
                throw new Refused("-40404", "Водитель с этим позывным не найден");
            }
            default:
                return null;
        }
    }

    JsonObject submit(JsonObject info) {
        String phone = need(info, "phone");
        need(info, "lastName");
        need(info, "firstName");
        need(info.getAsJsonObject("car"), "regNum");
        if (driverByPhone(phone) != null)
            throw new Refused("-40409", "Водитель с этим телефоном уже зарегистрирован");
        long id = ++server.nextId;
        registrations.put(id, info);
        codes.put(phone, str(server.data, "smsCode"));
        return result(obj("id", id));
    }

    JsonObject registration(JsonObject q) {
        JsonObject info = registrations.get(num(q, "id"));
        if (info == null)
            throw new Refused("-40404", "Заявка не найдена");
        return info;
    }

    /** The confirmed registration becomes a driver of the park with the car given, and gets a key. */
    JsonObject confirm(JsonObject q) {
        JsonObject info = registration(q), car = info.getAsJsonObject("car");
        String phone = str(info, "phone");
        if (!need(q, "code").equals(codes.get(phone)))
            throw new Refused("-40833", "Неверный код");
        codes.remove(phone);
        registrations.remove(num(q, "id"));
        JsonObject dep = str(info, "depId") != null && server.departments.containsKey(num(info, "depId"))
                ? server.departments.get(num(info, "depId")) : server.departments.values().iterator().next();
        long id = ++server.nextId, callSign = 0;
        for (JsonObject d : server.drivers.values())
            callSign = Math.max(callSign, num(d, "callSign"));
        String middle = str(info, "middleName");
        server.drivers.put(id, obj("id", id, "callSign", callSign + 1, "depId", num(dep, "depId"),
                "fullName", str(info, "lastName") + " " + str(info, "firstName") + (middle == null ? "" : " " + middle),
                "firstName", str(info, "firstName"), "middleName", middle, "lastName", str(info, "lastName"),
                "gender", str(info, "gender") == null ? 0 : num(info, "gender"), "phone", phone,
                "pin", String.format("%04d", (int) (Math.random() * 10000)), "balance", 0.0, "shift", null));
        JsonObject dicts = server.data.getAsJsonObject("dicts");
        String brand = null, model = null;
        for (Map.Entry<String, JsonElement> e : dicts.getAsJsonObject("models").entrySet())
            if (named(e.getValue().getAsJsonArray(), str(car, "modelId")) != null) {
                brand = named(dicts.getAsJsonArray("brands"), e.getKey());
                model = named(e.getValue().getAsJsonArray(), str(car, "modelId"));
            }
        JsonObject mask = dicts.getAsJsonArray("reg-num-masks").get(0).getAsJsonObject();
        long carId = ++server.nextId;
        server.cars.put(carId, obj("id", carId, "brandName", brand, "modelName", model,
                "colorName", named(dicts.getAsJsonArray("colors"), str(car, "colorId")), "regnum", str(car, "regNum"),
                "regnumMask", obj("format", str(mask, "format"), "countryId", num(mask, "countryId")),
                "drivers", Collections.singletonList(id), "optionList", new JsonArray()));
        String[] key = server.newKey("driver", id);
        return result(obj("identity", key[0], "secret", key[1]));
    }

    /** The code sent to a phone gives a key: the driver's own, or ("car" profile) the terminal key of the driver's car. */
    JsonObject verify(String path, JsonObject q) {
        String code = need(q, "code"), phone = str(q, "phone");
        if (phone == null)
            for (Map.Entry<String, String> e : codes.entrySet())
                if (e.getValue().equals(code))
                    phone = e.getKey();
        if (phone == null || !code.equals(codes.get(phone)))
            throw new Refused("-40833", "Неверный код");
        JsonObject d = driverByPhone(phone);
        codes.remove(phone);
        String[] key = null;
        if ("car".equals(str(q, "profile"))) {
            for (JsonObject car : server.cars.values())
                if (key == null && drives(d, car))
                    key = server.newKey("car", num(car, "id"));
            if (key == null)
                throw new Refused("-40405", "За водителем нет автомобиля");
        } else {
            key = server.newKey("driver", num(d, "id"));
        }
        JsonObject org = server.data.getAsJsonObject("organization");
        List<JsonObject> orgs = Collections.singletonList(obj("id", num(org, "id"), "name", str(org, "name"),
                "connections", Collections.singletonList(obj("url", server.address(), "prio", 1))));
        if (path.equals("/api/1.0/device/verify"))
            return result(obj("apiKeyIdentity", key[0], "apiKeySecret", key[1], "organizations", orgs));
        JsonObject r = obj("identity", key[0], "secret", key[1]);
        if (path.startsWith("/api/driver/app/"))
            r.add("organizations", DispatchServer.gson.toJsonTree(orgs));
        return result(r);
    }

    JsonObject signer(String path, Handshakedata request) {
        String auth = request.getFieldValue("Authentication");
        String[] parts = auth.startsWith("hmac ") ? auth.substring(5).split(":", 3) : new String[0];
        JsonObject key = parts.length == 3 ? server.keys.get(parts[0]) : null;
        if (key == null || !DispatchServer.sign(str(key, "secret"), "GET" + path + request.getFieldValue("Date") + parts[1]).equals(parts[2]))
            throw new Refused("-40101", "Неверная подпись запроса");
        return key;
    }

    JsonObject carOf(JsonObject key) {
        if ("car".equals(str(key, "owner")))
            return server.cars.get(num(key, "carId"));
        for (JsonObject car : server.cars.values())
            if (drives(server.drivers.get(num(key, "driverId")), car))
                return car;
        throw new Refused("-40405", "За водителем нет автомобиля");
    }

    JsonObject driverByPhone(String phone) {
        for (JsonObject d : server.drivers.values())
            if (phone.equals(str(d, "phone")))
                return d;
        return null;
    }

    static String named(JsonArray list, String id) {
        for (JsonElement e : list)
            if (String.valueOf(num(e.getAsJsonObject(), "id")).equals(id))
                return str(e.getAsJsonObject(), "value");
        return null;
    }

    static JsonObject result(JsonElement result) {
        return obj("result", result);
    }

    /**
     * Java-WebSocket's handshake reader, taught plain HTTP: a request without "Upgrade" is read with its body
     * (Content-Length), answered by HrRest and written as an HTTP response; the server then closes the link. A
     * WebSocket handshake goes on as RFC 6455 says.
     */
    static final class HttpDraft extends Draft_6455 {
        final HrRest rest;
        int status;
        byte[] body;

        HttpDraft(HrRest rest) {
            this.rest = rest;
        }

        @Override
        public Draft copyInstance() {
            return new HttpDraft(rest);
        }

        @Override
        public Handshakedata translateHandshake(ByteBuffer buf) throws InvalidHandshakeException {
            int start = buf.position();
            Handshakedata request = super.translateHandshake(buf);
            String length = request.getFieldValue("Content-Length");
            if (!request.hasFieldValue("Upgrade") && !length.isEmpty()) {
                int n = Integer.parseInt(length.trim());
                if (buf.remaining() < n)
                    throw new IncompleteHandshakeException(buf.position() - start + n);
                byte[] content = new byte[n];
                buf.get(content);
                ((HandshakeBuilder) request).setContent(content);
            }
            return request;
        }

        @Override
        public HandshakeState acceptHandshakeAsServer(ClientHandshake request) throws InvalidHandshakeException {
            if (request.hasFieldValue("Upgrade"))
                return super.acceptHandshakeAsServer(request);
            Object[] answer = rest.answer(request);
            status = (Integer) answer[0];
            body = ((String) answer[1]).getBytes(StandardCharsets.UTF_8);
            return HandshakeState.MATCHED;
        }

        @Override
        public HandshakeBuilder postProcessHandshakeResponseAsServer(ClientHandshake request, ServerHandshakeBuilder response) throws InvalidHandshakeException {
            return status != 0 ? response : super.postProcessHandshakeResponseAsServer(request, response);
        }

        @Override
        public List<ByteBuffer> createHandshake(Handshakedata handshake, WebSocket.Role role, boolean withContent) {
            if (status == 0)
                return super.createHandshake(handshake, role, withContent);
            byte[] head = ("HTTP/1.1 " + status + (status == 200 ? " OK" : " Not Found") + "\r\nContent-Type: application/json; charset=UTF-8\r\n"
                    + "Content-Length: " + body.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.US_ASCII);
            ByteBuffer all = ByteBuffer.allocate(head.length + body.length);
            all.put(head).put(body).flip();
            return Collections.singletonList(all);
        }
    }
}
