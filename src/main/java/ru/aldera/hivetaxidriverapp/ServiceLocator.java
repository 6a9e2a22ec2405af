/*
 * Keeps one process-wide instance of each app service and REST client in static fields, creating
 * most of them on first request and returning the same object after that. Every Retrofit client
 * runs on OkHttp with a 5-second connect timeout, a 15-second read timeout, full logging and its
 * own request interceptor; the HR and central clients also install a TLS socket factory with their
 * own trust manager. setAppContext has to run before the font, settings or GPS getters, because
 * those read appContext when first built. The HR client takes its endpoint from getCentralServers
 * and is rebuilt whenever that URL changes.
 */
package ru.aldera.hivetaxidriverapp;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;

import com.squareup.okhttp.OkHttpClient;

import java.security.SecureRandom;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import retrofit.RestAdapter;
import retrofit.client.OkClient;

import ru.aldera.hivetaxidriverapp.driver.DriverState;
import ru.aldera.hivetaxidriverapp.driver.TrackStorage;
import ru.aldera.hivetaxidriverapp.network.WSConnector;
import ru.aldera.hivetaxidriverapp.network.rest.ApiCentral;
import ru.aldera.hivetaxidriverapp.network.rest.GoogleRouteApi;
import ru.aldera.hivetaxidriverapp.network.rest.HRApi;
import ru.aldera.hivetaxidriverapp.network.rest.TrackApi;
import ru.aldera.hivetaxidriverapp.network.rest.VersionApi;
import ru.aldera.hivetaxidriverapp.utils.GpsTracker;
import ru.aldera.hivetaxidriverapp.utils.OrderMonitor;
import ru.aldera.hivetaxidriverapp.utils.SessionStorage;
import ru.aldera.hivetaxidriverapp.utils.SoundPlayer;

public class ServiceLocator {
    public static final String TAG = ServiceLocator.class.getName();
    private static DriverState dataStore;
    private static HRApi hrApi;
    /**
     * Endpoint the cached hrApi was built for, compared on each getHrApi call to decide whether to
     * rebuild.
     */
    private static String hrApiUrl;
    private static VersionApi versionApi;
    private static TrackApi trackApi;
    private static SessionStorage settings;
    private static ServerListManager centralServers;
    private static GpsTracker locationHelper;
    private static WSConnector webSocket;
    private static SoundPlayer soundPlayer;
    private static TrackStorage storage;
    private static OrderMonitor orderMonitor;
    private static GoogleRouteApi routeApi;
    private static Typeface rubleTypeface = null;
    /**
     * Shared context for asset loading and for services that take a Context in their constructor;
     * it stays null until setAppContext runs.
     */
    private static Context appContext;

	public static Context getAppContext() {
		return appContext;
	}

	public static void setAppContext(Context context) {
		appContext = context;
	}
	
	/**
	 * Loads the font from assets once and caches it; calling this before setAppContext throws a
	 * NullPointerException on appContext.getAssets().
	 */
	public static Typeface getRubleTypeface() {
		if(rubleTypeface == null) {
			rubleTypeface = Typeface.createFromAsset(appContext.getAssets(),
		    		"fonts/rouble2.ttf");
		}
		return rubleTypeface;
	}

	public static DriverState getDataStore() {
        if (dataStore == null) {
            dataStore = new DriverState();
        }
        return dataStore;
    }

    /**
     * SessionStorage gets appContext at its first creation only, so a later setAppContext does not
     * reach an instance that was already built.
     */
    public static SessionStorage getSettings() {
        if (settings == null) {
            settings = new SessionStorage(appContext);
        }
        return settings;
    }

    public static OrderMonitor getOrderMonitor() {
        if (orderMonitor == null) {
            orderMonitor = new OrderMonitor();
        }
        return orderMonitor;
    }
    public static Locale getLocale() {
        return Locale.getDefault();
    }
    /**
     * Reads the current central HTTP URL on every call, so a server switch is noticed here.
     * Example: built for URL A, then the server list moves to B; A differs from B, so a new client
     * is built for B and hrApiUrl becomes B.
     */
    public static HRApi getHrApi() {
        final String httpUrl = ServiceLocator.getCentralServers().getHttpUrl();
        // TextUtils.equals treats two nulls as equal, so a null URL on the first call still builds
        // a client because hrApi is null.
        if (hrApi == null || !TextUtils.equals(httpUrl, hrApiUrl)) {
    		final HrApiInterceptor credentialsRequestInterceptor = new HrApiInterceptor();
    		
    		final OkHttpClient client = new OkHttpClient();
    		client.setConnectTimeout(5, TimeUnit.SECONDS);
    		client.setReadTimeout(15, TimeUnit.SECONDS);
    		// If the TLS setup throws, the error is only logged and the client keeps OkHttp's
    		// default socket factory.
    		try {
    			SSLContext context = SSLContext.getInstance("TLS");
    		    context.init(null, new TrustManager[] { new HrTrustManager() }, new SecureRandom());
    		    client.setSslSocketFactory(context.getSocketFactory());
    		} catch (Exception e) {
    			  Log.e("test", "", e);
    			}
    		
        	// The endpoint is fixed when the adapter is built, which is why a URL change calls for
        	// a new adapter and not just a new field value.
        	final RestAdapter adapter = new RestAdapter.Builder()
        			.setEndpoint(httpUrl)
        			.setLogLevel(RestAdapter.LogLevel.FULL)
        			.setLog(new HrApiLog())
        			.setRequestInterceptor(credentialsRequestInterceptor)                
        			.setClient(new OkClient(client))
        			.build();
            hrApi = adapter.create(HRApi.class);
            // Recorded only after the adapter is created, so a build that throws leaves the old
            // URL in place and the next call tries again.
            hrApiUrl = httpUrl;
        }
        return hrApi;
    }

    /**
     * Builds a new, uncached client on each call, so callers can point it at any base URL and must
     * keep the returned instance themselves if they want to reuse it.
     */
    public static ApiCentral createCentralApi(String baseUrl) {
    	final CentralApiInterceptor credentialsRequestInterceptor = new CentralApiInterceptor();
    	final OkHttpClient client = new OkHttpClient();
		client.setConnectTimeout(5, TimeUnit.SECONDS);
		client.setReadTimeout(15, TimeUnit.SECONDS);
		try {
			SSLContext context = SSLContext.getInstance("TLS");
		    context.init(null, new TrustManager[] { new CentralTrustManager() }, new SecureRandom());
		    client.setSslSocketFactory(context.getSocketFactory());
		} catch (Exception e) {
			Log.e("test", "", e);
		}
        
        final RestAdapter adapter = new RestAdapter.Builder()
    			.setEndpoint(baseUrl)
    			.setLogLevel(RestAdapter.LogLevel.FULL)
    			.setLog(new CentralApiLog())
    			.setRequestInterceptor(credentialsRequestInterceptor)                
    			.setClient(new OkClient(client))
    			.build();
        return adapter.create(ApiCentral.class);
    }

    /**
     * Built once with a fixed endpoint and no custom SSL setup, so the platform's default TLS
     * handling applies.
     */
    public static GoogleRouteApi getRouteApi() {
        if (routeApi == null) {
        	final GoogleRouteInterceptor requestInterceptor = new GoogleRouteInterceptor();
        	
        	final OkHttpClient client = new OkHttpClient();
    		client.setConnectTimeout(5, TimeUnit.SECONDS);
    		client.setReadTimeout(15, TimeUnit.SECONDS);
        	
        	final RestAdapter adapter = new RestAdapter.Builder()
        			.setEndpoint("https://maps.googleapis.com")
        			.setLogLevel(RestAdapter.LogLevel.FULL)
        			.setLog(new GoogleRouteLog())
        			.setRequestInterceptor(requestInterceptor)                
        			.setClient(new OkClient(client))
        			.build();
            routeApi = adapter.create(GoogleRouteApi.class);
        }
        return routeApi;
    }
    
    /**
     * The endpoint is a fixed host and port, so after the first call this getter keeps returning
     * that one client.
     */
    public static VersionApi getVersionApi() {
        if (versionApi == null) {
        	final VersionApiInterceptor credentialsRequestInterceptor = new VersionApiInterceptor();
    		
    		final OkHttpClient client = new OkHttpClient();
    		client.setConnectTimeout(5, TimeUnit.SECONDS);
    		client.setReadTimeout(15, TimeUnit.SECONDS);
    		
        	final RestAdapter adapter = new RestAdapter.Builder()
        			.setEndpoint("https://mversion.example:8181")
        			.setLogLevel(RestAdapter.LogLevel.FULL)
        			.setLog(new VersionApiLog())
        			.setRequestInterceptor(credentialsRequestInterceptor)                
        			.setClient(new OkClient(client))
        			.build();
            versionApi = adapter.create(VersionApi.class);
        }
        return versionApi;
    }
    /**
     * Same construction as getVersionApi, with the track interceptor, log and fixed endpoint.
     */
    public static TrackApi getTrackApi() {
        if (trackApi == null) {
        	final TrackApiInterceptor credentialsRequestInterceptor = new TrackApiInterceptor();
    		
    		final OkHttpClient client = new OkHttpClient();
    		client.setConnectTimeout(5, TimeUnit.SECONDS);
    		client.setReadTimeout(15, TimeUnit.SECONDS);
    		
        	final RestAdapter adapter = new RestAdapter.Builder()
        			.setEndpoint("https://track.example:9999")
        			.setLogLevel(RestAdapter.LogLevel.FULL)
        			.setLog(new TrackApiLog())
        			.setRequestInterceptor(credentialsRequestInterceptor)                
        			.setClient(new OkClient(client))
        			.build();
            trackApi = adapter.create(TrackApi.class);
        }
        return trackApi;
    }

    /**
     * GpsTracker receives appContext only when it is first created, so this has to be called after
     * setAppContext.
     */
    public static GpsTracker getLocationHelper() {
        if (locationHelper == null) {
            locationHelper = new GpsTracker(appContext);
        }
        return locationHelper;
    }

    public static WSConnector getWebSocket() {
        if (webSocket == null) {
            webSocket = new WSConnector();
        }
        return webSocket;
    }

    public static SoundPlayer getSoundPlayer() {
        if (soundPlayer == null) {
            soundPlayer = new SoundPlayer();
        }
        return soundPlayer;
    }

    public static TrackStorage getStorage() {
        if (storage == null) {
            storage = new TrackStorage();
        }
        return storage;
    }

    /**
     * getHrApi calls this on every request for the current URL, which makes this manager the
     * single source of the HR endpoint.
     */
    public static ServerListManager getCentralServers() {
        if (centralServers == null) {
            centralServers = new ServerListManager();
        }
        return centralServers;
    }
}
