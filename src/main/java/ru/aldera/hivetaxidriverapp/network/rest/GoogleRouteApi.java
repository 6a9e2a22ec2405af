package ru.aldera.hivetaxidriverapp.network.rest;

/**
 * Directions host (maps.googleapis.com). No request of the app goes there yet.
 */
public interface GoogleRouteApi {
}
