/*
 * Holds the dispatch server host list and the current position in it for failover.
 * requestServerList fills the list from build-time local servers, stored settings or the central
 * servers. The central path walks centralServerUrls through fetchCentralServers and
 * CentralConnectionsCallback. getHttpUrl and getWebSocketUrl build URLs from the host at
 * serverIndex, and advanceServerIndex moves to the next host when a connection fails.
 */
package ru.aldera.hivetaxidriverapp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ru.aldera.hivetaxidriverapp.network.rest.ApiCentral;

public final class ServerListManager {
    /**
     * Bare host[:port] entries; the URL getters add the scheme and path.
     */
    List<String> serverList;
    /**
     * Index of the central URL being queried; CentralConnectionsCallback increments it on failure.
     */
    int centralIndex = 0;
    private int serverIndex = 0;
    /**
     * 1 means usable; 10 means the index wrapped after every host was tried.
     */
    int connectionState = 1;


    public final boolean requestServerList(ServerListCallback callback) {
        new StringBuilder(" BuildConfig.localServers ").append(AppConfig.localServers);
        // Local servers short-circuit discovery: the callback fires synchronously before this
        // returns true.
        if (AppConfig.localServers != null) {
            serverList = new ArrayList<>();
            Collections.addAll(serverList, AppConfig.localServers);
            callback.onGotServerList(serverList);

            connectionState = 1;
            return true;
        }
        else if (AppConfig.centralServerUrls == null) {
            serverList = ServiceLocator.getSettings().getLocalServers();
            new StringBuilder(" BuildConfig.centralServerList ").append(serverList);
            if (serverList != null && serverList.size() > 0) {
                callback.onGotServerList(serverList);
                return true;
            }
            return false;
        }
        else {
            // Restarts the central walk from the first URL on every request.
            centralIndex = 0;
            fetchCentralServers(callback);
            return true;
        }
    }

    void fetchCentralServers(ServerListCallback callback) {
        // Past the last central URL: every lookup failed, so the listener gets onError.
        if (centralIndex > AppConfig.centralServerUrls.length - 1) {
            if (callback != null) {
                callback.onError();
            }
            return;
        }

        final String centralServerUrl = AppConfig.centralServerUrls[centralIndex];
        final ApiCentral api = ServiceLocator.createCentralApi(centralServerUrl);
        // The package name is sent so the central server can return hosts for this app build.
        api.getConnections(ServiceLocator.getAppContext().getPackageName(), new CentralConnectionsCallback(this, callback));
    }

    public final String getWebSocketUrl() {
        if (serverList == null) {
            return null;
        }
        // Wraps to the first host and flags the whole list as tried, e.g. with 2 hosts and
        // serverIndex 2 it resets to 0 and sets state 10.
        if (serverIndex > serverList.size() - 1) {
            serverIndex = 0;
            connectionState = 10;
        }
        return "wss://" + serverList.get(serverIndex) + "/api/driver-app/1.0/websocket";
    }

    public final String getHttpUrl() {
        if (serverList == null) {
            // Without a list, the fixed URL from AppConfig is used, which may also be null.
            return AppConfig.fixedServerUrl != null ? AppConfig.fixedServerUrl : null;
        }
        if (serverIndex > serverList.size() - 1) {
            serverIndex = 0;
            connectionState = 10;
        }

        return "https://" + serverList.get(serverIndex);
    }

    /**
     * True once every dispatch server has been tried (the index wrapped around).
     */
    public final boolean isUnavailable() {
        return connectionState == 10;
    }

    /**
     * Returns true once the index has passed the last host, e.g. 2 hosts: index 1 to 2 returns
     * true, and the next URL getter wraps it.
     */
    public final boolean advanceServerIndex() {
        serverIndex = serverIndex + 1;
        return serverIndex > serverList.size() - 1;
    }
}
