/*
 * Listener with a success path and a failure path; implementers must handle both, since either one
 * may be called.
 */
package ru.aldera.hivetaxidriverapp;

import java.util.List;

/**
 * Answer of ServerListManager.requestServerList: the dispatch servers ("host:port", best first), or an error when
 * every central server failed.
 */
public interface ServerListCallback {
	void onGotServerList(List<String> list);

	void onError();
}
