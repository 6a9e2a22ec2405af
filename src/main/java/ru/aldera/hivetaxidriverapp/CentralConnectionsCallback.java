/*
 * Retrofit callback for one central-server lookup. On success it writes the sorted server host
 * list into the owning ServerListManager. On failure it makes the manager try the next central
 * URL.
 */
package ru.aldera.hivetaxidriverapp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

import ru.aldera.hivetaxidriverapp.network.rest.CentralConnectionsResult;

final class CentralConnectionsCallback implements Callback {
    final ServerListManager owner;
    final ServerListCallback listener;

    CentralConnectionsCallback(ServerListManager owner, ServerListCallback listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final void success(Object data, Response response) {
        final CentralConnectionsResult result = (CentralConnectionsResult) data;
        final List<CentralConnectionsResult.URL> list = result.urls;
        // Sorts by descending prio, so index 0, which the manager uses first, is the preferred
        // host.
        Collections.sort(list, new UrlPriorityComparator(this));
        // Replaces the list wholesale; the manager's serverIndex is not reset here.
        owner.serverList = new ArrayList<>();
        for (CentralConnectionsResult.URL url : list) {
            owner.serverList.add(url.url);
        }
        // State 1 marks the list as usable again, clearing a previous 10 'all servers tried'
        // state.
        owner.connectionState = 1;
        if (listener != null) {
            listener.onGotServerList(owner.serverList);
        }
        // Reconnects an online session so the websocket picks up the fresh host list.
        if (ServiceLocator.getSettings().isConnected()) {
            ServiceLocator.getWebSocket().connect();
        }
    }

    @Override
    public final void failure(RetrofitError error) {
        // Advances to the next configured central URL; fetchCentralServers calls onError once the
        // list is exhausted.
        owner.centralIndex++;
        owner.fetchCentralServers(listener);
    }
}
