package ru.aldera.hivetaxidriverapp.network;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;

import ru.aldera.hivetaxidriverapp.ServerListCallback;
import ru.aldera.hivetaxidriverapp.ServiceLocator;
import ru.aldera.hivetaxidriverapp.bus.HiveBus;
import ru.aldera.hivetaxidriverapp.network.methods.WSMethodCallStatus;
import ru.aldera.hivetaxidriverapp.network.methods.WSMethodOnConnect;
import ru.aldera.hivetaxidriverapp.network.methods.WSMethodOnLogOut;
import ru.aldera.hivetaxidriverapp.network.methods.WSMethodOnShiftCountsChange;
import ru.aldera.hivetaxidriverapp.network.methods.WSMethodOnShiftEnded;
import ru.aldera.hivetaxidriverapp.network.methods.WSMethodOnShiftStarted;
import ru.aldera.hivetaxidriverapp.network.methods.WSMethodOnShiftStatusSet;
import ru.aldera.hivetaxidriverapp.network.methods.WSMethodOrderOffer;
import ru.aldera.hivetaxidriverapp.network.methods.WSMethodOrderOfferExpired;
import ru.aldera.hivetaxidriverapp.network.methods.WSMethodOrdersViewUpdated;
import ru.aldera.hivetaxidriverapp.network.methods.WSMethodSmsStatus;
import ru.aldera.hivetaxidriverapp.utils.SessionStorage;

/**
 * Занимается установкой соединения, переподключением, и передачей
 * полученных сообщений классу, который обрабатывает сообщения
 */
public class WSConnector
{
	/**
	 * The numeric order of these states matters: sendRequest treats any value below
	 * STATE_CONNECTING (no address or not connected) as needing a reconnect. New states must keep
	 * that order.
	 */
	public static final int STATE_NO_ADDRESS = 0;
	public static final int STATE_NOT_CONNECTED = 1;
	public static final int STATE_CONNECTING = 2;
	public static final int STATE_OPENED = 3;
	public static final int STATE_SIGN_IN_REQUEST_SENT = 4;
	public static final int STATE_SIGN_RESPONSE_RECEIVED = 5;

	/**
	 * Список имен вызываемых методом WebSockets и соответствующих им классов обработчиков
	 */
	static HashMap<String, Class<?>> methods = new HashMap<>();

	/**
	 * This map is static and is filled when a request is sent. Its entry is removed when the
	 * matching response is deserialized, and forgetTasks clears it. A response whose id is not in
	 * the map deserializes to null.
	 */
	static HashMap<Integer, Class<?>> requestIds = new HashMap<>();	// request ids mapped to response classes

	private static int lastRequestId = 0;

	// local address:
	String localWSUrl;
	/**
	 * This is a set guarded by its own monitor. Queued requests leave it in no guaranteed order.
	 */
	final HashSet<WSRequest> tasks = new HashSet<>();
	// current state:
	public int connectionState = STATE_NOT_CONNECTED;
	boolean isInReconnect = false;
	long lastConnectTime = 0;

	// WebSockets:
	ExecutorService executor = Executors.newSingleThreadExecutor();
	WebSocketClient webSocketClient = null;
	Gson gson;
	Handler handler;

	static
	{ // Handler classes of incoming methods:
		methods.put("onConnect", WSMethodOnConnect.class);
		methods.put("onShiftStarted", WSMethodOnShiftStarted.class);
		methods.put("onShiftEnded", WSMethodOnShiftEnded.class);
		methods.put("onShiftCountsChange", WSMethodOnShiftCountsChange.class);
		methods.put("Order.view.updated", WSMethodOrdersViewUpdated.class);
		methods.put("Order.view.initialized", WSMethodOrdersViewUpdated.class);
		methods.put("Sms.status", WSMethodSmsStatus.class);
		methods.put("Call.status", WSMethodCallStatus.class);
		methods.put("Order.offer", WSMethodOrderOffer.class);
		methods.put("Order.offer.expired", WSMethodOrderOfferExpired.class);
		methods.put("onShiftStatusSet", WSMethodOnShiftStatusSet.class);
		methods.put("onLogOut", WSMethodOnLogOut.class);
	}

	public WSConnector()
	{
		GsonBuilder gsonBuilder = new GsonBuilder();
		gsonBuilder.disableHtmlEscaping();
		// The message class is chosen by the method name or by the request id:

		//create a deserializer:
		gsonBuilder.registerTypeAdapter(WSMessage.class, new JsonDeserializer<WSMessage>()
		{
			// A "method" field takes precedence over "id". An unknown method falls through to the
			// id lookup, and a message matching neither gives null. A non-primitive "method" or
			// "id" throws ClassCastException.
			@Override
			public final WSMessage deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
			{
				JsonObject JO = json.getAsJsonObject();
				// is it a method call?
				JsonElement methodEl = JO.get("method");
				if (methodEl != null) // incoming notification:
				{
					String method = ((JsonPrimitive) methodEl).getAsString();
					//we inspect message type parameter and construct the correct class here
					Class<?> messageClass = methods.get(method);
					if (messageClass != null)
					{
						return context.deserialize(json, messageClass);
					}
				}
				// incoming result:
				JsonElement idEl = JO.get("id");
				if (idEl != null)
				{
					int id = ((JsonPrimitive) idEl).getAsInt();
					Class<?> responseClass = requestIds.get(id);
					if (responseClass != null)
					{
						// the response class was registered when the request was sent
						requestIds.remove(id);
						return context.deserialize(json, responseClass);
					}
				}
				return null;
			}
		});

		gson = gsonBuilder.create();
		setConnectionState(STATE_NO_ADDRESS);

		// Delayed tasks posted through this handler run on the main thread.
		handler = new Handler(Looper.getMainLooper());
	}

	/**
	 * close() writes the gzip trailer. The byte array is complete only after it.
	 */
	public static ByteBuffer compress(String str) throws IOException {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		GZIPOutputStream gos = new GZIPOutputStream(baos);
		gos.write(str.getBytes(Charset.forName("UTF-8")));
		gos.flush();
		gos.close();
		return ByteBuffer.wrap(baos.toByteArray());
	}

	/**
	 * The payload is inflated in 0xFFFF (65535) byte chunks and decoded as UTF-8.
	 */
	public static String uncompress(ByteBuffer textByteBuffer) throws IOException {
		byte[] source = new byte[textByteBuffer.capacity()];
		textByteBuffer.get(source);
		GZIPInputStream gis = new GZIPInputStream(new ByteArrayInputStream(source));
		ByteArrayOutputStream baos = new ByteArrayOutputStream(0xFFFF);
		byte[] buffer = new byte[0xFFFF];
		int len;
		while ((len = gis.read(buffer)) != -1) {
			baos.write(buffer, 0, len);
		}
		return new String(baos.toByteArray(), Charset.forName("UTF-8"));
	}


	/**
	 * This is synchronized so concurrent callers get distinct ids. Ids start at 0 and wrap to
	 * negative after Integer.MAX_VALUE.
	 */
	public static synchronized int getNextRequestId() {
		return lastRequestId++;
	}

	public void setConnectionState(int connectionState)
	{
		this.connectionState = connectionState;
		HiveBus.postBusConnectionStateChanged(this.connectionState);
	}

	public synchronized void connect(final String url) {
		executor.execute(new Runnable() {
            @Override
            public void run() {
				WSConnector.this.localWSUrl = url;
				setConnectionState(STATE_NOT_CONNECTED);
				connectWebSocket();
            }
        });
    }

	/**
	 * Reconnects to the current address; on a reconnect iteration the central server address is taken anew
	 */
	public synchronized void reconnect(final boolean reconnectIteration)
    {
        executor.execute(new Runnable() {
            @Override
            public void run() {
				// This is true only during reconnect iterations. Any received message, or any
				// non-auth request, resets it.
				isInReconnect = reconnectIteration;

				if(reconnectIteration) { //reconnect to the active central server:
					localWSUrl = ServiceLocator.getCentralServers().getWebSocketUrl();
				}

				// This check comes after the address refresh. Once close() has run, delayed
				// reconnects do nothing.
				if (connectionState==STATE_NO_ADDRESS) // no address - no reconnects
					return;

				if (webSocketClient != null) {
					webSocketClient.close();
					webSocketClient = null;
				}
				setConnectionState(STATE_NOT_CONNECTED);
				connectWebSocket();
            }
        });
    }

	/**
	 * Closes the connection. First, the tasks queue is cleared
	 */
	public synchronized void close() {
		executor.execute(new Runnable()
		{
			@Override
			public void run() {
				// The state is set to NO_ADDRESS before the client is closed, so the resulting
				// onClose schedules no reconnect.
				forgetTasks();
				setConnectionState(STATE_NO_ADDRESS);

				if (webSocketClient != null)
				{
					webSocketClient.close();
					webSocketClient = null;
					HiveBus.postBusConnectionStateChanged(connectionState);
				}
			}
		});
	}

	/**
	 * Walks the message in parts no longer than the log message limit
	 * @param LogString displayed string
	 */
	void log(String LogString){
		while (LogString.length() > 4000) //Max size for the log message
		{
			LogString.substring(0, 4000);
			LogString = LogString.substring(4000);
		}
	}

	/**
	 * Creates the WebSocket client for the current address and starts connecting
	 */
	final void connectWebSocket()
	{
		setConnectionState(STATE_CONNECTING);

		URI uri;
		try {
			uri = new URI(localWSUrl);
		} catch (URISyntaxException | NullPointerException e) {
			Log.e("WS", "" + localWSUrl, e);
			setConnectionState(STATE_NOT_CONNECTED);
			return;
		}

		webSocketClient = new WebSocketClient(uri) {
			@Override
			public void onOpen(ServerHandshake serverHandshake) {
				// The connect time is passed to the delayed task, which runs 60000 ms (one minute)
				// later on the main thread.
				lastConnectTime = System.currentTimeMillis();
				setConnectionState(STATE_OPENED);

				SessionStorage settings = ServiceLocator.getSettings();
				// A full auth is sent when a device profile exists but no identity yet. Otherwise
				// the auth time request is sent.
				if (settings.getDeviceProfile() != null && settings.getIdentity() == null) // profile present, identity not yet
					WSSessionAuth.request();
				else
					WSSessionAuthTime.request();
				// The session time request is scheduled in a minute:
				handler.postDelayed(new WSConnector.SessionTimeRequestRunnable(lastConnectTime), 60000);
			}

			@Override
			public void onMessage(ByteBuffer bytes) {
				try {
					// Binary frames are gzip-compressed JSON. They are inflated and then routed to
					// the text handler, so both paths share one processing route.
					onMessage(uncompress(bytes));
				} catch (Exception e) {
					Log.e("WS", "IOException:", e);
				}
			}

			@Override
			public void onMessage(final String text)
			{
				executor.execute(new Runnable() {
					@Override
					public void run() {
						log(System.currentTimeMillis() + " OnMessage(" + text + ")");
						isInReconnect = false;
						try
						{
							WSMessage message = gson.fromJson(text, WSMessage.class);
							if (message == null)
								new StringBuilder("UNKNOWN JSON ").append(text);
							else
								message.handle();
						}
						catch (Exception ex)
						{
							// The logged exception carries the JSON text and the original stack.
							// The message is skipped, and the queue check below still runs.
							RuntimeException runtimeEx = new RuntimeException(ex.getMessage() + " json="+text);
							runtimeEx.setStackTrace(ex.getStackTrace());
							Log.e("WS", "Message handling error:", runtimeEx);
						}

						// Checking the message queue:
						WSRequest req = null;
						// At most one queued request is sent per incoming message, so the queue
						// drains one entry per received message.
						synchronized (tasks) {
							if (tasks.size() > 0) {
								req = tasks.iterator().next();
								tasks.remove(req);
							}
						}
						if (req != null)
							sendRequest(req);
					}
				});
			}


			/**
			 * clearing the queue and reconnecting with the central server (unless there is no address)
			 */
			@Override
			public void onClose(int i, String reason, boolean b) {
				new StringBuilder("onClose():Closed ").append(reason);

				// The close is handled on the executor, after any work already queued. A reconnect
				// is tried 5000 ms later on the main thread, and only if the state is still
				// NOT_CONNECTED. After close() the state is NO_ADDRESS, so no reconnect is
				// scheduled.
				executor.execute(new Runnable() {
					@Override
					public void run() {
						forgetTasks();
						if (connectionState != STATE_NO_ADDRESS) {
							setConnectionState(STATE_NOT_CONNECTED);
							handler.postDelayed(new Runnable() {
								@Override
								public void run() {
									// Reconnect only if still not connected:
									if (connectionState == STATE_NOT_CONNECTED)
										reconnect(true);
								}
							}, 5000);
							HiveBus.postBusConnectionStateChanged(connectionState);
						}
					}
				});

			}

			@Override
			public void onError(Exception e) {
				Log.i("WS", "onError():Error ", e);
				ServiceLocator.getCentralServers().advanceServerIndex();
				HiveBus.postBusConnectionStateChanged(STATE_NOT_CONNECTED);
			}
		};

		// The socket must be set before connect(). If TLS setup fails, the error is logged and
		// connect still proceeds.
		try {
			SSLContext sslContext;
			sslContext = SSLContext.getInstance("TLS");
			// the server certificate is checked against the platform trust store
			TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			trustManagerFactory.init((KeyStore) null);
			sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
			SSLSocketFactory factory = sslContext.getSocketFactory();
			webSocketClient.setSocket(factory.createSocket());
		} catch (Exception e) {
			Log.e("test", "", e);
		}

		// This call returns at once, and the client connects on its own thread.
		webSocketClient.connect();
	}

	/**
	 * Cancels all outgoing messages
	 */
	void forgetTasks(){
		// Clearing requestIds makes late replies from a dropped connection deserialize to null.
		synchronized(tasks)
		{
			tasks.clear();
		}
		requestIds.clear();
		HiveBus.postBusHideProgress();
	}

	/**
	 * Sends a hidden request, only once the sign-in response has been received
	 * @param req Sent request
	 */
	public void sendHiddenRequest(WSRequest req){
		// Outside STATE_SIGN_RESPONSE_RECEIVED the request is dropped, never queued.
		if (connectionState == STATE_SIGN_RESPONSE_RECEIVED)
			sendRequest(req);
	}
	/**
	 * Sends a request, or adds it to the queue until the sign-in response is received
	 * @param req Sent request
	 */
	public WSRequest sendRequest(final WSRequest req) {
			executor.execute(new Runnable() {
				@Override
				public void run() {
					// Session auth requests bypass the queue, because their reply is what lets
					// other requests through. Any other request also ends reconnect mode.
					if (!(req instanceof WSSessionAuthType))
						isInReconnect = false;
					synchronized (tasks) {
						if ((req instanceof WSSessionAuthType) || connectionState == STATE_SIGN_RESPONSE_RECEIVED) {
							// The response class is registered before sending, so a fast reply
							// still finds its class.
							requestIds.put(req.id, req.getHandlerClass());
							try {
								String stringRequest = gson.toJson(req);
								new StringBuilder("Sending:").append(stringRequest);

								// A send failure closes the connector, which also empties the
								// queue and the pending ids.
								webSocketClient.send(compress(stringRequest).array());
							} catch (Exception ex) {
								Log.e("WS","Error:", ex);
								HiveBus.postBusHideProgress();
								HiveBus.postBusConnectionStateChanged(STATE_NOT_CONNECTED);
								WSConnector.this.close();
							}
						} else { // When the connection is broken, we put it in the tasks queue
							tasks.add(req);
							// From CONNECTING up to SIGN_IN_REQUEST_SENT, the request just waits
							// in the queue. In STATE_NO_ADDRESS the reconnect returns without
							// connecting.
							if (connectionState < STATE_CONNECTING)
								reconnect(false);
						}
					}
				}
			});
		// This returns at once. The request is sent or queued later on the executor.
		return req;
	}

	/**
	 * Connects to the central server address, requesting the server list if no address is known yet
	 */
	public void connect(){
		// When no address is known, only the server list is requested here and no connection is
		// opened.
		ServiceLocator.getSettings().setConnected(true);
		String address = ServiceLocator.getCentralServers().getWebSocketUrl();
		if (address == null)
			ServiceLocator.getCentralServers().requestServerList(new ServerListCallback() {
				@Override
				public void onGotServerList(List<String> servers) {
					return;
				}

				@Override
				public void onError() {
					return;
				}
			});
		else
			connect(address);
	}

	/**
	 * Refreshes the server time every minute while the connection opened at connectTime lasts.
	 * A newer connection starts its own; a closed one ends the chain.
	 */
	static class SessionTimeRequestRunnable implements Runnable
	{
		final long connectTime;

		SessionTimeRequestRunnable(long connectTime)
		{
			this.connectTime = connectTime;
		}

		@Override
		public void run()
		{
			WSConnector connector = ServiceLocator.getWebSocket();
			if (connector.lastConnectTime != connectTime || connector.connectionState < STATE_OPENED)
				return;
			if (connector.connectionState == STATE_SIGN_RESPONSE_RECEIVED)
				WSSessionTime.request();
			connector.handler.postDelayed(this, 60000);
		}
	}
}
