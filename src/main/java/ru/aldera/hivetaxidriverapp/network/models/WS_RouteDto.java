package ru.aldera.hivetaxidriverapp.network.models;

/**
 * A re-estimated route; the re-estimate request sends none yet.
 */
public class WS_RouteDto {
}
