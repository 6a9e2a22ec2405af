package ru.aldera.hivetaxidriverapp.bus;

/**
 * Bus event: the radar settings changed.
 */
public class BusRadarChanged {
}
