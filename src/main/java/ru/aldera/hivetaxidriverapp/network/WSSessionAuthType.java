package ru.aldera.hivetaxidriverapp.network;

/**
 * Marks the sign-in requests: WSConnector sends them before the session is signed in, while
 * every other request waits in the queue.
 */
public interface WSSessionAuthType {
}
