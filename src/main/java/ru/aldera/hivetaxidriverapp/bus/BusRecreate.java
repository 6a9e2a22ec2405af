package ru.aldera.hivetaxidriverapp.bus;

/**
 * Bus event: the theme changed, the work activity recreates itself.
 */
public class BusRecreate {
}
